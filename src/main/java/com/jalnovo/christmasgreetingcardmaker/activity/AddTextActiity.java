/*
 * Lets the user type a text overlay, style it, and return it to the calling screen as a PNG image.
 * onCreate wires the text field, font spinner, style and alignment buttons and a size slider, and
 * onClick dispatches every button by view id. Done renders the whole text canvas layout into a
 * bitmap and returns it as a byte-array extra, while cancel returns a canceled result. The color
 * button builds a color wheel dialog with lightness and alpha bars, whose OK button hands the
 * picker views to PickedColorHandler. The style buttons apply a style to the typeface field, which
 * is null by default.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.FontAdapter;
import app.listeners.FontSpinnerListener;

import callbacks.IndexedCallback;

import colorbuilder.PickerOkListener;
import colorbuilder.PickerViews;

import colorpicker.ColorWheelView;
import colorpicker.PickerStyleable;
import colorpicker.TextChangeWatcher;
import colorpicker.WheelType;

import colorrenderer.WheelRenderer;

import colorslider.AlphaBar;
import colorslider.LightnessBar;

import handlers.PickedColorHandler;

import ui.CancelClickListener;
import ui.ColorPickListener;
import ui.TextSizeSliderListener;

public class AddTextActiity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;

    public Slider sizeSlider;
    public RelativeLayout canvasLayout;
    public EditText textInput;
    public MaterialButton colorButton;
    public TextView cancelText;
    public TextView doneText;
    public MaterialButton boldButton;
    public MaterialButton italicButton;
    public MaterialButton boldItalicButton;
    public MaterialButton normalStyleButton;
    public MaterialButton alignLeftButton;
    public MaterialButton alignCenterButton;
    public MaterialButton alignRightButton;
    public Spinner fontSpinner;
    /**
     * Base family for the style buttons; while it is null, setTypeface(null, style) falls back to
     * the default family with that style.
     */
    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable( this);
        setContentView( R.layout.activity_add_text);

        final View parentLayout = findViewById(R.id.main);
        final IndexedCallback listener = new IndexedCallback(10);
        ViewCompat.setOnApplyWindowInsetsListener(parentLayout, listener);

        // One list backs both the spinner adapter and its selection listener, so spinner positions
        // map to the same font names in each.
        List<String> fontList = Arrays.asList(getResources().getStringArray(R.array.fonts));

        canvasLayout = findViewById(R.id.text_canvas);

        doneText = findViewById(R.id.done_text);
        textInput = findViewById(R.id.text_input);
        // 6 is IME_ACTION_DONE, so the keyboard shows a Done key; the raw input type 1
        // (TYPE_CLASS_TEXT) changes only the keyboard type, not the view's own line settings from
        // the layout.
        textInput.setImeOptions(6);
        textInput.setRawInputType(1);

        textInput.addTextChangedListener(new TextChangeWatcher(this, 1));
        colorButton = findViewById(R.id.color_button);
        cancelText = findViewById(R.id.cancel_text);
        boldButton = findViewById(R.id.style_bold);
        italicButton = findViewById(R.id.style_italic);
        boldItalicButton = findViewById(R.id.style_bold_italic);
        normalStyleButton = findViewById(R.id.style_normal);
        alignLeftButton = findViewById(R.id.align_left);
        alignCenterButton = findViewById(R.id.align_center);
        alignRightButton = findViewById(R.id.align_right);
        fontSpinner = findViewById(R.id.font_spinner);

        // Set up the font picker
        final FontAdapter fontAdapter = new FontAdapter(this, this, fontList);
        fontSpinner.setAdapter(fontAdapter);
        fontSpinner.setOnItemSelectedListener(new FontSpinnerListener(this, fontList));

        // Set click listeners
        alignRightButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        doneText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        boldItalicButton.setOnClickListener(this);
        normalStyleButton.setOnClickListener(this);

        // Configure the slider
        sizeSlider = findViewById(R.id.size_slider);
        // The starting text size; it must lie within the slider's range from the layout, or the
        // Slider rejects it when it validates its value.
        sizeSlider.setValue(25.0f);

        // The size listener joins the slider's change listeners
        Slider slider = sizeSlider;

        TextSizeSliderListener slideListener = new TextSizeSliderListener(this);
        // The listener is added after the value above is set, so it does not fire for it.
        slider.addOnChangeListener(slideListener);
    }

    @Override
    public void onClick(View view) {
        // Both are used only by the color dialog branch, where the alpha bar's preset search
        // advances them.
        int alphaCount = 0;
        Integer presetIndex = 0;
        // Gravity values: 5 is RIGHT, 3 is LEFT, and 17 is CENTER on both axes.
        if (view.getId() == R.id.align_right) {
            textInput.setGravity(5);
        } else if (view.getId() == R.id.align_left) {
            textInput.setGravity(3);
        } else if (view.getId() == R.id.align_center) {
            textInput.setGravity(17);
        } else if (view.getId() == R.id.done_text) {
            // Empty text shows a snackbar and keeps the screen open.
            if (!textInput.getText().toString().isEmpty()) {
                // Ends any pending keyboard composition and hides the cursor so that neither shows
                // up in the rendered image.
                textInput.clearComposingText();
                textInput.setCursorVisible(false);
                View virtualView = canvasLayout;
                // Snapshot of the canvas layout at its current on-screen size; createBitmap
                // rejects a zero width or height, so the layout must already have been measured.
                Bitmap bitmap = Bitmap.createBitmap(virtualView.getWidth(), virtualView.getHeight(), Bitmap.Config.ARGB_8888);
                virtualView.draw(new Canvas(bitmap));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG keeps any transparency from the ARGB_8888 bitmap; the quality argument of
                // 100 is ignored for this lossless format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("overlay", byteArray);
                // -1 is RESULT_OK; the caller reads the image bytes from the "overlay" extra.
                setResult(-1, returnIntent);
                finish();
            } else {
                Constant.showSnackbar("Please write text.", this);
            }
        } else if (view.getId() == R.id.cancel_text) {
            // 0 is RESULT_CANCELED, sent without data.
            setResult(0);
            finish();
        } else if (view.getId() == R.id.color_button) {
            // Holds the wheel and the two bars; it is passed to PickerOkListener, together with
            // the handler, when the OK button is set up.
            PickerViews colorPickerViews = new PickerViews(0, false);
            // Five preset slots; only slot 0 is filled below, with white (-1 is 0xFFFFFFFF), and
            // the rest stay null.
            final Integer[] presetColors = {null, null, null, null, null};
            // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12.6 px becomes 13.
            int sidePadding = (int) (getResources().getDimension(R.dimen.picker_side_padding) + 0.5f);
            int topPadding = (int) (getResources().getDimension(R.dimen.picker_padding) + 0.5f);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            LinearLayout pickerLayout = new LinearLayout(this);
            // Orientation 1 is vertical and gravity 1 centers the children horizontally.
            pickerLayout.setOrientation(1);
            pickerLayout.setGravity(1);
            pickerLayout.setPadding(sidePadding, topPadding, sidePadding, 0);
            Integer defaultColor = -1;
            // MATCH_PARENT width and zero height with weight 1, so the wheel takes whatever height
            // the two fixed-height bars added later leave free.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
            layoutParams.weight = 1.0f;

            final ColorWheelView colorPickerView = new ColorWheelView(this);
            colorPickerView.density = 8;
            colorPickerView.lightness = 1.0f;
            colorPickerView.alphaValue = 1.0f;

            // Color picker
            colorPickerView.initialColors = new Integer[]{null, null, null, null, null};
            colorPickerView.initialColorIndex = 0;
            Paint fillPaint = WheelRenderer.newPaint();
            fillPaint.setColor(0);
            colorPickerView.fillPaint = fillPaint;
            Paint strokePaint = WheelRenderer.newPaint();
            strokePaint.setColor(0);
            colorPickerView.strokePaint = strokePaint;
            colorPickerView.patternPaint = WheelRenderer.newPaint();
            colorPickerView.changeListeners = new ArrayList();
            ArrayList selectedListeners = new ArrayList();
            colorPickerView.selectedListeners = selectedListeners;
            TextChangeWatcher colorTextWatcher = new TextChangeWatcher(colorPickerView, 0);
            colorPickerView.colorTextWatcher = colorTextWatcher;

            // No AttributeSet is passed, so only theme values or the fallbacks given here apply;
            // the renderer and density read here are replaced further down.
            TypedArray attributes = obtainStyledAttributes( null, PickerStyleable.colorPicker);
            colorPickerView.density = attributes.getInt(3, 10);
            colorPickerView.initialColor = attributes.getInt(4, -1);
            colorPickerView.sliderColor = attributes.getInt(10, -1);
            WheelRenderer renderer = WheelRenderer.forType(WheelType.indexOf(attributes.getInt(12, 0)));
            colorPickerView.alphaSliderViewId = attributes.getResourceId(1, 0);
            colorPickerView.lightnessSliderViewId = attributes.getResourceId(6, 0);

            colorPickerView.setRenderer(renderer);
            colorPickerView.setDensity(colorPickerView.density);
            colorPickerView.applyColor(colorPickerView.initialColor, true);

            // Recycled only after every attribute has been read; the TypedArray must not be
            // touched after this.
            attributes.recycle();

            colorPickerViews.pickerView = colorPickerView;
            pickerLayout.addView(colorPickerView, layoutParams);

            builder.setView(pickerLayout);

            builder.setTitle("Choose color");

            presetColors[0] = defaultColor;

            // Replaces the renderer and density taken from the attributes with a circle wheel at
            // density 12.
            colorPickerView.setRenderer(WheelRenderer.forType(WheelType.CIRCLE));
            colorPickerView.setDensity(12);
            selectedListeners.add(new ColorPickListener());

            PickedColorHandler colorHandler = new PickedColorHandler(this, 8);
            PickerOkListener okListener = new PickerOkListener(colorPickerViews, colorHandler);

            // OK forwards the picker views to PickedColorHandler through PickerOkListener, and
            // cancel is handled by CancelClickListener.
            builder.setPositiveButton("ok", okListener);

            CancelClickListener cancelListener = new CancelClickListener(0);

            builder.setNegativeButton("cancel", cancelListener);
            // Both bars are built with the dialog builder's themed context rather than the
            // activity.
            Context dialogContext = builder.getContext();
            Integer initialIndex = presetIndex;
            int presetCount = 0;
            // Counts the filled presets from the start and picks the middle one. With only slot 0
            // set, the loop runs once, giving a count of 1 and an index of 1/2 = 0, so the white
            // preset is selected.
            while (presetCount < 5 && presetColors[presetCount] != null) {
                presetCount++;
                initialIndex = presetCount / 2;
            }

            int selectedIndex = initialIndex;
            colorPickerView.initialColors = presetColors;
            colorPickerView.initialColorIndex = selectedIndex;
            Integer initialPreset = presetColors[selectedIndex];
            // Falls back to white if the selected slot is null.
            colorPickerView.applyColor(initialPreset != null ? initialPreset : defaultColor, true);
            colorPickerView.setShowBorder(true);

            // Same rounding as above; both bars use this height.
            int sliderHeight = (int) (dialogContext.getResources().getDimension(R.dimen.picker_slider_height) + 0.5f);
            LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(-1, sliderHeight);
            LightnessBar lightnessBar = new LightnessBar(dialogContext);
            lightnessBar.barPaint = WheelRenderer.newPaint();
            lightnessBar.handlePaint = WheelRenderer.newPaint();
            Paint lightnessClearPaint = WheelRenderer.newPaint();
            lightnessClearPaint.setColor(-1);
            // The CLEAR transfer mode makes drawing with this paint erase pixels to transparent.
            lightnessClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            lightnessBar.clearPaint = lightnessClearPaint;
            colorPickerViews.lightnessSlider = lightnessBar;
            lightnessBar.setLayoutParams(lightnessParams);
            pickerLayout.addView((LightnessBar) colorPickerViews.lightnessSlider);

            colorPickerView.setLightnessSlider((LightnessBar) colorPickerViews.lightnessSlider);
            LightnessBar lightnessView = (LightnessBar) colorPickerViews.lightnessSlider;
            Integer lightnessIndex = presetIndex;
            int lightnessCount = 0;
            // The same middle-preset search, repeated for the lightness bar; it again yields index
            // 0.
            while (lightnessCount < 5 && presetColors[lightnessCount] != null) {
                lightnessCount++;
                lightnessIndex = lightnessCount / 2;
            }

            lightnessView.setColor(presetColors[lightnessIndex.intValue()]);
            ((LightnessBar) colorPickerViews.lightnessSlider).setShowBorder(true);
            int alphaSliderHeight = (int) (dialogContext.getResources().getDimension(R.dimen.picker_slider_height) + 0.5f);
            LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(-1, alphaSliderHeight);
            AlphaBar alphaBar = new AlphaBar(dialogContext);
            alphaBar.barPaint = WheelRenderer.newPaint();
            alphaBar.handlePaint = WheelRenderer.newPaint();
            alphaBar.patternPaint = WheelRenderer.newPaint();
            Paint alphaClearPaint = WheelRenderer.newPaint();
            alphaClearPaint.setColor(-1);
            alphaClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            alphaBar.clearPaint = alphaClearPaint;
            alphaBar.fillPaint = WheelRenderer.newPaint();
            colorPickerViews.alphaSlider = alphaBar;
            alphaBar.setLayoutParams(alphaParams);
            pickerLayout.addView((AlphaBar) colorPickerViews.alphaSlider);

            colorPickerView.setAlphaSlider((AlphaBar) colorPickerViews.alphaSlider);
            AlphaBar alphaView = (AlphaBar) colorPickerViews.alphaSlider;
            // A third copy of the search, for the alpha bar; this one updates presetIndex itself,
            // which also stays 0.
            while (alphaCount < 5 && presetColors[alphaCount] != null) {
                alphaCount++;
                presetIndex = alphaCount / 2;
            }
            alphaView.setColor(presetColors[presetIndex.intValue()]);
            ((AlphaBar) colorPickerViews.alphaSlider).setShowBorder(true);
            // The dialog is rebuilt and shown on every tap of the color button; nothing is kept
            // between taps.
            builder.create().show();
        } else if (view.getId() == R.id.style_bold) {
            // Style constants: 1 is BOLD, 2 ITALIC, 3 BOLD_ITALIC and 0 NORMAL, each applied on
            // top of the typeface field.
            textInput.setTypeface(typeface, 1);
        } else if (view.getId() == R.id.style_italic) {
            textInput.setTypeface(typeface, 2);
        } else if (view.getId() == R.id.style_bold_italic) {
            textInput.setTypeface(typeface, 3);
        } else if (view.getId() == R.id.style_normal) {
            textInput.setTypeface(typeface, 0);
        }
    }
}
