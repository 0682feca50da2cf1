package com.brimetia.iosmodule;

import java.util.List;

/**
 * Hands out the rows of a list by its id.
 */
public interface SettingItemProvider {
    List getItems(int listId);
}
