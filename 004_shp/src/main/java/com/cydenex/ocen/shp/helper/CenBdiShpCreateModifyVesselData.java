package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyVesselRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/**
* Class used for communication layer.
* This class contains all the necessary information to communicate with
* the persistence layer, through the business layer.
* This class will be used for the interchange of information between the
* different layers of the component: servlets, business and persistence.
 */
public class CenBdiShpCreateModifyVesselData
{

    /**
     * Every value has a companion flag that starts true. The flag, not the value, records whether
     * the field was given, since 0, 0.0 and null are also what unset fields hold. Setters clear
     * the flag and init methods set it back, so callers test the IsNull getter before trusting a
     * value.
     */
    private long _lIdInventory = 0;
    private boolean _bIdInventoryNull = true;

    private String _szNameInventory = null;
    private boolean _bNameInventoryNull = true;

    private long _lCodToller = 0;
    private boolean _bCodTollerNull = true;

    private double _lMaxCapacity = 0;
    private boolean _bMaxCapacityNull = true;

    private long _lTanks = 0;
    private boolean _bTanksNull = true;

    private String _szBook = null;
    private boolean _bBookNull = true;

    private String _szSelfSup = null;
    private boolean _bSelfSupNull = true;

    private String _szComment = null;
    private boolean _bCommentNull = true;

    private double _lDifTemp = 0;
    private boolean _bDifTempNull = true;

    private Timestamp _tsFecLastCertificate = null;
    private boolean _bFecLastCertificateNull = true;

    private long _lCodCompCertif = 0;
    private boolean _bCodCompCertifNull = true;

    private double _lVolMinTank = 0;
    private boolean _bVolMinTankNull = true;

    private long _lOptimistLock = 0;
    private boolean _bOptimistLockNull = true;

    private long _lExecMode = 0;
    private boolean _bExecModeNull = true;

    private String _szBandera = null;
    private boolean _bBanderaNull = true;

    private String _szVesselType = null;
    private boolean _bVesselTypeNull = true;

    /**
     * This holds CenShpTanksData elements. It is null only on an object made by the default
     * constructor, or after initTanksList or initAll.
     */
    private Vector _vTanksList = null;
    private boolean _bTanksListNull = true;

    /**
    * Default constructor, every field starts as null.
    */
    public CenBdiShpCreateModifyVesselData(){}

