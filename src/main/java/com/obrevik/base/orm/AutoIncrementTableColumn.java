/*
 * Subclass of TableColumn that adds no members of its own.
 */
package com.obrevik.base.orm;

public class AutoIncrementTableColumn extends TableColumn {
}
