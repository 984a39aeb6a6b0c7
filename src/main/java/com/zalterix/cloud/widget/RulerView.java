/*
 * Draws a horizontal ruler: a grey baseline ending in a triangular arrow, evenly spaced downward
 * ticks, and numeric labels above some of them. Styled attributes set the maximum value, the
 * division count and two unit strings. onMeasure fixes the width that every draw step shares, and
 * onDraw runs the steps in a fixed order on one shared Paint. Each step sets only the color and
 * stroke it needs. setMaxAxisValueX changes the maximum and redraws.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class RulerView extends View {
     private Paint paint;
     private int viewWidth;
    private final int margin = 10; //自定义view 左边留出 空白值
    private final int rulerHeight = 35; //刻度 y值
    private float cellWidth; //每个单位的 值
    /**
     * Tick spacing and label values are divided by this count, so it must not be zero.
     */
    private int axisDivideSizeX = 7; //标尺量化的长度 默认7个
    private float maxAxisValueX; //X轴最大值
    private String unitText = ""; //单位文字描述 如 mi km 斤 kg
    private String unitSuffix = ""; //刻度左后 后缀文字 默认空

    public RulerView(Context context) {
        this(context,null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs ) {
        this(context,attrs,0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.RulerView);
        // Attributes are read by index: 0 is the maximum (default 120), 1 the division count
        // (default 7), 2 the unit text and 3 the suffix.
        axisDivideSizeX = array.getInt(1, 7);
        maxAxisValueX = array.getInt(0,120);
        unitText = array.getString(2);
        unitSuffix = array.getString(3);

        paint = new Paint();

        // Blank unit strings are reset to empty, so labels gain no text from them.
        if(StringUtils2.isBlank((CharSequence) unitText))unitText="";
        if(StringUtils2.isBlank((CharSequence) unitSuffix))unitSuffix="";

        array.recycle();
    }
    public void setMaxAxisValueX(float maxAxisValueX) {
        this.maxAxisValueX = maxAxisValueX;
        invalidate();
    }

    public float getMaxAxisValueX() {
        return maxAxisValueX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewSizeW = MeasureSpec.getSize(widthMeasureSpec);

        // This leaves 35 px of the measured width past the baseline for the 30 px arrow; for
        // example, a 385 px view gives a viewWidth of 350.
        viewWidth = viewSizeW-rulerHeight;
    }

    //这里有函数顺序要注意,最后画label
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseLine(canvas,paint); //绘制基线
        // The arrow sets no color of its own, so it must come after drawBaseLine and draws in that
        // step's #C9C9C9.
        drawIndicator(canvas,paint); //绘制位置和箭头
        drawScaleTicks(canvas,paint); //绘制刻度
        drawLabels(canvas,paint); //绘制标示
    }

    /**
     * 绘制基线
     */
    private void drawBaseLine(Canvas canvas, Paint paint){
        paint.setColor(Color.parseColor("#C9C9C9"));
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);

        canvas.drawLine(margin, rulerHeight, viewWidth+ margin , rulerHeight, paint);
    }

    /**
     * 绘制刻度
     */
    private void drawScaleTicks(Canvas canvas, Paint paint){
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        // Integer division: viewWidth 350 with 7 divisions gives 50 px steps, and any remainder is
        // dropped.
        float scaleSize = viewWidth/axisDivideSizeX;//分成n份
        // Ticks run from 0 to count minus 1, so the last one sits one step short of the arrow end;
        // each is nudged 2 px right and is 20 px long.
        for (int i=0;i< axisDivideSizeX;i++){
            canvas.drawLine(margin + scaleSize*i+2 ,
                    rulerHeight,margin + scaleSize*i+2 ,
                    rulerHeight+ 20 , paint );
        }
    }

    private void drawIndicator(Canvas canvas, Paint paint) {
        Path path = new Path();
        // The tip lies 30 px right of the baseline end, and the base at the end itself is 20 px
        // tall.
        path.moveTo(margin+viewWidth+30, rulerHeight); //基线末端的三角形箭头
        path.lineTo(margin+viewWidth, rulerHeight-10);
        path.lineTo(margin+viewWidth, rulerHeight+10);
        path.close();
        canvas.drawPath(path,paint);//绘制三角形
    }

    /**
     * 绘制标示
     */
    private void drawLabels(Canvas canvas, Paint paint) {
        paint.setColor(Color.GRAY);
        paint.setTextSize(28);
        paint.setFakeBoldText(true);
        cellWidth = viewWidth / axisDivideSizeX;
        LogUtil.info("mCellWidth  "+maxAxisValueX);

        // With the defaults, 120 / 7 truncates to 17, so the labels read 0, 51, 85 and 102.
        int unitValue = (int) (maxAxisValueX / axisDivideSizeX);
        //绘制刻度数值
        for (int i=0;i<axisDivideSizeX;i++){
            int showValue = unitValue*i;
            // Only ticks 0, 3, 5 and 6 get a label, whatever the division count.
            if(i == 0 || i == 3 || i == 5 || i == 6){
                    // Zero gets no unit and shifts only 10 px left. Other labels shift 30 px left
                    // so that they sit roughly centered over their tick.
                    if(showValue == 0){
                        canvas.drawText(showValue+"" ,
                                margin + cellWidth *i -10 , rulerHeight-10, paint);
                    }else if(i==axisDivideSizeX-1){
                        // Only the final tick adds the suffix after the unit.
                        canvas.drawText(showValue +unitText+ unitSuffix,
                                margin + cellWidth *i -30 , rulerHeight-10, paint);
                    }else {
                        canvas.drawText(showValue +unitText,
                                margin + cellWidth *i -30 , rulerHeight-10, paint);
                    }
            }
        }
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getAxisDivideSizeX() {
        return axisDivideSizeX;
    }

}