    /**
    * Constructor from the ICenBdiShpCreateModifyVesselRequest object.
    * This object has that information directly obtained from the request object.
    * It should be used when the servlet layer calls to business layer.
    * @param oRequest object with the request information.
     */
    public CenBdiShpCreateModifyVesselData( ICenBdiShpCreateModifyVesselRequest oRequest ) throws InvalidRequest
    {
        CenShpTanksData oTanksData=null;
        CenShpGaugeData oGaugeData=null;
        Vector vTanksData=new Vector();
        Vector vGaugeData=null;
        int iTanks=0,iGauges=0;

        // A null VesselData makes the first getter call throw NullPointerException before any
        // field is set.
        ICenBdiShpCreateModifyVesselRequest.VesselData oVesselData = oRequest.getVesselData();

        // Numeric inputs are set only when they are neither null nor empty, so an empty string
        // leaves the field flagged as null rather than holding 0. Text that is not a whole number,
        // such as "12.5" or " 12", makes new Long throw NumberFormatException. That exception is
        // unchecked, so it passes the InvalidRequest declaration and no object is returned.
        if (oVesselData.getIdInventory() != null && !oVesselData.getIdInventory().equals(""))//IdInventory
            setIdInventory(new Long(oVesselData.getIdInventory()).longValue());

        // Text fields here are tested only for null. An empty string is therefore stored and
        // clears the null flag, while VesselType and Bandera below treat an empty string as
        // absent.
        if (oVesselData.getNameInventory() != null)//NameInventory
            setNameInventory(oVesselData.getNameInventory());

        if (oVesselData.getToller() != null && !oVesselData.getToller().equals(""))//CodToller
            setCodToller(new Long(oVesselData.getToller()).longValue());

        // new Double trims surrounding whitespace and also takes forms such as "1e3" (giving
        // 1000.0), "NaN" and "Infinity". The double fields therefore accept more inputs than the
        // long fields do.
        if (oVesselData.getMaxCapacity() != null && !oVesselData.getMaxCapacity().equals(""))//MaxCapacity
            setMaxCapacity(new Double(oVesselData.getMaxCapacity()).doubleValue());

        if (oVesselData.getTanks() != null && !oVesselData.getTanks().equals(""))//Tanks
            setTanks(new Long(oVesselData.getTanks()).longValue());

        if (oVesselData.getCompBook() != null)//Comp Book
            setBook(oVesselData.getCompBook());

        if (oVesselData.getSelfSup() != null)//Self Supply
            setSelfSup(oVesselData.getSelfSup());

        if (oVesselData.getComment() != null)//Comment
            setComment(oVesselData.getComment());

        if (oVesselData.getDifTemp() != null && !oVesselData.getDifTemp().equals(""))//DifTemp
            setDifTemp(new Double(oVesselData.getDifTemp()).doubleValue());

        // Timestamp.valueOf accepts only the JDBC escape form year-month-day hours:minutes:seconds
        // with optional fractional seconds. Any other layout throws IllegalArgumentException out
        // of the constructor.
        if (oVesselData.getLastCertificate() != null && !oVesselData.getLastCertificate().equals(""))//FecLastCertificate
            setFecLastCertificate(Timestamp.valueOf(oVesselData.getLastCertificate()));

        if (oVesselData.getCompanyCertificate() != null && !oVesselData.getCompanyCertificate().equals(""))//CodCompCertif
            setCodCompCertif(new Long(oVesselData.getCompanyCertificate()).longValue());

        if (oVesselData.getMinimTankVolume() != null && !oVesselData.getMinimTankVolume().equals(""))//VolMinTank
            setVolMinTank(new Double(oVesselData.getMinimTankVolume()).doubleValue());

        if (oVesselData.getOptimistLock() != null && !oVesselData.getOptimistLock().equals(""))
            setOptimistLock(new Long(oVesselData.getOptimistLock()).longValue());

        if (oVesselData.getExecMode() != null && !oVesselData.getExecMode().equals(""))//execMode
            setExecMode(new Long(oVesselData.getExecMode()).longValue());

        // Among the text fields, only vessel type and Bandera treat an empty string as absent.
        if (oVesselData.getVesselType() != null && !oVesselData.getVesselType().equals(""))//vesselType
            setVesselType(oVesselData.getVesselType());

        if (oVesselData.getBandera() != null && !oVesselData.getBandera().equals(""))//bandera
            setBandera(oVesselData.getBandera());

        // The list size comes from the request's tank count, not from the Tanks value parsed
        // above, and nothing here checks that the two agree. A count of zero or less builds no
        // tanks but still attaches an empty list, so getTanksListIsNull is false after this
        // constructor.
        iTanks = oRequest.getTankCount();

        for(int i=0; i<iTanks; i++)
        {
            // A fresh tank and gauge vector are made on every pass, so no two tanks share a gauge
            // list.
            oTanksData = new CenShpTanksData();
            vGaugeData = new Vector();

            // Tank fields follow the vessel rule: null or empty stays flagged as null, and
            // anything else must parse as a long or the constructor throws.
            if (oRequest.getTank(i).getIdTank() != null && !oRequest.getTank(i).getIdTank().equals(""))
                oTanksData.setIdTank(new Long(oRequest.getTank(i).getIdTank()).longValue());

            if (oRequest.getTank(i).getNMeasurements() != null && !oRequest.getTank(i).getNMeasurements().equals(""))
                oTanksData.setMeasurements(new Long(oRequest.getTank(i).getNMeasurements()).longValue());

            if (oRequest.getTank(i).getNLevelGauge() != null && !oRequest.getTank(i).getNLevelGauge().equals(""))
                oTanksData.setLevelGauge(new Long(oRequest.getTank(i).getNLevelGauge()).longValue());

            if (oRequest.getTank(i).getNTemperatureProbe() != null && !oRequest.getTank(i).getNTemperatureProbe().equals(""))
                oTanksData.setTempGauge(new Long(oRequest.getTank(i).getNTemperatureProbe()).longValue());

            if (oRequest.getTank(i).getOrder() != null && !oRequest.getTank(i).getOrder().equals(""))
                oTanksData.setOrder(new Long(oRequest.getTank(i).getOrder()).longValue());

            if (oRequest.getTank(i).getOptimistLock() != null && !oRequest.getTank(i).getOptimistLock().equals(""))
                oTanksData.setOptimistLock(new Long(oRequest.getTank(i).getOptimistLock()).longValue());

            // A gauge count of zero or less adds no gauges, but the empty vector is still attached
            // below, so getGaugeListIsNull is false for every tank built here.
            iGauges = oRequest.getTank(i).getGaugeCount();

            for(int x=0; x<iGauges; x++)
            {
                oGaugeData = new CenShpGaugeData();

                if (oRequest.getTank(i).getGauge(x).getIdGauge() != null && !oRequest.getTank(i).getGauge(x).getIdGauge().equals(""))
                    oGaugeData.setIdGauge(new Long(oRequest.getTank(i).getGauge(x).getIdGauge()).longValue());

                if (oRequest.getTank(i).getGauge(x).getType() != null && !oRequest.getTank(i).getGauge(x).getType().equals(""))
                    oGaugeData.setType(new Long(oRequest.getTank(i).getGauge(x).getType()).longValue());

                if (oRequest.getTank(i).getGauge(x).getClassMed() != null && !oRequest.getTank(i).getGauge(x).getClassMed().equals(""))
                    oGaugeData.setClassGauge(new Long(oRequest.getTank(i).getGauge(x).getClassMed()).longValue());

                // Only null is checked for the description, so an empty string is stored and
                // clears its flag.
                if (oRequest.getTank(i).getGauge(x).getDesc() != null)
                    oGaugeData.setDesc(oRequest.getTank(i).getGauge(x).getDesc());

                if (oRequest.getTank(i).getGauge(x).getAccuracy() != null && !oRequest.getTank(i).getGauge(x).getAccuracy().equals(""))
                    oGaugeData.setAccuracy(new Double(oRequest.getTank(i).getGauge(x).getAccuracy()).doubleValue());

                if (oRequest.getTank(i).getGauge(x).getHeight() != null && !oRequest.getTank(i).getGauge(x).getHeight().equals(""))
                    oGaugeData.setHeight(new Double(oRequest.getTank(i).getGauge(x).getHeight()).doubleValue());

                // This value is parsed as a double, not as a Timestamp like the vessel's last
                // certificate, so a date-formatted string here throws NumberFormatException.
                if (oRequest.getTank(i).getGauge(x).getLastCertificated() != null && !oRequest.getTank(i).getGauge(x).getLastCertificated().equals(""))
                    oGaugeData.setLastCertificate(new Double(oRequest.getTank(i).getGauge(x).getLastCertificated()).doubleValue());

                if (oRequest.getTank(i).getGauge(x).getOrder() != null && !oRequest.getTank(i).getGauge(x).getOrder().equals(""))
                    oGaugeData.setOrder(new Long(oRequest.getTank(i).getGauge(x).getOrder()).longValue());

                if (oRequest.getTank(i).getGauge(x).getOptimistLock() != null && !oRequest.getTank(i).getGauge(x).getOptimistLock().equals(""))
                    oGaugeData.setOptimistLock(new Long(oRequest.getTank(i).getGauge(x).getOptimistLock()).longValue());

                // Gauges are appended in index order, so a gauge's position in the list equals its
                // index x in the request.
                vGaugeData.addElement(oGaugeData);
            }
            oTanksData.setGaugeList(vGaugeData);
            // Tanks are appended in index order, so the tank at list position i came from
            // getTank(i).
            vTanksData.addElement(oTanksData);
        }
        // The list is attached only after every tank and gauge has parsed. If a parse throws
        // part-way, no object exists, so a half-built list is never visible.
        setTanksList(vTanksData);
    }

