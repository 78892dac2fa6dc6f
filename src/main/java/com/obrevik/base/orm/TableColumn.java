package com.obrevik.base.orm;

/**
 * Base type of a table column; AutoIncrementTableColumn marks the auto-increment kind.
 */
public class TableColumn {
}
