package com.garbera.framework.widget.nestableview;

import android.view.View;
import android.widget.AbsListView;

/**
 * A scroll listener set on InnerXListView that also implements this receives onXScrolling during
 * header pulls and header or footer animations.
 */
public abstract interface InnerXListView$OnXScrollListener extends AbsListView.OnScrollListener
{
  public abstract void onXScrolling(View paramView);
}
