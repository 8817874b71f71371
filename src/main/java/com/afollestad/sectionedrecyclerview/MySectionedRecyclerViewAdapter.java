package com.afollestad.sectionedrecyclerview;

/**
 * Base of the app's sectioned lists (address book, daily statistics): sections with headers that
 * expand and collapse, on sectioned-recyclerview's adapter.
 */
public abstract class MySectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends SectionedRecyclerViewAdapter<VH> {
}
