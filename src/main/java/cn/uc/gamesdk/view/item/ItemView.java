/*
 * Builds a tab-like item: this outer LinearLayout holds one vertical container, with an icon above
 * a single-line label, sized and coloured from an ItemStyle. The context is stored before
 * buildLayout reads it. applySelection later switches between the normal and selected icon, text
 * colour and background taken from that style.
 */
package cn.uc.gamesdk.view.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.entity.ui.style.ItemStyle;
import cn.uc.gamesdk.view.DensityUtil;

import com.valnorio.uc.R;

/**
 * 自定义栏目容器，内部包含了一个ImageView 和一个TextView。
 */
public class ItemView extends LinearLayout {

	/**
	 * 通过Id来区别图标和文字。
	 */
	public static final int usernameId = R.id.username;
	/**
	 * Set on the label in buildLayout, as usernameId is set on the icon, so either child can be
	 * found with findViewById on this view.
	 */
	public static final int passwordId = R.id.upassword;
	
	/**
	 * The inner vertical box built once in buildLayout; it is the only direct child of this view.
	 */
	private LinearLayout container = null;
	public LinearLayout getContainer() {
		return container;
	}

	private ImageView icon = null;
	private TextView label = null;

	private Drawable normalIcon;// 默认图标
	private Drawable selectedIcon;// 选中后的图标
	/**
	 * Shown only while selected, and applied to this outer view, not to container.
	 */
	private Drawable selectedBackground;

	/**
	 * The colours are copied from the style once in buildLayout, so later changes to that style do
	 * not reach an existing item.
	 */
	private int normalTextColor;
	private int selectedTextColor;

	private Context context;
	
	/**
	 * Read only by buildLayout: a value above zero fixes the container width at 60 dip instead of
	 * the fill-parent width.
	 */
	private int totalItems;

	/**
	 * Passes 0 items, so the container keeps its fill-parent width.
	 */
	public ItemView(Context context, ItemStyle style) {
		this(context, style, 0);
	}
	
	public ItemView(Context context, ItemStyle style, int totalItems) {
		super(context);
		this.context = context;
		this.totalItems = totalItems;

		buildLayout(style);
	}

	/**
	 * totalItems is assigned after buildLayout has run, so during the build it still holds the
	 * field default 0 and no fixed width is set.
	 */
	public ItemView(Context context, ItemStyle style, String category) {
		super(context);
		this.context = context;
		buildLayout(style);
		this.totalItems = 0;
	}

	public ItemView(Context context) {
		this(context, new ItemStyle());
	}

	private void buildLayout(ItemStyle style) {

		container = new LinearLayout(context);
		LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Side padding comes from the style, while the top 3 dip and the bottom 1 dip are fixed;
		// every value goes through DensityUtil.dip2px.
		container.setPadding(DensityUtil.dip2px(style.getPaddingLeft()), DensityUtil.dip2px(3), DensityUtil.dip2px(style.getPaddingRight()), DensityUtil.dip2px(1));			
		lLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		// With weight 1 the container takes the free space of this horizontal LinearLayout.
		lLayoutParams.weight = 1;
		
		if (totalItems > 0) {
			lLayoutParams.width = DensityUtil.dip2px(60);
		}
		
		container.setLayoutParams(lLayoutParams);
		container.setOrientation(LinearLayout.VERTICAL);
		
		// add icon
		icon = new ImageView(context);

		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconParams.setMargins(0, DensityUtil.dip2px(1), 0, 0);
		// The icon is a fixed 30 by 30 dip square, which overrides the wrap-content values passed
		// above.
		iconParams.width = DensityUtil.dip2px(30);
		iconParams.height = DensityUtil.dip2px(30);
		iconParams.gravity = Gravity.CENTER_HORIZONTAL;
		icon.setLayoutParams(iconParams);
		icon.setId(usernameId);// 通过Id 区别
		
		// All three drawables are resolved once here, and the icon starts in the normal state.
		this.normalIcon = DensityUtil.getDrawable(style.getNormalIcon());
		this.selectedIcon = DensityUtil.getDrawable(style.getSelectedIcon());
		this.selectedBackground = DensityUtil.getDrawable(style.getSelectedBackground());
		
		icon.setImageDrawable(normalIcon);
		
		container.addView(icon);
		
		// add label
		label = new TextView(context);

		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelParams.gravity = Gravity.CENTER;
		this.normalTextColor = style.getNormalTextColor();
		this.selectedTextColor = style.getSelectedTextColor();
		label.setTextColor(normalTextColor);
		label.setSingleLine(true);
		label.setText(style.getText());
		label.setLayoutParams(labelParams);
		label.setTextSize(style.getTextSize());
		label.setId(passwordId);

		container.addView(label);
		
		this.addView(container);
	}

	/**
	 * @return the icon
	 */
	public ImageView getIcon() {
		return icon;
	}

	/**
	 * @return the label
	 */
	public TextView getLabel() {
		return label;
	}

	/**
	 * Switches the three looks together; deselecting removes the background entirely rather than
	 * restoring an earlier one.
	 */
	public void applySelection(boolean selected) {
		if (selected) {
			label.setTextColor(selectedTextColor);
			icon.setImageDrawable(selectedIcon);
			this.setBackgroundDrawable(selectedBackground);
		} else {
			label.setTextColor(normalTextColor);
			icon.setImageDrawable(normalIcon);

			this.setBackgroundDrawable(null);
		}
	}

	/**
	 * Returns the smaller of the display's pixel width and height, so the result does not change
	 * with orientation; 720x1280 gives 720.
	 */
	private int getMinScreenSide() {  
        DisplayMetrics dm = context.getResources().getDisplayMetrics();  
       	return dm.widthPixels < dm.heightPixels ? dm.widthPixels: dm.heightPixels;
    }
	
	/**
	 * Splits the shorter screen side into widthPiece equal parts, so 720 / 4 gives 180 px. A zero
	 * or negative count is ignored, which also avoids dividing by zero. Layout params must already
	 * exist, so call this after they have been set or the view has been added to a parent.
	 */
	public void setPieceWidth(int widthPiece) {
		if (widthPiece > 0) {
			this.getLayoutParams().width = this.getMinScreenSide() / widthPiece;
		}
	}
}
