/*
 * Lists messages, each row showing a message's type, title, time, content and reply text from a
 * MessageBean. Rows are recycled with their views kept in a holder tag, and binding only copies
 * strings; no images are loaded.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.MessageBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MessageBean> messages;

	public MessageCenterAdapter(Context context, List<MessageBean> messages) {
		inflater=LayoutInflater.from(context);
		this.messages=messages;
		new ImageLoader2();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder holder;

		// A newly inflated row has its five views looked up once and stored as the tag for later
		// reuse.
		if (convertView==null){

			holder=new MessageHolder();
			convertView=inflater.inflate(R.layout.uc_messagecenteritem, null);
			holder.type=(TextView)convertView.findViewById(R.id.msg_type);
			holder.title=(TextView)convertView.findViewById(R.id.msg_title);
			holder.time=(TextView)convertView.findViewById(R.id.msg_time);
			holder.content=(TextView)convertView.findViewById(R.id.msg_content);
			holder.reply=(TextView)convertView.findViewById(R.id.re_msg_content);
			convertView.setTag(holder);
		}else{
			holder=(MessageHolder)convertView.getTag();
		}
		MessageBean mb=messages.get(position);
		// The type gets a full-width colon appended, so a type "System" reads "System：" before the
		// title.
		holder.type.setText(mb.msgType+"：");
		holder.title.setText(mb.msgTitle);
		holder.time.setText(mb.msgTime);
		holder.content.setText(mb.msgContent);
		// The reply line is set on every bind, even when empty, so a recycled row never keeps
		// another message's reply.
		holder.reply.setText(mb.reMsgContent);
		
		return convertView;
	}
	
	static class MessageHolder {
		public TextView type;
		public TextView title;
		public TextView time;
		public TextView content;
		public TextView reply;
	}
}
