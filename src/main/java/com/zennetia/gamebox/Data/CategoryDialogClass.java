/*
 * Shows a named list of Item objects in a titled dialog. The constructor keeps the list and title,
 * and onCreate lays the items out in a three-column staggered grid through ListAdapter. It also
 * sizes the dialog panel from the screen dimensions given by DisplayMetrics and spins the close
 * icon once. Tapping that icon dismisses the dialog and starts the AppController click sound.
 */
package com.zennetia.gamebox.Data;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.zennetia.gamebox.DisplayMetrics;
import com.zennetia.gamebox.Item;
import com.zennetia.gamebox.ListAdapter;
import com.zennetia.gamebox.R;

import java.util.List;

public class CategoryDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Context cx;
    String name;
    /**
     * Held by reference from the constructor, and the adapter reads this same list.
     */
    public List<Item> List;
    ImageView di_game_back_cat;
    AppController app;
    private RecyclerView myRecycler;
    RelativeLayout re_di_category;
    StaggeredGridLayoutManager layoutManager;
    TextView title;


    public CategoryDialogClass(Context c, List<Item> List,String n) {
        super(c);
        this.cx = c;
        this.List = List;
        this.name=n;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.category_game);
        // The application context is cast to AppController, so the app must declare that class as
        // its Application.
        app = (AppController)cx. getApplicationContext();

        title=(TextView)findViewById(R.id.txt_dia_cat);
        title.setText(name);

        di_game_back_cat= (ImageView)findViewById(R.id.di_game_back_cat);
        di_game_back_cat.setOnClickListener(this);

        myRecycler = (RecyclerView) findViewById(R.id.recycler_GC);
        myRecycler.setNestedScrollingEnabled(false);
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        myRecycler.setLayoutManager(layoutManager);
        myRecycler.setItemAnimator(new DefaultItemAnimator());

        ListAdapter listAdapter = new ListAdapter(List, cx, 5);
        myRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself on updates.
        myRecycler.setHasFixedSize(true);

        int dp_w= DisplayMetrics.get_w(cx);
        int dp_h= DisplayMetrics.get_h(cx);

        re_di_category= (RelativeLayout) findViewById(R.id.re_di_category);
        // Width and height are 96% and 75% of the DisplayMetrics values. Multiplying before the
        // integer divide keeps precision: a width of 1080 gives 1080*96/100 = 1036 and a height of
        // 1920 gives 1440.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
                dp_w*96/100,
                dp_h*75/100
        );
        re_di_category.setLayoutParams(param1);

        // Two full turns (720 degrees) about the icon's centre in 800 ms, played once at constant
        // speed.
        RotateAnimation rotate = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setInterpolator(new LinearInterpolator());
        di_game_back_cat.startAnimation(rotate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back_cat:
                dismiss();
                app.click_ok.start();
                break;
            default:
                break;
        }
    }


}
