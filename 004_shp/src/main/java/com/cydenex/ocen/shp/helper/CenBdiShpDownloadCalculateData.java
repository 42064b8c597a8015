package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCalculateDownloadRequest;

import isf.servlets.InvalidRequest;

/**
 * Download request data. Each value is paired with a null flag, so an unset value (0 with flag
 * true) is distinguished from an explicit 0.
 */
public class CenBdiShpDownloadCalculateData
{
    private long _lIdDownload = 0L;
    private boolean _bIdDownloadNull = true;

    private long _lOptimistLock = 0L;
    private boolean _bOptimistLockNull = true;

    /**
     * Creates an empty object.
     */
    public CenBdiShpDownloadCalculateData()
    {
    }

    /**
     * Creates the object from the calculate download request.
     *
     * @param  ICenBdiShpCalculateDownloadRequest  calculateDownloadRequest,
     * @throws InvalidRequest
     */
    public CenBdiShpDownloadCalculateData(
        ICenBdiShpCalculateDownloadRequest calculateDownloadRequest) throws
        InvalidRequest
    {
        // A null or empty download code leaves the id marked as unset.
        if ((calculateDownloadRequest.getDownloadCode() != null) &&
                !calculateDownloadRequest.getDownloadCode().equals(""))
        {
            setIdDownload(calculateDownloadRequest.getDownloadCode());
        }

        // Same rule for the lock value: null or empty leaves it unset.
        if ((calculateDownloadRequest.getOptimistLock() != null) &&
                !calculateDownloadRequest.getOptimistLock().equals(""))
        {
            setOptimistLock(calculateDownloadRequest.getOptimistLock());
        }
    }

    /**
     * put
     *
     * @param long  lData
     */
    public void setIdDownload(long lData)
    {
        _lIdDownload = lData;
        // Any assignment, including 0, marks the id as set.
        _bIdDownloadNull = false;
    }

    /**
     * put
     *
     * @param long  lData
     */
    public void setOptimistLock(long lData)
    {
        _lOptimistLock = lData;
        _bOptimistLockNull = false;
    }

    /**
     * get
     *
     * @return long
     */
    public long getIdDownload()
    {
        return _lIdDownload;
    }

    /**
     * get
     *
     * @return long
     */
    public long getOptimistLock()
    {
        return _lOptimistLock;
    }

    /**
     * returns whether the download id is null.
     *
     * @return boolean
     */
    public boolean getIdDownloadIsNull()
    {
        return _bIdDownloadNull;
    }

    /**
     * resets the download id.
     */
    public void initIdDownload()
    {
        // Resetting restores both the value 0 and the unset flag.
        _lIdDownload = 0L;
        _bIdDownloadNull = true;
    }

    /**
     * resets the optimist lock.
     */
    public void initOptimistLock()
    {
        _lOptimistLock = 0L;
        _bOptimistLockNull = true;
    }

    /**
     * resets all the fields.
     */
    public void initAll()
    {
        // Equivalent to calling initIdDownload and initOptimistLock.
        _lIdDownload = 0L;
        _bIdDownloadNull = true;
        _lOptimistLock = 0L;
        _bOptimistLockNull = true;
    }
}