    /**
    * Method used to set long information about the vessel.
    * @param lData inventory id.
     */
    public void setIdInventory( long lData )
    {
        _lIdInventory = lData;
        _bIdInventoryNull = false;
    }

    /**
    * Method used to set a string information about the vessel.
    * @param szData inventory name, ignored when null.
     */
    public void setNameInventory( String szData )
    {
        // Null is ignored rather than stored, so this setter cannot clear a value;
        // initNameInventory does that. setBook, setSelfSup, setComment, setFecLastCertificate and
        // setTanksList follow the same rule.
        if( szData != null ){
          _szNameInventory = szData;
          _bNameInventoryNull = false;
        }
    }

    /**
    * Method used to set long information about the vessel.
    * @param lData toller code.
     */
    public void setCodToller( long lData )
    {
        _lCodToller = lData;
        _bCodTollerNull = false;
    }

    /**
    * Method used to set double information about the vessel.
    * @param lData max capacity.
     */
    public void setMaxCapacity( double lData )
    {
        _lMaxCapacity = lData;
        _bMaxCapacityNull = false;
    }

    /**
    * Method used to set long information about the vessel.
    * @param lData tanks.
     */
    public void setTanks( long lData )
    {
        _lTanks = lData;
        _bTanksNull = false;
    }

    /**
    * Method used to set a string information about the vessel.
    * @param szData book, ignored when null.
     */
    public void setBook( String szData )
    {
        if( szData != null ){
          _szBook = szData ;
          _bBookNull = false;
        }
    }

