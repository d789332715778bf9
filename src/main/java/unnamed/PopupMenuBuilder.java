/*
 * Fluent wrapper around an AppCompat PopupMenu. The constructor inflates a menu resource and tries
 * to force item icons to show. Setters then change items by id, and show displays the popup. Each
 * item setter checks the menu for null, silently skips ids the menu lacks, and returns the builder
 * for chaining.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PopupMenuBuilder {
    public final PopupMenu popup;
    /**
     * id must name a menu resource. context and view go straight to the PopupMenu, which is
     * anchored to view.
     */
    public PopupMenuBuilder(@MenuRes int id, Context context, View view){
        popup = new PopupMenu(context, view);
        popup.inflate(id);

        // Код, чтобы показывались иконки
        try {
            // Reflection reads the popup's private mPopup helper and calls its
            // setForceShowIcon(true). Any failure in these steps is swallowed, so the menu still
            // works, only without forced icons.
            Field field = Class.forName(popup.getClass().getName()).getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
            Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {}
    }

    /**
     * Static shortcut that does exactly what the constructor does.
     */
    public static PopupMenuBuilder create(@MenuRes int id, Context context, View view) {
        return new PopupMenuBuilder(id, context, view);
    }


    @NonNull
    public PopupMenuBuilder setItemTitle(@IdRes int id, @StringRes int title){
        Menu menu = popup.getMenu();
        MenuItem item;
        if (menu != null) {
            item = menu.findItem(id);
            if (item != null) item.setTitle(title);
        }
        return this;
    }
    // Установка иконки
    @NonNull
    public PopupMenuBuilder setItemIcon(@IdRes int id, @DrawableRes int icon){
        Menu menu = popup.getMenu();
        MenuItem item;
        if (menu != null) {
            item = menu.findItem(id);
            if (item != null) item.setIcon(icon);
        }
        return this;
    }


    /**
     * Hidden items stay in the menu, so the same id can be made visible again later.
     */
    public PopupMenuBuilder setItemVisible(@IdRes int idMenu, boolean visible){
        Menu menu = popup.getMenu();
        MenuItem item;
        if (menu != null) {
            item = menu.findItem(idMenu);
            if (item != null) item.setVisible(visible);
        }
        return this;
    }
    @NonNull
    public PopupMenuBuilder setOnMenuItemClickListener(@Nullable PopupMenu.OnMenuItemClickListener listener){
        popup.setOnMenuItemClickListener(listener);
        return this;
    }
    public void show(){
        popup.show();
    }
}
