/*
 * Search box made of an autocomplete text field, a clear icon and a cancel label. The constructor
 * inflates the layout and attaches watcher, focus, click and editor-action listeners from another
 * package, each built with this bar. Those listeners read and change the bar's private state
 * through the static accessors at the end of the class. The bar itself mainly stores settings and
 * callbacks: auto search, auto-hiding cancel, the keyword callback and the stored keyword. Touch
 * listener and history adapter set after construction are stored and also applied to the field
 * right away.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.R;

import unnamed.SearchBarClearClickListener;
import unnamed.SearchBarClickListener;
import unnamed.SearchBarEditorActionListener;
import unnamed.SearchBarFocusListener;
import unnamed.SearchBarTextWatcher;

/**
 * 搜索框。
 */
public class SearchBar extends LinearLayout {
	private TextView cancelButton;
	private AutoCompleteTextView searchText;
	private boolean autoSearch = false;
	private ImageView clearButton;
	private Context barContext;
	private View.OnClickListener searchClickListener;
	private View.OnClickListener cancelClickListener;
	private View.OnFocusChangeListener focusChangeListener;
	private View.OnTouchListener editTouchListener;
	private View searchBarLayout;
	/**
	 * Stored keyword, written by setSearchKey and setSearchKeyValue; getSearchKey returns this
	 * value, not the field's current text.
	 */
	private String searchKey;
	private boolean autoHideCancel = false;
	private AfterKeywordChanged keywordChangedListener;
	private ArrayAdapter historyAdapter;
	
	/**
	 * 是否自动隐藏"取消按钮"
	 * @param autoHide 是否自动隐藏"取消按钮"
	 */
	public void setAutoHideCancle(boolean autoHide){
		autoHideCancel = autoHide;
	}
	
	/**
	 * 搜索按钮点击事件
	 */
	public void setOnSearchClick(View.OnClickListener listener){
		searchClickListener = listener;
	}
	
	/**
	 * 取消按钮点击事件
	 */
	public void setOnCancelClick(View.OnClickListener listener){
		cancelClickListener = listener;
	}
	
	/**
	 * 设置输入框的聚焦事件监听器
	 * @param listener 输入框聚焦事件处理器
	 */
	public void setFocusChangeListener(View.OnFocusChangeListener listener){
		focusChangeListener = listener;
	}
	
	/**
	 * 设置输入框的触摸事件监听器
	 * @param listener 输入框触摸事件处理器
	 */
	public void setOnEidtTouch(View.OnTouchListener listener){
		editTouchListener = listener;
		// Applied at once because initView already ran in the constructor and read this field
		// while it was still null.
		if(searchText != null) searchText.setOnTouchListener(editTouchListener);
	}
	
	/**
	 * 获取搜索关键字
	 */
	public String getSearchKey() {
		return searchKey;
	}

