/*
 * Flattens several child adapters into one list, placing a header row before each child's items.
 * Every section occupies its item count plus one position, with the header at offset 0. getItem,
 * getItemViewType and getView all walk the sections that way, subtracting each section's size
 * until the position falls inside one. Subclasses build header views; item views come from the
 * child adapters.
 */
package com.renbera.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.renbera.api.Event;

import java.util.ArrayList;

public abstract class EventListSectioned extends BaseAdapter {

	  public void addSection(String caption, Adapter adapter) {
	    this.sections.add(new Section(caption, adapter));
	  }

	  /**
	   * With sections of 2 and 3 items, position 4 skips the first section's 3 rows, leaving 1,
	   * which maps to the second section's item 0.
	   */
	  public Event getItem(int position) {
		  // Walks the sections as getView does; a header row has no event.
		  for (Section section : this.sections) {
			  if (position==0) {
				  return(null);
			  }

			  int size=section.adapter.getCount()+1;

			  if (position<size) {
				  return (Event) section.adapter.getItem(position-1);
			  }

			  position-=size;
		  }
		  return(null);
	  }

	  public int getItemViewType(int position) {
		  // Header rows answer TYPE_SECTION_HEADER; item rows get their section's types, counted
		  // on past those of earlier sections and skipping the header's type.
		  int typeOffset=0;

		  for (Section section : this.sections) {
			  if (position==0) {
				  return(TYPE_SECTION_HEADER);
			  }

			  int size=section.adapter.getCount()+1;

			  if (position<size) {
				  int type=typeOffset+section.adapter.getItemViewType(position-1);
				  // With TYPE_SECTION_HEADER at 1, child type 0 stays 0 and type 1 becomes 2, so
				  // no item shares the header's type.
				  return(type<TYPE_SECTION_HEADER ? type : type+1);
			  }

			  position-=size;
			  typeOffset+=section.adapter.getViewTypeCount();
		  }
		  return(IGNORE_ITEM_VIEW_TYPE);
	  }

	  public long getItemId(int position) {
	    return(position);
	  }

	  public int getCount() {
	    int total=0;

	    for (Section section : this.sections) {
	      total+=section.adapter.getCount()+1; // add one for header
	    }

	    return(total);
	  }

	  public int getViewTypeCount() {
	    // This total must cover every value getItemViewType can return.
	    int total=1; // one for the header, plus those from sections

	    for (Section section : this.sections) {
	      total+=section.adapter.getViewTypeCount();
	    }

	    return(total);
	  }

	  public boolean areAllItemsSelectable() {
	    return(false);
	  }

	  public boolean isEnabled(int position) {
	    // Header rows are not clickable.
	    return(getItemViewType(position)!=EventListSectioned.TYPE_SECTION_HEADER);
	  }

	  abstract protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent);

	  public View getView(int position, View convertView, ViewGroup parent) {
	    sectionIndex=0;

	    for (Section section : this.sections) {
	      if (position==0) {
	        return(getHeaderView(section.caption, sectionIndex, convertView, parent));
	      }

	      int size=section.adapter.getCount()+1; // items plus the header row

	      if (position<size) {
	        return(section.adapter.getView(position-1, convertView, parent));
	      }

	      position-=size;
	      sectionIndex++;
	    }

	    return(convertView);
	  }

	  private ArrayList<Section> sections=new ArrayList<Section>();
	  /**
	   * Reset on each getView call and advanced per skipped section, so the header view learns its
	   * section's zero-based index.
	   */
	  int sectionIndex=0;
	  private static int TYPE_SECTION_HEADER=1;

	  class Section {
	    String caption;
	    Adapter adapter;

	    Section(String caption, Adapter adapter) {
	      this.caption=caption;
	      this.adapter=adapter;
	    }
	  }
}
