/*
 * Passes a tap on a reply's report icon to the fragment's ShowReportDialog, along with the reply
 * bound to that row.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.model.ReplyEntity;

class ReportReplyListener implements View.OnClickListener
{
    final ReplyAdapter adapter;
    final ReplyEntity entity;
    
    ReportReplyListener(ReplyAdapter adapter,
            ReplyEntity entity)
    {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view)
    {
        adapter.fragment.ShowReportDialog(this.entity);
    }
}