    /**
    * Method used to set a string information about the vessel.
    * @param szData self supply, ignored when null.
     */
    public void setSelfSup( String szData )
    {
        if( szData != null ){
          _szSelfSup = szData;
          _bSelfSupNull = false;
        }
    }

    /**
    * Method used to set a string information about the vessel.
    * @param szData comment, ignored when null.
     */
    public void setComment( String szData )
    {
        if( szData != null ){
          _szComment = szData;
          _bCommentNull = false;
        }
    }

    /**
    * Method used to set a timestamp information about the vessel.
    * @param tsData last certificate date, ignored when null.
     */
    public void setFecLastCertificate( Timestamp tsData )
    {
        if( tsData != null ){
          _tsFecLastCertificate = tsData;
          _bFecLastCertificateNull = false;
        }
    }

    /**
    * Method used to set long information about the vessel.
    * @param lData company certificate code.
    */
    public void setCodCompCertif( long lData )
    {
        _lCodCompCertif = lData;
        _bCodCompCertifNull = false;
    }

    /**
    * Method used to set double information about the vessel.
    * @param lData dif temp.
     */
    public void setDifTemp( double lData )
    {
        _lDifTemp = lData;
        _bDifTempNull = false;
    }

    /**
    * Method used to set double information about the vessel.
    * @param lData volumen minimo del tanque.
     */
    public void setVolMinTank( double lData )
    {
        _lVolMinTank = lData;
        _bVolMinTankNull = false;
    }

    /**
    * Method used to set long information about the vessel. optimist lock
    * @param lData optimist lock.
     */
    public void setOptimistLock( long lData )
    {
        _lOptimistLock = lData;
        _bOptimistLockNull = false;
    }

    /**
    * Method used to set long information about the vessel. execMode
    * @param lData execMode.
     */
    public void setExecMode( long lData )
    {
        _lExecMode = lData;
        _bExecModeNull = false;
    }

    /**
    * Method used to set string information about the vessel. bandera
    * @param szData bandera.
     */
    public void setBandera( String szData )
    {
        // Unlike the other text setters, null is stored here and the flag still becomes false. So
        // getBanderaIsNull can be false while getBandera returns null.
        _szBandera = szData;
        _bBanderaNull = false;
    }

    /**
    * Method used to set string information about the vessel. vesselType
    * @param szData vessel type.
     */
    public void setVesselType( String szData )
    {
        // Null is stored and the flag cleared, as in setBandera, so a false getVesselTypeIsNull
        // does not guarantee a non-null value.
        _szVesselType= szData;
        _bVesselTypeNull = false;
    }

    /**
    * Method used to set the collection of tanks of the vessel.
    * @param vData tanks list, ignored when null.
     */
    public void setTanksList( Vector vData )
    {
        if( vData != null ){
            // The vector is kept by reference, not copied. Later changes made through the caller's
            // own reference show up in this object.
            _vTanksList = vData;
            _bTanksListNull = false;
        }
    }

    /**
    * Method used to obtain long information about the vessel.
    * @return inventory id.
     */
    public long getIdInventory()
    {
        // While getIdInventoryIsNull is true this returns 0, which cannot be told apart from a
        // real 0 without the flag.
        return _lIdInventory;
    }

    /**
    * Method used to obtain string information about the vessel.
    * @return inventory name.
     */
    public String getNameInventory()
    {
        return _szNameInventory;
    }

    /**
    * Method used to obtain long information about the vessel.
    * @return toller code.
     */
    public long getCodToller()
    {
        return _lCodToller;
    }

    /**
    * Method used to obtain double information about the vessel.
    * @return max capacity.
     */
    public double getMaxCapacity()
    {
        return _lMaxCapacity;
    }

    /**
    * Method used to obtain long information about the vessel.
    * @return tanks.
     */
    public long getTanks()
    {
        return _lTanks;
    }

    /**
     * Method used to obtain string information about the vessel.
     * @return book.
      */
    public String getBook()
    {
        return _szBook;
    }

    /**
    * Method used to obtain string information about the vessel.
    * @return self supply.
     */
    public String getSelfSup()
    {
        return _szSelfSup;
    }

    /**
    * Method used to obtain string information about the vessel.
    * @return comment.
     */
    public String getComment()
    {
        return _szComment;
    }

    /**
     * Method used to obtain date information about the vessel.
     * @return la fecha del ultimo certificado
     */
     public Timestamp getFecLastCertificate()
     {
         return _tsFecLastCertificate;
     }

    /**
     * Method used to obtain long information about the vessel.
     * @return Company certificate code
      */
     public long getCodCompCertif()
     {
        return _lCodCompCertif;
     }

