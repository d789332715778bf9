package ru.com.fendania.zulumobile.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SpinnerAdapter;

import unnamed.EditSpinnerWatcher;
import unnamed.SpinnerAdapterWrapper;
import unnamed.StringFormatter;

/**
 * An editable text field with a drop-down: tapping the drop-down drawable at its end lists the
 * adapter's items, and picking one writes the item, converted by the item converter, as the text.
 */
public class EditSpinner extends EditText implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popup;
    public StringFormatter itemConverter;
    public Drawable dropDownDrawable;
    /** Position of the item whose text the field shows; -1 once the user has typed over it. */
    public int selectedPosition = AdapterView.INVALID_POSITION;
    public boolean picking;

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(this);
        addTextChangedListener(new EditSpinnerWatcher(this));
    }

    public void setAdapter(SpinnerAdapter adapter) {
        popup.setAdapter(new SpinnerAdapterWrapper(adapter));
    }

    public void setItemConverter(StringFormatter converter) {
        itemConverter = converter;
    }

    public void setDropDownDrawable(Drawable drawable, int width, int height) {
        dropDownDrawable = drawable;
        drawable.setBounds(0, 0, width, height);
        setCompoundDrawables(null, null, drawable, null);
    }

    public void setDropDownDrawableSpacing(int spacing) {
        setCompoundDrawablePadding(spacing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dropDownDrawable != null
                && event.getX() >= getWidth() - getPaddingRight() - dropDownDrawable.getBounds().width()) {
            popup.show();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        picking = true;
        setText(itemConverter != null ? itemConverter.format(item) : item.toString());
        picking = false;
        selectedPosition = position;
        popup.dismiss();
    }

    /** Typing closes the drop-down. */
    public void beforeTextEdited() {
        if (!picking) popup.dismiss();
    }

    /** Typed text no longer stands for a picked item. */
    public void afterTextEdited() {
        if (!picking) selectedPosition = AdapterView.INVALID_POSITION;
    }
}
