/*
 * Fills a list row's ViewHolder. bind looks up six required views by id in the row layout: five
 * are cast into TextView fields, and the divider is stored as a plain View. unbind nulls all six.
 * No listeners are attached here; the adapter sets the name click itself in getView.
 */
package com.talnotra.skyeye.detail.datadimension.myagent;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MyAgentListAdapter$ViewHolder$$ViewBinder<T extends MyAgentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the row layout lacks the id, so layout and
    // holder must stay in step.
    view = finder.findRequiredView(source, R.id.my_agent_name_tv, "field 'myAgentNameTv'");
    target.myAgentNameTv = finder.castView(view, R.id.my_agent_name_tv, "field 'myAgentNameTv'");
    view = finder.findRequiredView(source, R.id.my_agent_legal_name_tv, "field 'myAgentLegalNameTv'");
    target.myAgentLegalNameTv = finder.castView(view, R.id.my_agent_legal_name_tv, "field 'myAgentLegalNameTv'");
    view = finder.findRequiredView(source, R.id.my_agent_reg_capital_tv, "field 'myAgentRegCapitalTv'");
    target.myAgentRegCapitalTv = finder.castView(view, R.id.my_agent_reg_capital_tv, "field 'myAgentRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.my_agent_reg_time_tv, "field 'myAgentRegTimeTv'");
    target.myAgentRegTimeTv = finder.castView(view, R.id.my_agent_reg_time_tv, "field 'myAgentRegTimeTv'");
    view = finder.findRequiredView(source, R.id.my_agent_state_tv, "field 'myAgentStateTv'");
    target.myAgentStateTv = finder.castView(view, R.id.my_agent_state_tv, "field 'myAgentStateTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // No cast is needed because the field is declared as View.
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.myAgentNameTv = null;
    target.myAgentLegalNameTv = null;
    target.myAgentRegCapitalTv = null;
    target.myAgentRegTimeTv = null;
    target.myAgentStateTv = null;
    target.baseLine = null;
  }
}
