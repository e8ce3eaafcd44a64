/*
 * Shows a remote PDF whose URL arrives in the intent extra keyed "0", and closes at once when
 * there is no network. initView builds a RemotePDFViewPager with this activity as its download
 * listener. On success, a PDFPagerAdapter is attached and the viewer replaces pdfRoot's contents.
 * On failure, a toast is shown and the activity finishes. onDestroy closes the adapter.
 */
package com.sysavan.patient.base

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.NetWorkUtils
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

/**
 * @Description: pdf页面
 */
class PdfActivity : BaseActivity(), DownloadFile.Listener {
    var urlPdf: String = ""//地址
    private lateinit var pdfRoot: LinearLayout
    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val extrsa = intent.extras
        // The URL is read before super.onCreate so it is already set if the base onCreate runs
        // initView; a missing extra leaves it empty.
        urlPdf = extrsa?.getString("0") ?: ""//地址
        LogUtil.i("urlpdf:$urlPdf")
        super.onCreate(savedInstanceState)
        if (!NetWorkUtils.isConnectedByState(this)) {
            toast("网络异常请检查网络")
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_pdf
    }

    override fun initData() {

    }

    override fun initView() {
        pdfRoot = findViewById(R.id.pdfRoot)
        setToolbarTitle("会诊报告详情")
        setDownloadButtonListener()
    }


    override fun initListener() {

    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        // The adapter is built from the file name cut from the URL (for example,
        // ".../a/report.pdf" gives "report.pdf"), not from destinationPath.
        adapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url))
        remotePDFViewPager?.setAdapter(adapter)
        updateLayout()
    }

    override fun onFailure(e: Exception?) {
        toast("数据加载失败请重试")
        finish()
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    private fun updateLayout() {
        // Clears pdfRoot's current children before the viewer is added, at full width and wrapped
        // height.
        pdfRoot.removeAllViewsInLayout()
        pdfRoot.addView(
                remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    protected fun setDownloadButtonListener() {
        // This activity is passed as listener, so download results come back through onSuccess or
        // onFailure.
        remotePDFViewPager = RemotePDFViewPager(this, urlPdf, this)
        remotePDFViewPager?.setId(R.id.pdfViewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter stays null unless a download succeeded, so the safe call skips close in that
        // case.
        adapter?.close()
    }
}
