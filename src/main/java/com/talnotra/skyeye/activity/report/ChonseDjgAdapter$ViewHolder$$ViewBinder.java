/*
 * Wires the ChonseDjgAdapter.ViewHolder fields to the row's views: bind fills each field from the
 * source view by id, and unbind clears them again.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ChonseDjgAdapter$ViewHolder$$ViewBinder<T extends ChonseDjgAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView checks the view's type using the same message.
    holder.selectIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'"), R.id.select_iv, "field 'selectIv'"));
    holder.perNameTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.per_name_tv, "field 'perNameTv'"), R.id.per_name_tv, "field 'perNameTv'"));
    holder.perJobTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.per_job_tv, "field 'perJobTv'"), R.id.per_job_tv, "field 'perJobTv'"));
    holder.bottomLine = ((View)finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"));
  }

  @Override
  public void unbind(T holder)
  {
    // Nulling the fields drops the holder's references to the row views.
    holder.selectIv = null;
    holder.perNameTv = null;
    holder.perJobTv = null;
    holder.bottomLine = null;
  }
}