    /**
    * Method used to obtain double information about the vessel.
    * @return difTemp.
     */
    public double getDifTemp()
    {
        return _lDifTemp;
    }

    /**
    * Method used to obtain double information about the vessel.
    * @return volumen minimo del tanque.
     */
    public double getVolMinTank()
    {
        return _lVolMinTank;
    }

    /**
    * Method used to obtain long information about the vessel.
    * @return optimist lock.
     */
    public long getOptimistLock()
    {
        return _lOptimistLock;
    }

    /**
    * Method used to obtain long information about the vessel.
    * @return execMode.
     */
    public long getExecMode()
    {
        return _lExecMode;
    }

    /**
    * Method used to obtain string information about the vessel.
    * @return bandera
     */
    public String getBandera()
    {
        return _szBandera;
    }

    /**
    * Method used to obtain string information about the vessel.
    * @return vessel type
     */
    public String getVesselType()
    {
        return _szVesselType;
    }

    /**
    * Method used to obtain collection information about the vessel.
    * @return collection of all the Tanks.
     */
    public Vector getTanksList()
    {
        // The stored vector itself is returned, so adding or removing elements through it changes
        // this object's tank list.
        return _vTanksList;
    }

    /**
    * Method used to check inventory id information about the vessel.
    * @return true si inventory id es nulo y false si no lo es.
     */
    public boolean getIdInventoryIsNull()
    {
        return _bIdInventoryNull;
    }

    /**
     * Method used to check inventory name information about the vessel.
     * @return true si inventory name es nulo y false si no lo es.
      */
    public boolean getNameInventoryIsNull()
    {
        return _bNameInventoryNull;
    }

    /**
    * Method used to check toller information about the vessel.
    * @return true si toller es nulo y false si no lo es.
     */
    public boolean getCodTollerIsNull()
    {
        return _bCodTollerNull;
    }

    /**
    * Method used to check max capacity information about the vessel.
    * @return true si max capacity es nulo y false si no lo es.
     */
    public boolean getMaxCapacityIsNull()
    {
        return _bMaxCapacityNull;
    }

    /**
    * Method used to check tanks information about the vessel.
    * @return true si tanks es nulo y false si no lo es.
     */
    public boolean getTanksIsNull()
    {
        return _bTanksNull;
    }

    /**
     * Method used to check book information about the vessel.
     * @return true si book es nulo y false si no lo es.
     */
    public boolean getBookIsNull()
    {
       return _bBookNull;
    }

    /**
    * Method used to check self supply information about the vessel.
    * @return true si selfSup es nulo y false si no lo es.
     */
    public boolean getSelfSupIsNull()
    {
        return _bSelfSupNull;
    }

    /**
    * Method used to check comment information about the vessel.
    * @return true si comment es nulo y false si no lo es.
     */
    public boolean getCommentIsNull()
    {
        return _bCommentNull;
    }

    /**
     * Method used to check last certificate date information about the vessel.
     * @return true si la fecha del ultimo certificado es nula y false si no lo es.
     */
    public boolean getFecLastCertificateIsNull()
    {
       return _bFecLastCertificateNull;
    }

    /**
     * Method used to check company certificate information about the vessel.
     * @return true si la compania que certifico es nulo, false si no lo es.
      */
    public boolean getCodCompCertifIsNull()
    {
       return _bCodCompCertifNull;
    }

    /**
    * Method used to check dif temp information about the vessel.
    * @return true si difTemp es nulo y false si no lo es.
     */
    public boolean getDifTempIsNull()
    {
        return _bDifTempNull;
    }

    /**
    * Method used to check minimum tank volume information about the vessel.
    * @return true si volMinTank es nulo y false si no lo es.
     */
    public boolean getVolMinTankIsNull()
    {
        return _bVolMinTankNull;
    }

    /**
    * Method used to check optimist lock information about the vessel.
    * @return true si OptimistLock es nulo y false si no lo es.
     */
    public boolean getOptimistLockIsNull()
    {
        return _bOptimistLockNull;
    }

    /**
    * Method used to check execMode information about the vessel.
    * @return true si execMode es nulo y false si no lo es.
     */
    public boolean getExecModeIsNull()
    {
        return _bExecModeNull;
    }

    /**
    * Method used to check bandera information about the vessel.
    * @return true si Bandera es nulo y false si no lo es.
     */
    public boolean getBanderaIsNull()
    {
        return _bBanderaNull;
    }

    /**
    * Method used to check vessel type information about the vessel.
    * @return true si vesselType es nulo y false si no lo es.
     */
    public boolean getVesselTypeIsNull()
    {
        return _bVesselTypeNull;
    }