	/**
	 * 设置搜索关键字
	 */
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
		// setText fires the TextWatcher attached in initView, so the watcher also sees keywords
		// set from code.
		searchText.setText(searchKey);
	}

	/**
	 * 清除搜索条焦点。
	 */
	@Override
	public void clearFocus() {
		searchText.clearFocus();
		// Cancel is hidden when auto-hide is on or the stored keyword is empty; with auto-hide off
		// and keyword "abc" it stays visible.
		if(autoHideCancel || StringUtils.isEmpty(searchKey)){
			cancelButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 请求搜索框输入焦点
	 */
	public void requestEidtFocus(){
		searchText.requestFocus();
	}
	
	/**
	 * 获取搜索的输入框
	 * @return 搜索的输入框
	 */
	public EditText getEditText(){
		return searchText;
	}
	
	/**
	 * 设置提示
	 * @param hint 提示
	 */
	public void setHint(String hint){
		searchText.setHint(hint);
	}
	
	/**
	 * Field initializers run after super() and before the constructor body, so both listeners
	 * exist when initView attaches them.
	 */
	TextWatcher textWatcher = new SearchBarTextWatcher(this);
	OnFocusChangeListener focusListener = new SearchBarFocusListener(this);
	
	public SearchBar(Context context) {
		// Passing null attrs routes through the two-argument constructor, so initView runs exactly
		// once on either path.
		this(context,null);
	}
	
	public  SearchBar(Context context,AttributeSet attrs){
		super(context,attrs);
		// Stored before initView because the inflater is created from barContext.
		barContext = context;
		initView();
	}
	
	public void setKeywordChangedListener(AfterKeywordChanged keywordChangedListener) {
		this.keywordChangedListener = keywordChangedListener;
	}

	public void setHistoryArrayAdapter(ArrayAdapter adapter){
		historyAdapter = adapter;
		// Needed because initView set the adapter while historyAdapter was still null.
		if(searchText != null){
			searchText.setAdapter(historyAdapter);
		}
	}
	
	private void initView(){
		LayoutInflater inflater = LayoutInflater.from(barContext);
		inflater.inflate(R.layout.layout_edit, this);
		searchText = (AutoCompleteTextView)findViewById(R.id.search_text);
		searchText.setDropDownBackgroundResource(R.drawable.background_search_history);
		// historyAdapter is always null at this point; setHistoryArrayAdapter attaches the real
		// adapter later.
		searchText.setAdapter(historyAdapter);
		clearButton = (ImageView)findViewById(R.id.clear_inputtext);
		cancelButton = (TextView)findViewById(R.id.cancel);
		searchBarLayout = findViewById(R.id.layout_searchbar);
		
		searchText.addTextChangedListener(textWatcher);
		searchText.setOnFocusChangeListener(focusListener);
		// Same as the adapter: null here, replaced later by setOnEidtTouch.
		searchText.setOnTouchListener(editTouchListener);
		// The clear and cancel listeners receive the bar itself and reach its fields through the
		// static accessors below.
		clearButton.setOnClickListener(new SearchBarClearClickListener(this));
		cancelButton.setOnClickListener(new SearchBarClickListener(this));
		searchText.setOnEditorActionListener(new SearchBarEditorActionListener(this));
	}

	public void setAutoSearch(boolean autoSearch) {
		this.autoSearch = autoSearch;
	}

	/**
	 * Static accessors take the bar as a parameter so the listener classes in the other package
	 * can read its private fields.
	 */
	public static Context getBarContext(SearchBar bar) {
		return bar.barContext;
	}

	public static TextView getCancelButton(SearchBar bar) {
		return bar.cancelButton;
	}

	public static ImageView getClearButton(SearchBar bar) {
		return bar.clearButton;
	}

	public static AutoCompleteTextView getSearchText(SearchBar bar) {
		return bar.searchText;
	}

	public static View.OnClickListener getSearchClickListener(SearchBar bar) {
		return bar.searchClickListener;
	}

	public static View.OnClickListener getCancelClickListener(SearchBar bar) {
		return bar.cancelClickListener;
	}

	public static View.OnFocusChangeListener getFocusChangeListener(SearchBar bar) {
		return bar.focusChangeListener;
	}

	public static AfterKeywordChanged getKeywordChangedListener(SearchBar bar) {
		return bar.keywordChangedListener;
	}

	public static boolean isAutoHideCancel(SearchBar bar) {
		return bar.autoHideCancel;
	}

	public static boolean isAutoSearch(SearchBar bar) {
		return bar.autoSearch;
	}

	/**
	 * Changes only the stored keyword and leaves the text field alone, so unlike setSearchKey it
	 * does not fire the TextWatcher.
	 */
	public static void setSearchKeyValue(SearchBar bar, String searchKey) {
		bar.searchKey = searchKey;
	}

	/**
	 * 搜索关键字改变后回调
	 */
	public interface AfterKeywordChanged {
		/**
		 * 搜索关键字改变
		 * @param keyword 关键字
		 */
		public void keywordChanged(String keyword);
	}
	
}
