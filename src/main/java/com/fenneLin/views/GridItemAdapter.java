/*
 * Adapter that turns the container's list of maps into grid cells, each showing the map's "image"
 * resource id and "name" text, with the text faded when "enable" is false. Count, items and ids
 * all come straight from container.items, so that list must not change without notifying the
 * adapter.
 */
package com.fenneLin.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.activityComm.AppUtils;

import java.util.Map;

final class GridItemAdapter extends BaseAdapter {
	final GridViewContainer container;

	GridItemAdapter(GridViewContainer gridViewContainer){
		super();
		this.container = gridViewContainer;
	}

    @Override
    public final int getCount() {
      return container.items.size();
    }
    
    @Override
    public final Object getItem(int position) {
      return container.items.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
      // The position doubles as the id, so ids are not stable across list changes.
      return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      View view;
      ImageView imageView;
      TextView textView;
      
      // A null convertView means no recycled cell is available, so a new one is inflated from
      // list_item_icon_text.
      if (convertView == null) {
        view = LayoutInflater.from(container.getContext()).inflate(
            R.layout.list_item_icon_text, null);
        
        imageView = (ImageView) view.findViewById(R.id.item_image);
        textView = (TextView) view.findViewById(R.id.item_text);
      
      } else {
        view = convertView;
        imageView = (ImageView) view.findViewById(R.id.item_image);
        textView = (TextView) view.findViewById(R.id.item_text);
      }
      // Every row, new or recycled, starts from the default colour; a disabled item fades it below.
      textView.setTextColor(container.getResources().getColor(R.color.txtColor));
      
      Map<String, Object> map = container.items.get(position);
      // The casts expect "image" to hold an Integer and "name" a String; a missing "image" key
      // throws on unboxing.
      imageView.setImageResource((Integer) map.get("image"));
      textView.setText((String) map.get("name"));
      if(map.containsKey("enable")){
    	  if((Boolean)map.get("enable"))
    		  textView.setTextColor(container.getResources().getColor(R.color.txtColor));
    	  else
    		  textView.setTextColor(AppUtils.withAlpha(container.getResources().getColor(R.color.txtColor),20)); 
      }
      return view;
    }
  }