    /**
    * Method used to check the tanks collection of the vessel.
    * @return true si tanksList es nulo y false si no lo es.
     */
    public boolean getTanksListIsNull()
    {
        return _bTanksListNull;
    }

    /**
    * Method used to initialize long information about the vessel.
     */
    public void initIdInventory()
    {
        _lIdInventory = 0;
        _bIdInventoryNull = true;
    }

    /**
     * Method used to initialize string information about the vessel.
      */
    public void initNameInventory()
    {
        _szNameInventory = null;
        _bNameInventoryNull = true;
    }

    /**
    * Method used to initialize long information about the vessel.
     */
    public void initCodToller()
    {
        _lCodToller = 0;
        _bCodTollerNull = true;
    }

    /**
    * Method used to initialize double information about the vessel.
     */
    public void initMaxCapacity()
    {
        _lMaxCapacity = 0;
        _bMaxCapacityNull = true;
    }

    /**
    * Method used to initialize long information about the vessel.
     */
    public void initTanks()
    {
        _lTanks = 0;
        _bTanksNull = true;
    }

    /**
    * Method used to initialize string information about the vessel.
     */
    public void initBook()
    {
        _szBook = null;
        _bBookNull = true;
    }

    /**
    * Method used to initialize string information about the vessel.
     */
    public void initSelfSup()
    {
        _szSelfSup = null;
        _bSelfSupNull = true;
    }

    /**
    * Method used to initialize string information about the vessel.
     */
    public void initComment()
    {
        _szComment = null;
        _bCommentNull = true;
    }

    /**
     * Method used to initialize timestamp information about the vessel.
      */
    public void initFecLastCertificate()
    {
        _tsFecLastCertificate = null;
        _bFecLastCertificateNull = true;
    }

    /**
     * Method used to initialize long information about the vessel.
      */
    public void initCodCompCertif()
    {
        _lCodCompCertif = 0;
        _bCodCompCertifNull = true;
    }

    /**
    * Method used to initialize double information about the vessel.
     */
    public void initDifTemp()
    {
        _lDifTemp = 0;
        _bDifTempNull = true;
    }

    /**
    * Method used to initialize double information about the vessel.
    */
   public void initVolMinTank()
   {
       _lVolMinTank = 0;
       _bVolMinTankNull = true;
   }

    /**
    * Method used to initialize long information about the vessel.
     */
    public void initOptimistLock()
    {
        _lOptimistLock = 0;
        _bOptimistLockNull = true;
    }

    /**
    * Method used to initialize long information about the vessel.
     */
    public void initExecMode()
    {
        _lExecMode = 0;
        _bExecModeNull = true;
    }

    /**
    * Method used to initialize string information about the vessel.
     */
    public void initBandera()
    {
        _szBandera = null;
        _bBanderaNull = true;
    }

    /**
    * Method used to initialize string information about the vessel.
     */
    public void initVesselType()
    {
        _szVesselType = null;
        _bVesselTypeNull = true;
    }
    /**
    * Method used to initialize the tanks collection of the vessel.
     */
    public void initTanksList()
    {
        _vTanksList = null;
        _bTanksListNull = true;
    }

    /**
    * Method used to initialize every field of the class.
     */
    public void initAll()
    {
        // This must reset the same fields as the single init methods. A field added to the class
        // needs its pair here too, or it survives initAll.
        _lIdInventory = 0;
        _bIdInventoryNull = true;

        _szNameInventory = null;
        _bNameInventoryNull = true;

        _lCodToller = 0;
        _bCodTollerNull = true;

        _lMaxCapacity = 0;
        _bMaxCapacityNull = true;

        _lTanks = 0;
        _bTanksNull = true;

        _szBook = null;
        _bBookNull = true;

        _szSelfSup = null;
        _bSelfSupNull = true;

        _szComment = null;
        _bCommentNull = true;

        _tsFecLastCertificate = null;
        _bFecLastCertificateNull = true;

        _lCodCompCertif = 0;
        _bCodCompCertifNull = true;

        _lDifTemp = 0;
        _bDifTempNull = true;

        _lVolMinTank = 0;
        _bVolMinTankNull = true;

        _lOptimistLock = 0;
        _bOptimistLockNull = true;

        _lExecMode = 0;
        _bExecModeNull = true;

        _szBandera = null;
        _bBanderaNull = true;

        _szVesselType = null;
        _bVesselTypeNull = true;

        _vTanksList = null;
        _bTanksListNull = true;
    }
    /**
     * This is an inner, non-static class, so each instance keeps a reference to the
     * CenBdiShpCreateModifyVesselData that created it. Code outside this class must create one as
     * outer.new CenShpTanksData(). Its fields use the same value-and-flag pairing as the outer
     * class.
     */
    public class CenShpTanksData
    {
        private long _lIdTank = 0;
        private boolean _bIdTankNull = true;

        private long _lMeasurements = 0;
        private boolean _bMeasurementsNull = true;

        private long _lLevelGauge = 0;
        private boolean _bLevelGaugeNull = true;

        private long _lTempGauge = 0;
        private boolean _bTempGaugeNull = true;

        private long _lOrder = 0;
        private boolean _bOrderNull = true;

        private long _lOptimistLock = 0;
        private boolean _bOptimistLockNull = true;

        private Vector _vGaugeList = null;
        private boolean _bGaugeListNull = true;

        public void setIdTank( long lData )
        {
            _lIdTank = lData;
            _bIdTankNull = false;
        }

        public void setMeasurements( long lData )
        {
            _lMeasurements = lData;
            _bMeasurementsNull = false;
        }

        public void setLevelGauge( long lData )
        {
            _lLevelGauge = lData;
            _bLevelGaugeNull = false;
        }

        public void setTempGauge( long lData )
        {
            _lTempGauge = lData;
            _bTempGaugeNull = false;
        }

        public void setOrder( long lData )
        {
            _lOrder = lData;
            _bOrderNull = false;
        }

        public void setOptimistLock( long lData )
        {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }

        /**
         * As with the outer tanks list, null is ignored and the vector is kept by reference, not
         * copied.
         */
        public void setGaugeList( Vector vData )
        {
            if( vData != null ){
                _vGaugeList = vData;
                _bGaugeListNull = false;
            }
        }

        public long getIdTank()
        {
            return _lIdTank;
        }

        public long getMeasurements()
        {
            return _lMeasurements;
        }

        public long getLevelGauge()
        {
            return _lLevelGauge;
        }

        public long getTempGauge()
        {
            return _lTempGauge;
        }

        public long getOrder()
        {
            return _lOrder;
        }

        public long getOptimistLock()
        {
            return _lOptimistLock;
        }

        public Vector getGaugeList()
        {
            return _vGaugeList;
        }

        public boolean getIdTankIsNull()
        {
            return _bIdTankNull;
        }

        public boolean getMeasurementsIsNull()
        {
            return _bMeasurementsNull;
        }

        public boolean getLevelGaugeIsNull()
        {
            return _bLevelGaugeNull;
        }

        public boolean getTempGaugeIsNull()
        {
            return _bTempGaugeNull;
        }

        public boolean getOrderIsNull()
        {
            return _bOrderNull;
        }

        public boolean getOptimistLockIsNull()
        {
            return _bOptimistLockNull;
        }

        public boolean getGaugeListIsNull()
        {
            return _bGaugeListNull;
        }

        public void initIdTank()
        {
            _lIdTank = 0;
            _bIdTankNull = true;
        }

        public void initMeasurements()
        {
            _lMeasurements = 0;
            _bMeasurementsNull = true;
        }

        public void initLevelGauge()
        {
            _lLevelGauge = 0;
            _bLevelGaugeNull = true;
        }

        public void initTempGauge()
        {
            _lTempGauge = 0;
            _bTempGaugeNull = true;
        }

        public void initOrder()
        {
            _lOrder = 0;
            _bOrderNull = true;
        }

        public void initOptimistLock()
        {
            _lOptimistLock = 0;
            _bOptimistLockNull = true;
        }

        public void initGaugeList()
        {
            _vGaugeList = null;
            _bGaugeListNull = true;
        }

        /**
         * The gauge list reference is dropped, not emptied, so a vector still held elsewhere keeps
         * its gauges.
         */
        public void initAll()
        {
            _lIdTank = 0;
            _bIdTankNull = true;

            _lMeasurements = 0;
            _bMeasurementsNull = true;

            _lLevelGauge = 0;
            _bLevelGaugeNull = true;

            _lTempGauge = 0;
            _bTempGaugeNull = true;

            _lOrder = 0;
            _bOrderNull = true;

            _lOptimistLock = 0;
            _bOptimistLockNull = true;

            _vGaugeList = null;
            _bGaugeListNull = true;
        }
    }

    /**
     * This is also an inner, non-static class, so the enclosing-instance rule above applies. Each
     * field has a flag that is true until its setter runs.
     */
    public class CenShpGaugeData
    {
        private long _lIdGauge = 0;
        private boolean _bIdGaugeNull = true;

        private long _lType = 0;
        private boolean _bTypeNull = true;

        private long _lClassGauge = 0;
        private boolean _bClassGaugeNull = true;

        private String _szDesc = null;
        private boolean _bDescNull = true;

        private double _lAccuracy = 0;
        private boolean _bAccuracyNull = true;

        private double _lHeight = 0;
        private boolean _bHeightNull = true;

        private double _lLastCertificate = 0;
        private boolean _bLastCertificateNull = true;

        private long _lOrder = 0;
        private boolean _bOrderNull = true;

        private long _lOptimistLock = 0;
        private boolean _bOptimistLockNull = true;

        public void setIdGauge( long lData )
        {
            _lIdGauge = lData;
            _bIdGaugeNull = false;
        }

        public void setType( long lData )
        {
            _lType = lData;
            _bTypeNull = false;
        }

        public void setClassGauge( long lData )
        {
            _lClassGauge = lData;
            _bClassGaugeNull = false;
        }

        /**
         * Null is ignored, so initDesc is the only way to return the description to its unset
         * state.
         */
        public void setDesc( String szData )
        {
            if( szData != null ){
                _szDesc = szData;
                _bDescNull = false;
            }
        }

        public void setAccuracy( double lData )
        {
            _lAccuracy = lData;
            _bAccuracyNull = false;
        }

        public void setHeight( double lData )
        {
            _lHeight = lData;
            _bHeightNull = false;
        }

        /**
         * The value stays a double end to end; getLastCertificate returns it unchanged.
         */
        public void setLastCertificate( double lData )
        {
            _lLastCertificate = lData;
            _bLastCertificateNull = false;
        }

        public void setOrder( long lData )
        {
            _lOrder = lData;
            _bOrderNull = false;
        }

        public void setOptimistLock( long lData )
        {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }

        public long getIdGauge()
        {
            return _lIdGauge;
        }

        public long getType()
        {
            return _lType;
        }

        public long getClassGauge()
        {
            return _lClassGauge;
        }

        public String getDesc()
        {
            return _szDesc;
        }

        public double getAccuracy()
        {
            return _lAccuracy;
        }

        public double getHeight()
        {
            return _lHeight;
        }

        public double getLastCertificate()
        {
            return _lLastCertificate;
        }

        public long getOrder()
        {
            return _lOrder;
        }

        public long getOptimistLock()
        {
            return _lOptimistLock;
        }

        public boolean getIdGaugeIsNull()
        {
            return _bIdGaugeNull;
        }

        public boolean getTypeIsNull()
        {
            return _bTypeNull;
        }

        public boolean getClassGaugeIsNull()
        {
            return _bClassGaugeNull;
        }

        public boolean getDescIsNull()
        {
            return _bDescNull;
        }

        public boolean getAccuracyIsNull()
        {
            return _bAccuracyNull;
        }

        public boolean getHeightIsNull()
        {
            return _bHeightNull;
        }

        public boolean getLastCertificateIsNull()
        {
            return _bLastCertificateNull;
        }

        public boolean getOrderIsNull()
        {
            return _bOrderNull;
        }

        public boolean getOptimistLockIsNull()
        {
            return _bOptimistLockNull;
        }

        public void initIdGauge()
        {
            _lIdGauge = 0;
            _bIdGaugeNull = true;
        }

        public void initType()
        {
            _lType = 0;
            _bTypeNull = true;
        }

        public void initClassGauge()
        {
            _lClassGauge = 0;
            _bClassGaugeNull = true;
        }

        public void initDesc()
        {
            _szDesc = null;
            _bDescNull = true;
        }

        public void initAccuracy()
        {
            _lAccuracy = 0;
            _bAccuracyNull = true;
        }

        public void initHeight()
        {
            _lHeight = 0;
            _bHeightNull = true;
        }

        public void initLastCertificate()
        {
            _lLastCertificate = 0;
            _bLastCertificateNull = true;
        }

        public void initOrder()
        {
            _lOrder = 0;
            _bOrderNull = true;
        }

        public void initOptimistLock()
        {
            _lOptimistLock = 0;
            _bOptimistLockNull = true;
        }

        /**
         * This resets the same nine fields as the single init methods, and must change with them.
         */
        public void initAll()
        {
            _lIdGauge = 0;
            _bIdGaugeNull = true;

            _lType = 0;
            _bTypeNull = true;

            _lClassGauge = 0;
            _bClassGaugeNull = true;

            _szDesc = null;
            _bDescNull = true;

            _lAccuracy = 0;
            _bAccuracyNull = true;

            _lHeight = 0;
            _bHeightNull = true;

            _lLastCertificate = 0;
            _bLastCertificateNull = true;

            _lOrder = 0;
            _bOrderNull = true;

            _lOptimistLock = 0;
            _bOptimistLockNull = true;
        }
    }
}
