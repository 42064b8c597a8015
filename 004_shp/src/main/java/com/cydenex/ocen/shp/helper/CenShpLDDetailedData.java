/*
 * Copies a detailed management request into a flat value object. The request-taking constructor
 * reads the process, before, after and detail groups field by field. It then turns each indexed
 * fact, comment and document-distribution entry into an instance of a matching inner class and
 * stores the three results as Vectors. Stored values sit beside boolean flags that start true, are
 * cleared by a setter and are set again by an init method, so a caller can tell an unset value
 * from a stored zero, false or null. Getters return only the raw value, so callers must ask the
 * IsNull method first.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpLDDetailedManagementRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/**
 *
 * Description:  This is the valuebean class about Bills of Laden Detailed data.
 *
 */
public class CenShpLDDetailedData
{
  private CenShpLDDetailedFactData detailedFactData = null;
  private CenShpLDDetailedCommentData detailedCommentData = null;
  private CenShpLDDetailedDocDistribData detailedDocDistribData = null;

  /**
   * Leaves every value at its declared default and every flag at true, with the three lists null,
   * so an instance built here reports each field as unset until a setter is called.
   */
  public CenShpLDDetailedData()
  {
  }

  /** This method return the reference to the object CenShpLdDetailedDocDistribData.
   *
   * @return CenShpLDDetailedDocDistribData
   */
  public CenShpLDDetailedDocDistribData getLDDetailedDocDistribData()
  {
    return detailedDocDistribData;
  }

  /**This method return the reference to the object CenShpLDDetailedFactData.
   *
   * @return CenShpLDDetailedFactData
   */
  public CenShpLDDetailedFactData getLDDetailedFactData()
  {
    return detailedFactData;
  }

  /** This method return the reference to the object CenShpLdDetailedCommentData.
   *
   * @return CenShpLDDetailedCommentData
   */
  public CenShpLDDetailedCommentData getLDDetailedCommentData()
  {
    return detailedCommentData;
  }

  /**
   * Set the received request into the class.
   */
  public CenShpLDDetailedData(ICenShpLDDetailedManagementRequest detailedLdManagementRequest) throws InvalidRequest
  {
    // Control runs in a fixed order: the four single groups, then facts, then comments, then
    // document distributions. An exception thrown partway, such as one from Timestamp.valueOf,
    // escapes the constructor, so no partly filled instance reaches the caller.
    CenShpLDDetailedFactData factData = null;
    CenShpLDDetailedCommentData commentData = null;
    CenShpLDDetailedDocDistribData docDistribData = null;
    // The three Vectors are created before any count is read, so a count of zero still yields an
    // empty, non-null list, and the matching list flag ends false rather than true.
    Vector vFacts = new Vector();
    Vector vComments = new Vector();
    Vector vDocDistrib = new Vector();
    ICenShpLDDetailedManagementRequest.Process processRequest = null;
    ICenShpLDDetailedManagementRequest.ProcessBefore processBeforeRequest = null;
    ICenShpLDDetailedManagementRequest.ProcessAfter processAfterRequest = null;
    ICenShpLDDetailedManagementRequest.Detail processDetail = null;
    ICenShpLDDetailedManagementRequest.Fact factRequest = null;
    ICenShpLDDetailedManagementRequest.Comment commentRequest = null;
    ICenShpLDDetailedManagementRequest.DocDistrib   docDistribRequest  = null; 
    // These counts come from the request and bound each loop below; a count of zero or less skips
    // that loop, leaving its Vector empty.
    int iFacts = 0;
    int iComments = 0;
    int iDocDistrib = 0;

    // Each group is fetched once and reused below. All four must be non-null, because the first
    // test on each one dereferences it, and a null group ends the constructor with a
    // NullPointerException.
    processRequest = detailedLdManagementRequest.getProcess();
    processBeforeRequest = detailedLdManagementRequest.getProcessBefore();
    processAfterRequest = detailedLdManagementRequest.getProcessAfter();
    processDetail = detailedLdManagementRequest.getDetail();

    // Each optional field follows one rule: it is copied only when the request value is neither
    // null nor equal to "". Otherwise the setter is not called, and the field keeps its default
    // with its flag still true. Where the value must be a boxed number, as for one passed to a
    // long or double setter after a null test, equals("") is false and only the null test decides.
    // The accessor is called again for each test and for the setter.
    if ((processRequest.getIdProcess() != null) && !(processRequest.getIdProcess().equals("")))
          setIdProcess(processRequest.getIdProcess());
    // The LD flag goes to a String setter, so an empty string is treated the same as an absent
    // value and is never stored.
    if ((processRequest.getLDFlag() != null) && !(processRequest.getLDFlag().equals("")))
         setFlagLD(processRequest.getLDFlag());
    if ((processRequest.getIdVessel() != null) && !(processRequest.getIdVessel().equals("")))
         setIdVessel(processRequest.getIdVessel());
    if ((processRequest.getCargo() != null) && !(processRequest.getCargo().equals("")))
         setCargo(processRequest.getCargo());
    if ((processRequest.getCountry() != null) && !(processRequest.getCountry().equals("")))
         setCountry(processRequest.getCountry());
    if ((processRequest.getPort() != null) && !(processRequest.getPort().equals("")))
         setPort(processRequest.getPort());
    // Volume and scheduled volume reach double setters and are unboxed at the call. A value of
    // zero still passes the test, is stored and clears its flag.
    if ((processRequest.getVolume() != null) && !(processRequest.getVolume().equals("")))
         setVolume(processRequest.getVolume());
    if ((processRequest.getVolumeScheduled() != null) && !processRequest.getVolumeScheduled().equals(""))
         setVolumeScheduled(processRequest.getVolumeScheduled());
    if ((processRequest.getToller() != null) && !(processRequest.getToller().equals("")))
         setToller(processRequest.getToller());
    // The process group's lock value goes to the top-level lock field. The before, after and
    // detail groups each fill their own lock field, so the four lock values stay apart.
    if ((processRequest.getOptimistLock() != null) && !(processRequest.getOptimistLock().equals("")))
         setOptimistLock(processRequest.getOptimistLock());

    // The before group fills the Before fields, plus the cooldown and purge fields that only this
    // group supplies.
    if ((processBeforeRequest.getIdProcLd() != null) && !(processBeforeRequest.getIdProcLd().equals("")))
          setIdProcBefore(processBeforeRequest.getIdProcLd());
    // Timestamp.valueOf accepts only the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
    // throws IllegalArgumentException for any other shape. That unchecked exception is not caught
    // here, and the same holds for every date parsed below.
    if ((processBeforeRequest.getDateBefore() != null) && !(processBeforeRequest.getDateBefore().equals("")))
          setDateBefore(Timestamp.valueOf(processBeforeRequest.getDateBefore()));
    if ((processBeforeRequest.getLaytimeStart() != null) && !(processBeforeRequest.getLaytimeStart().equals("")))
          setLayTimeBefore(Timestamp.valueOf(processBeforeRequest.getLaytimeStart()));
    if ((processBeforeRequest.getTemperature() != null) && !(processBeforeRequest.getTemperature().equals("")))
        setTemperatureBefore(processBeforeRequest.getTemperature());
    if ((processBeforeRequest.getSteamTemp() != null) && !(processBeforeRequest.getSteamTemp().equals("")))
        setSteamTempBefore(processBeforeRequest.getSteamTemp());
    if ((processBeforeRequest.getLiquidTemp() != null) && !(processBeforeRequest.getLiquidTemp().equals("")))
        setLiquidTempBefore(processBeforeRequest.getLiquidTemp());
    if ((processBeforeRequest.getPressure() != null) && !(processBeforeRequest.getPressure().equals("")))
        setPressureBefore(processBeforeRequest.getPressure());
    // The two manual cooldown values are checked only for null, with no empty-string test. They
    // are unboxed into boolean setters, so a present false is stored and clears its flag.
    if(null != processBeforeRequest.getManualVolCooldown()){
    	setManualVolCoolDown(processBeforeRequest.getManualVolCooldown());
    }
    if(null != processBeforeRequest.getManualEneCooldown()){
    	setManualEneCoolDown(processBeforeRequest.getManualEneCooldown());
    }
    // Cooldown volume, mass, energy and scheduled volume reach double setters, each stored only
    // when the request value is present.
    if ((processBeforeRequest.getCooldownVolume() != null) && !(processBeforeRequest.getCooldownVolume().equals("")))
        setCooldownVolume(processBeforeRequest.getCooldownVolume());
    if ((processBeforeRequest.getCooldownMass() != null) && !(processBeforeRequest.getCooldownMass().equals("")))
        setCooldownMass(processBeforeRequest.getCooldownMass());
    if ((processBeforeRequest.getCooldownEnergy() != null) && !(processBeforeRequest.getCooldownEnergy().equals("")))
        setCooldownEnergy(processBeforeRequest.getCooldownEnergy());
    if ((processBeforeRequest.getCooldownVolumeScheduled() != null) && !(processBeforeRequest.getCooldownVolumeScheduled().equals("")))
        setCooldownVolumeScheduled(processBeforeRequest.getCooldownVolumeScheduled());
    if ((processBeforeRequest.getOptimistLock() != null) && !(processBeforeRequest.getOptimistLock().equals("")))
          setOptimistLockBefore(processBeforeRequest.getOptimistLock());
    // Purge start and end are parsed like the other dates. Apart from setBeginPurge, the purge
    // setters called here are private, so within this class this constructor is their only caller.
    if ((processBeforeRequest.getBeginPurge() != null) && !(processBeforeRequest.getBeginPurge().equals("")))
          setBeginPurge(Timestamp.valueOf(processBeforeRequest.getBeginPurge()));
    if ((processBeforeRequest.getEndPurge() != null) && !(processBeforeRequest.getEndPurge().equals("")))
          setEndPurge(Timestamp.valueOf(processBeforeRequest.getEndPurge()));
    if ((processBeforeRequest.getNgPurge() != null) && !(processBeforeRequest.getNgPurge().equals("")))
          setNgPurge(processBeforeRequest.getNgPurge());
    if ((processBeforeRequest.getFinalTempPurge() != null) && !(processBeforeRequest.getFinalTempPurge().equals("")))
          setFinalTempPurgePurge(processBeforeRequest.getFinalTempPurge());
    // The final purge pressure goes to a long setter, unlike the values passed to setNgPurge and
    // setFinalTempPurgePurge, which are doubles.
    if ((processBeforeRequest.getFinalPressurePurge() != null) && !(processBeforeRequest.getFinalPressurePurge().equals("")))
          setFinalPressure_purge(processBeforeRequest.getFinalPressurePurge());

    // The after group fills only the After fields and its own lock. It carries no cooldown or
    // purge values, so those come from the before group alone.
    if ((processAfterRequest.getIdProcLd() != null) && !(processAfterRequest.getIdProcLd().equals("")))
          setIdProcAfter(processAfterRequest.getIdProcLd());
    // DateAfter and LaytimeEnd go through Timestamp.valueOf with the same format rule and the same
    // uncaught exception as the before dates.
    if ((processAfterRequest.getDateAfter() != null) && !(processAfterRequest.getDateAfter().equals("")))
          setDateAfter(Timestamp.valueOf(processAfterRequest.getDateAfter()));
    if ((processAfterRequest.getLaytimeEnd() != null) && !(processAfterRequest.getLaytimeEnd().equals("")))
          setLayTimeAfter(Timestamp.valueOf(processAfterRequest.getLaytimeEnd()));
    if ((processAfterRequest.getTemperature() != null) && !(processAfterRequest.getTemperature().equals("")))
          setTemperatureAfter(processAfterRequest.getTemperature());
    if ((processAfterRequest.getSteamTemp() != null) && !(processAfterRequest.getSteamTemp().equals("")))
          setSteamTempAfter(processAfterRequest.getSteamTemp());
    if ((processAfterRequest.getLiquidTemp() != null) && !(processAfterRequest.getLiquidTemp().equals("")))
          setLiquidTempAfter(processAfterRequest.getLiquidTemp());
    if ((processAfterRequest.getPressure() != null) && !(processAfterRequest.getPressure().equals("")))
          setPressureAfter(processAfterRequest.getPressure());
    if ((processAfterRequest.getOptimistLock() != null) && !(processAfterRequest.getOptimistLock().equals("")))
          setOptimistLockAfter(processAfterRequest.getOptimistLock());

    // Detail values that pass the test are stored unchanged, with no trimming or case change. For
    // example, a string of two spaces is not equal to "", so it is kept as a real value and clears
    // its flag.
    if ((processDetail.getIdLdDetail() != null) && !(processDetail.getIdLdDetail().equals("")))
          setIdLdDetail(processDetail.getIdLdDetail());
    if ((processDetail.getLandingNumber() != null) && !(processDetail.getLandingNumber().equals("")))
          setLandingNumber(processDetail.getLandingNumber());
    // Landing and charter dates are the only detail values parsed as Timestamps; a malformed one
    // aborts the whole constructor.
    if ((processDetail.getLandingDate() != null) && !(processDetail.getLandingDate().equals("")))
          setLandingDate(Timestamp.valueOf(processDetail.getLandingDate()));
    if ((processDetail.getCharterDate() != null) && !(processDetail.getCharterDate().equals("")))
          setCharterDate(Timestamp.valueOf(processDetail.getCharterDate()));
    if ((processDetail.getConsignee() != null) && !(processDetail.getConsignee().equals("")))
          setConsignee(processDetail.getConsignee());
    if ((processDetail.getConsignor() != null) && !(processDetail.getConsignor().equals("")))
          setConsignor(processDetail.getConsignor());
    if ((processDetail.getCharterer() != null) && !(processDetail.getCharterer().equals("")))
          setCharterer(processDetail.getCharterer());
    if ((processDetail.getShipper() != null) && !(processDetail.getShipper().equals("")))
          setShipper(processDetail.getShipper());
    if ((processDetail.getFlag() != null) && !(processDetail.getFlag().equals("")))
          setFlag(processDetail.getFlag());
    if ((processDetail.getMaster() != null) && !(processDetail.getMaster().equals("")))
          setMaster(processDetail.getMaster());
    if ((processDetail.getTerminalRepresentative() != null) && !(processDetail.getTerminalRepresentative().equals("")))
          setTerminalRepresentative(processDetail.getTerminalRepresentative());
    if ((processDetail.getIndependentSurveyor() != null) && !(processDetail.getIndependentSurveyor().equals("")))
          setIndependentSurveyor(processDetail.getIndependentSurveyor());
    if ((processDetail.getPrevCountry() != null) && !(processDetail.getPrevCountry().equals("")))
          setPrevCountry(processDetail.getPrevCountry());
    if ((processDetail.getNextCountry() != null) && !(processDetail.getNextCountry().equals("")))
          setNextCountry(processDetail.getNextCountry());
    if ((processDetail.getPrevPort() != null) && !(processDetail.getPrevPort().equals("")))
          setPrevPort(processDetail.getPrevPort());
    if ((processDetail.getNextPort() != null) && !(processDetail.getNextPort().equals("")))
          setNextPort(processDetail.getNextPort());
    if ((processDetail.getScac() != null) && !(processDetail.getScac().equals("")))
          setSCAC(processDetail.getScac());
    // The NProcess value reaches a String setter, while arrival status below reaches a long
    // setter, so values from the same group are typed differently.
    if ((processDetail.getNProcess() != null) && !(processDetail.getNProcess().equals("")))
          setNProcess(processDetail.getNProcess());
    if ((processDetail.getArrivalStatus() != null) && !(processDetail.getArrivalStatus().equals("")))
          setArrivalSt(processDetail.getArrivalStatus());
    if ((processDetail.getProductionPlan() != null) && !(processDetail.getProductionPlan().equals("")))
          setProductionPlan(processDetail.getProductionPlan());
    if ((processDetail.getMobile() != null) && !(processDetail.getMobile().equals("")))
          setMobile(processDetail.getMobile());
    if ((processDetail.getExtension() != null) && !(processDetail.getExtension().equals("")))
          setExtension(processDetail.getExtension());
    // Pilot and connection times go to long setters, so they are kept as numbers and are not
    // parsed as timestamps.
    if ((processDetail.getPilotTime() != null) && !(processDetail.getPilotTime().equals("")))
          setPilotTime(processDetail.getPilotTime());
    if ((processDetail.getConnectionTime() != null) && !(processDetail.getConnectionTime().equals("")))
          setConnectionTime(processDetail.getConnectionTime());
    if ((processDetail.getSurveyor() != null) && !(processDetail.getSurveyor().equals("")))
          setSurveyor(processDetail.getSurveyor());
    if ((processDetail.getNotes() != null) && !(processDetail.getNotes().equals("")))
          setNotes(processDetail.getNotes());
    if ((processDetail.getOptimistLock() != null) && !(processDetail.getOptimistLock().equals("")))
          setOptimistLockDetail(processDetail.getOptimistLock());

    // Facts are read by index from 0 to count minus 1 and appended in that order, so position i in
    // the stored list matches index i in the request.
    iFacts = detailedLdManagementRequest.getFactCount();
    for (int i = 0; i < iFacts; i++)
    {
        // The inner classes are not static, so this new binds each element to the instance under
        // construction. Code outside this class would need outerInstance.new
        // CenShpLDDetailedFactData().
        factData = new CenShpLDDetailedFactData();
        factRequest = detailedLdManagementRequest.getFact(i);

        // Fact fields use the same null-and-empty rule. A skipped field leaves its flag true
        // inside that one element only.
        if ((factRequest.getIdFact() != null) && !(factRequest.getIdFact().equals("")))
              factData.setIdFact(factRequest.getIdFact());
        if ((factRequest.getFactType() != null) && !(factRequest.getFactType().equals("")))
              factData.setFactType(factRequest.getFactType());
        // Actual and schedule dates are parsed with Timestamp.valueOf, so one badly formatted date
        // in any fact aborts the whole constructor.
        if ((factRequest.getActualDate() != null) && !(factRequest.getActualDate().equals("")))
              factData.setActualDate(Timestamp.valueOf(factRequest.getActualDate()));
        if ((factRequest.getScheduleDate() != null) && !(factRequest.getScheduleDate().equals("")))
              factData.setScheduleDate(Timestamp.valueOf(factRequest.getScheduleDate()));
        if ((factRequest.getDiff() != null) && !(factRequest.getDiff().equals("")))
              factData.setDiff(factRequest.getDiff());
        if ((factRequest.getRemark() != null) && !(factRequest.getRemark().equals("")))
              factData.setRemark(factRequest.getRemark());
        if ((factRequest.getOptimistLock() != null) && !(factRequest.getOptimistLock().equals("")))
              factData.setOptimistLock(factRequest.getOptimistLock());

        // The element is appended whether or not any field was copied, so a fact with every field
        // absent still occupies its slot, with all its flags true.
        vFacts.addElement(factData);
    }
    // The Vector itself is stored, not a copy, so it is the same object later returned by
    // getDetailedFactList.
    setDetailedFactList(vFacts);

    // Comment entries follow the same index-ordered loop, with one fresh element per index.
    iComments = detailedLdManagementRequest.getCommentCount();
    for (int i = 0; i < iComments; i++)
    {
        commentData = new CenShpLDDetailedCommentData();
        commentRequest = detailedLdManagementRequest.getComment(i);

        // Order reaches a long setter, while entity code and text stay Strings. An absent value
        // leaves only that element's flag true.
        if ((commentRequest.getOrder() != null) && !(commentRequest.getOrder().equals("")))
              commentData.setOrder(commentRequest.getOrder());
        if ((commentRequest.getEntityCode()!= null) && !(commentRequest.getEntityCode().equals("")))
              commentData.setEntityCode(commentRequest.getEntityCode());
        if ((commentRequest.getObsText() != null) && !(commentRequest.getObsText().equals("")))
              commentData.setObsText(commentRequest.getObsText());

        vComments.addElement(commentData);
    }
    setDetailedCommentList(vComments);

    // Document-distribution entries are built the same way. NOriginal and NCopies reach long
    // setters, while DocType stays a String.
    iDocDistrib = detailedLdManagementRequest.getDocDistribCount();
    for (int i = 0; i < iDocDistrib; i++)
    {
        docDistribData = new CenShpLDDetailedDocDistribData();
        docDistribRequest = detailedLdManagementRequest.getDocDistrib(i);

        if ((docDistribRequest.getDocType() != null) && !(docDistribRequest.getDocType().equals("")))
              docDistribData.setDocType(docDistribRequest.getDocType());
        if ((docDistribRequest.getNOriginal()!= null) && !(docDistribRequest.getNOriginal().equals("")))
              docDistribData.setNOriginal(docDistribRequest.getNOriginal());
        if ((docDistribRequest.getNCopies() != null) && !(docDistribRequest.getNCopies().equals("")))
              docDistribData.setNCopies(docDistribRequest.getNCopies());

       vDocDistrib.addElement(docDistribData);
    }
    // After this call all three list flags are false, since each Vector is non-null even when
    // empty.
    setDetailedDocDistribList(vDocDistrib);

  }

  /**
   * Holds one fact entry. Each value has a flag that starts true, is cleared by its setter and is
   * set back by its init method or initAll. As a non-static inner class, it always belongs to an
   * enclosing CenShpLDDetailedData instance.
   */
  public class CenShpLDDetailedFactData
  {
    /**
     * A value of 0 alone does not show whether an id was set, so read getIdFactIsNull before
     * trusting getIdFact.
     */
    private long _lIdFact = 0;
    private boolean _bIdFactNull = true;
    private long _lFactType = 0;
    private boolean _bFactTypeNull = true;
    private Timestamp _tsActualDate = null;
    private boolean _bActualDateNull = true;
    private Timestamp _tsScheduleDate  = null;
    private boolean _bScheduleDateNull = true;
    private long _lDiff = 0;
    private boolean _bDiffNull = true;
    private String _szRemark = null;
    private boolean _bRemarkNull = true;
    private long _lOptimistLock = 0;
    private boolean _bOptimistLockNull = true;

    /**
     * Numeric setters accept any value, including 0, and always clear the flag. For example,
     * setIdFact(0) reports a set id of zero.
     */
    public void setIdFact(long lData)
    {
      _lIdFact = lData;
      _bIdFactNull = false;
    }

    public void setFactType(long lData)
    {
      _lFactType = lData;
      _bFactTypeNull = false;
    }

    /**
     * A null argument is ignored: setActualDate(null) leaves the previous date and flag as they
     * were. Only initActualDate or initAll return the date to null.
     */
    public void setActualDate(Timestamp tsData)
    {
      if (tsData != null)
      {
        _tsActualDate = tsData;
        _bActualDateNull = false;
      }
    }

    public void setScheduleDate(Timestamp tsData)
    {
      if (tsData != null)
      {
        _tsScheduleDate = tsData;
        _bScheduleDateNull = false;
      }
    }

    public void setDiff(long lData)
    {
      _lDiff = lData;
      _bDiffNull = false;
    }

    /**
     * setRemark(null) changes nothing. An empty string, however, would be stored and would count
     * as set.
     */
    public void setRemark(String szData)
    {
      if (szData != null)
      {
        _szRemark = szData;
        _bRemarkNull = false;
      }
    }

    public void setOptimistLock(long lData)
    {
      _lOptimistLock = lData;
      _bOptimistLockNull = false;
    }

    /**
     * Getters return the stored value whatever its flag, so an unset id reads as 0 and an unset
     * date or remark reads as null.
     */
    public long getIdFact()
    {
      return _lIdFact;
    }

    public long getFactType()
    {
      return _lFactType;
    }

    public Timestamp getActualDate()
    {
      return _tsActualDate;
    }

    public Timestamp getScheduleDate()
    {
      return _tsScheduleDate;
    }

    public long getDiff()
    {
      return _lDiff;
    }

    public String getRemark()
    {
      return _szRemark;
    }

    public long getOptimistLock()
    {
      return _lOptimistLock;
    }

    /**
     * The IsNull methods expose the flags: true means the value was never set or has been reset
     * since.
     */
    public boolean getIdFactIsNull()
    {
      return _bIdFactNull;
    }
    public boolean getFactTypeIsNull()
    {
      return _bFactTypeNull;
    }
    public boolean getActualDateIsNull()
    {
      return _bActualDateNull;
    }
    public boolean getScheduleDateIsNull()
    {
      return _bScheduleDateNull;
    }
    public boolean getDiffIsNull()
    {
      return _bDiffNull;
    }
    public boolean getRemarkIsNull()
    {
      return _bRemarkNull;
    }
    public boolean getOptimistLockIsNull()
    {
      return _bOptimistLockNull;
    }

    /**
     * Each init method restores one value to its declared default and sets its flag, undoing one
     * setter call.
     */
    public void initIdFact()
    {
      _lIdFact = 0;
      _bIdFactNull = true;
    }

    public void initFactType()
    {
      _lFactType = 0;
      _bFactTypeNull = true;
    }

    public void initActualDate()
    {
      _tsActualDate = null;
      _bActualDateNull = true;
    }

    public void initScheduleDate()
    {
      _tsScheduleDate = null;
      _bScheduleDateNull = true;
    }

    public void initDiff()
    {
      _lDiff = 0;
      _bDiffNull = true;
    }

    public void initRemark()
    {
      _szRemark = null;
      _bRemarkNull = true;
    }

    public void initOptimistLock()
    {
      _lOptimistLock = 0;
      _bOptimistLockNull = true;
    }

    /**
     * Resets every value and flag of this entry at once, leaving it in the same state as a freshly
     * built instance.
     */
    public void initAll()
    {
      _lIdFact = 0;
      _lFactType = 0;
      _tsActualDate = null;
      _tsScheduleDate = null;
      _lDiff = 0;
      _szRemark = null;
      _lOptimistLock = 0;

      _bIdFactNull = true;
      _bFactTypeNull = true;
      _bActualDateNull = true;
      _bScheduleDateNull = true;
      _bDiffNull = true;
      _bRemarkNull = true;
      _bOptimistLockNull = true;
    }
  }

  /**
   * Holds one comment entry with the same value-and-flag pattern. Order is a long, while entity
   * code and text are Strings that only a non-null argument can set.
   */
  public class CenShpLDDetailedCommentData
  {
    private long _lOrder= 0;
    private boolean _bOrderNull = true;
    private String _szEntityCode = null;
    private boolean _bEntityCodeNull = true;
    private String _szObsText = null;
    private boolean _bObsTextNull = true;

    /**
     * setOrder(0) still marks the order as present, so code that sorts or filters by order should
     * test getOrderIsNull rather than compare with 0.
     */
    public void setOrder(long lData)
    {
      _lOrder = lData;
      _bOrderNull = false;
    }
    public void setEntityCode(String szData)
    {
      if (szData != null)
      {
        _szEntityCode = szData;
        _bEntityCodeNull = false;
      }
    } 

    public void setObsText(String szData)
    {
      if (szData != null)
      {
        _szObsText = szData;
        _bObsTextNull = false;
      }
    }

    public long getOrder()
    {
      return _lOrder;
    }

    public String getEntityCode()
    {
      return _szEntityCode;
    }

    public String getObsText()
    {
      return _szObsText;
    }

    public boolean getOrderIsNull()
    {
      return _bOrderNull;
    }

    public boolean getEntityCodeIsNull()
    {
      return _bEntityCodeNull;
    }

    public boolean getObsTextIsNull()
    {
      return _bObsTextNull;
    }

    public void initOrder()
    {
      _lOrder = 0;
      _bOrderNull = true;
    }

    public void initEntityCode()
    {
      _szEntityCode = null;
      _bEntityCodeNull = true;
    }

    public void initObsText()
    {
      _szObsText = null;
      _bObsTextNull = true;
    }

    /**
     * Resets all three pairs. Each pair is independent, so the order of these assignments has no
     * effect.
     */
    public void initAll()
    {
      _lOrder = 0;
      _bOrderNull = true;
      _szObsText = null;
      _bObsTextNull = true;
      _szEntityCode = null;
      _bEntityCodeNull = true;
    }
  }

  /**
   * Holds one document-distribution entry: a String document type and two long counts, each with
   * its own flag.
   */
  public class CenShpLDDetailedDocDistribData
  {
    private  String _szDocType = null;
    private boolean _bDocTypeNull = true;
    private long _lNOriginal = 0;
    private boolean _bNOriginalNull = true;
    private long _lNCopies = 0;
    private boolean _bNCopiesNull = true;

    /**
     * A null document type is ignored, leaving any earlier type and its flag unchanged.
     */
    public void setDocType (String szData)
    {
      if (szData != null)
      {
        _szDocType = szData;
        _bDocTypeNull = false;
      }
    }

    /**
     * Counts are stored without a range check, so zero or a negative number is kept and clears the
     * flag.
     */
    public void setNOriginal (long lData)
    {
      _lNOriginal = lData;
      _bNOriginalNull = false;
    }

    public void setNCopies (long lData)
    {
      _lNCopies = lData;
      _bNCopiesNull = false;
    }

    public String getDocType ()
    {
      return _szDocType;
    }

    public long getNOriginal ()
    {
      return _lNOriginal;
    }

    public long getNCopies ()
    {
      return _lNCopies;
    }

    public boolean getDocTypeIsNull ()
    {
      return _bDocTypeNull;
    }

    public boolean getNOriginalIsNull ()
    {
      return _bNOriginalNull;
    }

    public boolean getNCopiesIsNull ()
    {
      return _bNCopiesNull;
    }

    public void initDocType ()
    {
      _szDocType = null;
      _bDocTypeNull = true;
    }

    public void initNOriginal ()
    {
      _lNOriginal = 0;
      _bNOriginalNull = true;
    }

    public void initNCopies ()
    {
      _lNCopies = 0;
      _bNCopiesNull = true;
    }

    public void initAll ()
    {
      _szDocType = null;
      _lNOriginal = 0;
      _lNCopies = 0;

      _bDocTypeNull = true;
      _bNOriginalNull = true;
      _bNCopiesNull = true;
    }

  }

  /**
   * Top-level values from the process group. Each is paired with a flag that stays true until the
   * matching setter runs, since the getter alone cannot tell an unset 0 from a stored 0.
   */
  private long _lIdProcess = 0;
  private boolean _bIdProcessNull = true;
  private String _szFlagLD = null;
  private boolean _bFlagLDNull = true;
  private long _lIdVessel = 0;
  private boolean _bIdVesselNull = true;
  private String _szCargo = null;
  private boolean _bCargoNull = true;
  private String _szCountry = null;
  private boolean _bCountryNull = true;
  private long _lPort = 0;
  private boolean _bPortNull = true;
  /**
   * Volumes are doubles, while the id, port and toller values are longs.
   */
  private double _dVolume = 0;
  private boolean _bVolumeNull = true;
  private double _dVolumeScheduled = 0;
  private boolean _bVolumeScheduledNull = true;
  private long _lToller = 0;
  private boolean _bTollerNull = true;
  /**
   * The lock fields for process, before, after and detail are separate, so each group's lock value
   * is kept on its own.
   */
  private long _lOptimistLock = 0;
  private boolean _bOptimistLockNull = true;
  private long _lIdProcBefore = 0;
  private boolean _bIdProcBeforeNull = true;
  private long _lIdProcAfter = 0;
  private boolean _bIdProcAfterNull = true;
  private Timestamp _tsDateBefore = null;
  private boolean _bDateBeforeNull = true;
  private Timestamp _tsDateAfter = null;
  private boolean _bDateAfterNull = true;
  private Timestamp _tsLayTimeBefore = null;
  private boolean _bLayTimeBeforeNull = true;
  private Timestamp _tsLayTimeAfter = null;
  private boolean _bLayTimeAfterNull = true;
  private double _dTemperatureBefore = 0;
  private boolean _bTemperatureBeforeNull = true;
  private double _dTemperatureAfter = 0;
  private boolean _bTemperatureAfterNull = true;
  private double _dSteamTempBefore = 0;
  private boolean _bSteamTempBeforeNull = true;
  private double _dSteamTempAfter = 0;
  private boolean _bSteamTempAfterNull = true;
  private double _dLiquidTempBefore = 0;
  private boolean _bLiquidTempBeforeNull = true;
  private double _dLiquidTempAfter = 0;
  private boolean _bLiquidTempAfterNull = true;
  private double _dPressureBefore = 0;
  private boolean _bPressureBeforeNull = true;
  private double _dPressureAfter = 0;
  private boolean _bPressureAfterNull = true;
  private double _dCooldownVolume = 0;
  private boolean _bCooldownVolumeNull = true;
  /**
   * The manual cooldown values are booleans with their own flags. False is both the default and a
   * storable value, so only the flag tells them apart.
   */
  private boolean _bManualVolCoolDown = false;
  private boolean _bManualVolCoolDownNull = true;
  private boolean _bManualEneCoolDown = false;
  private boolean _bManualEneCoolDownNull = true;
  private double _dCooldownMass = 0;
  private boolean _bCooldownMassNull = true;
  private double _dCooldownEnergy = 0;
  private boolean _bCooldownEnergyNull = true;
  private double _dCooldownVolumeScheduled = 0;
  private boolean _bCooldownVolumeScheduledNull = true;
  private long _lOptimistLockBefore = 0;
  private boolean _bOptimistLockBeforeNull = true;
  private long _lOptimistLockAfter = 0;
  private boolean _bOptimistLockAfterNull = true;
  private long _lIdLdDetail = 0;
  private boolean _bIdLdDetailNull = true;
  private String _szLandingNumber = null;
  private boolean _bLandingNumberNull = true;
  private Timestamp _tsLandingDate = null;
  private boolean _bLandingDateNull = true;
  private Timestamp _tsCharterDate = null;
  private boolean _bCharterDateNull = true;
  private String _szConsignee = null;
  private boolean _bConsigneeNull = true;
  private String _szConsignor = null;
  private boolean _bConsignorNull = true;
  private String _szCharterer = null;
  private boolean _bChartererNull = true;
  private String _szShipper = null;
  private boolean _bShipperNull = true;
  private String _szFlag = null;
  private boolean _bFlagNull = true;
  private String _szMaster = null;
  private boolean _bMasterNull = true;
  private String _szTerminalRepresentative = null;
  private boolean _bTerminalRepresentativeNull = true;
  private String _szIndependentSurveyor = null;
  private boolean _bIndependentSurveyorNull = true;
  private String _szPrevCountry = null;
  private boolean _bPrevCountryNull = true;
  private String _szNextCountry = null;
  private boolean _bNextCountryNull = true;
  private String _szPrevPort = null;
  private boolean _bPrevPortNull = true;
  private String _szNextPort = null;
  private boolean _bNextPortNull = true;
  private String _szSCAC = null;
  private boolean _bSCACNull = true;
  private String _szNProcess = null;
  private boolean _bNProcessNull = true;
  private long _lArrivalSt = 0;
  private boolean _bArrivalStNull = true;
  private String _szProductionPlan = null;
  private boolean _bProductionPlanNull = true;
  private String _szMobile = null;
  private boolean _bMobileNull = true;
  private String _szExtension = null;
  private boolean _bExtensionNull = true;
  private long _lPilotTime = 0;
  private boolean _bPilotTimeNull = true;
  private long _lConnectionTime = 0;
  private boolean _bConnectionTimeNull = true;
  private String _szSurveyor = null;
  private boolean _bSurveyorNull = true;
  private String _szNotes = null;
  private boolean _bNotesNull = true;
  private long _lOptimistLockDetail = 0;
  private boolean _bOptimistLockDetailNull = true;

  /**
   * Raw Vectors that the request constructor fills with CenShpLDDetailedFactData,
   * CenShpLDDetailedCommentData and CenShpLDDetailedDocDistribData elements respectively. The
   * public setters accept any Vector, so element types are not enforced here.
   */
  private Vector _vDetailedFactList = null;
  private boolean _bDetailedFactListNull = true;
  private Vector _vDetailedCommentList = null;
  private boolean _bDetailedCommentListNull = true;
  private Vector _vDetailedDocDistribList = null;
  private boolean _bDetailedDocDistribListNull = true;
  //THESE FILDS are for the Purge
  private Timestamp _tsbegin_purge = null;
  private boolean _bbegin_purgeNull = true;
  private Timestamp _tsend_purge = null;
  private boolean _bend_purgeNull = true;
  private double _dng_purge = 0;
  private boolean _bng_purgeNull = true;
  private double _dfinal_temp_purge = 0;
  private boolean _bfinal_temp_purgeNull = true;
  /**
   * Final purge pressure is a long, unlike the double purge values declared above it.
   */
  private long _lfinal_pressure_purge = 0;
  private boolean _bfinal_pressure_purgeNull = true;


  /**
   * Numeric setters store the argument as given and always clear the flag. For example, after
   * setIdProcess(0), getIdProcess returns 0 and getIdProcessIsNull returns false.
   */
  public void setIdProcess(long lData)
  {
    _lIdProcess = lData;
    _bIdProcessNull = false;
  }

  /**
   * String setters ignore null, keeping any previous value and flag. An empty string is not tested
   * here and would be stored, though the request constructor never passes one.
   */
  public void setFlagLD(String szData)
  {
    if (szData != null)
    {
      _szFlagLD = szData;
      _bFlagLDNull = false;
    }
  }

  public void setIdVessel(long lData)
  {
    _lIdVessel = lData;
    _bIdVesselNull = false;
  }

  public void setCargo(String szData)
  {
    if (szData != null)
    {
      _szCargo = szData;
      _bCargoNull = false;
    }
  }

  public void setCountry(String szData)
  {
    if (szData != null)
    {
      _szCountry = szData;
      _bCountryNull = false;
    }
  }

  public void setPort(long lData)
  {
    _lPort = lData;
    _bPortNull = false;
  }

  public void setVolume(double dData)
  {
    _dVolume = dData;
    _bVolumeNull = false;
  }

  public void setVolumeScheduled(double dData)
  {
    _dVolumeScheduled = dData;
    _bVolumeScheduledNull = false;
  }
  public void setToller(long lData)
  {
    _lToller = lData;
    _bTollerNull = false;
  }
  
  /**
   * Holds the process group's lock value, separate from the before, after and detail locks.
   */
  public void setOptimistLock(long lData)
  {
    _lOptimistLock = lData;
    _bOptimistLockNull = false;
  }

  public void setIdProcBefore(long lData)
  {
    _lIdProcBefore = lData;
    _bIdProcBeforeNull = false;
  }

  public void setIdProcAfter(long lData)
  {
    _lIdProcAfter = lData;
    _bIdProcAfterNull = false;
  }

  /**
   * Timestamp setters share the null guard, so clearing a date needs the matching init method.
   */
  public void setDateBefore(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsDateBefore = tsData;
      _bDateBeforeNull = false;
    }
  }

  public void setDateAfter(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsDateAfter = tsData;
      _bDateAfterNull = false;
    }
  }

  public void setLayTimeBefore(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsLayTimeBefore = tsData;
      _bLayTimeBeforeNull = false;
    }
  }

  public void setLayTimeAfter(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsLayTimeAfter = tsData;
      _bLayTimeAfterNull = false;
    }
  }

  public void setTemperatureBefore(double dData)
  {
    _dTemperatureBefore = dData;
    _bTemperatureBeforeNull = false;
  }

  public void setTemperatureAfter(double dData)
  {
    _dTemperatureAfter = dData;
    _bTemperatureAfterNull = false;
  }

  public void setSteamTempBefore(double dData)
  {
    _dSteamTempBefore = dData;
    _bSteamTempBeforeNull = false;
  }

  public void setSteamTempAfter(double dData)
  {
    _dSteamTempAfter = dData;
    _bSteamTempAfterNull = false;
  }

  public void setLiquidTempBefore(double dData)
  {
    _dLiquidTempBefore = dData;
    _bLiquidTempBeforeNull = false;
  }

  public void setLiquidTempAfter(double dData)
  {
    _dLiquidTempAfter = dData;
    _bLiquidTempAfterNull = false;
  }

  public void setPressureBefore(double dData)
  {
    _dPressureBefore = dData;
    _bPressureBeforeNull = false;
  }

  public void setPressureAfter(double dData)
  {
    _dPressureAfter = dData;
    _bPressureAfterNull = false;
  }

  public void setCooldownVolume(double dData)
  {
    _dCooldownVolume = dData;
    _bCooldownVolumeNull = false;
  }

  public void setCooldownMass(double dData)
  {
    _dCooldownMass = dData;
    _bCooldownMassNull = false;
  }

  public void setCooldownEnergy(double dData)
  {
    _dCooldownEnergy = dData;
    _bCooldownEnergyNull = false;
  }

  /**
   * Stores the boolean and clears the flag, so passing false still marks the value as present.
   */
  public void setManualVolCoolDown(boolean lData)
  {
	  _bManualVolCoolDown = lData;
	  _bManualVolCoolDownNull = false;
  }

  public void setManualEneCoolDown(boolean lData)
  {
	  _bManualEneCoolDown = lData;
	  _bManualEneCoolDownNull = false;
  }

  public void setCooldownVolumeScheduled(double dData)
  {
    _dCooldownVolumeScheduled = dData;
    _bCooldownVolumeScheduledNull = false;
  }

  public void setOptimistLockBefore(long lData)
  {
    _lOptimistLockBefore = lData;
    _bOptimistLockBeforeNull = false;
  }

  public void setOptimistLockAfter(long lData)
  {
    _lOptimistLockAfter = lData;
    _bOptimistLockAfterNull = false;
  }

  public void setIdLdDetail(long lData)
  {
    _lIdLdDetail = lData;
    _bIdLdDetailNull = false;
  }

  public void setLandingNumber(String szData)
  {
    if (szData != null)
    {
      _szLandingNumber = szData;
      _bLandingNumberNull = false;
    }
  }

  public void setLandingDate(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsLandingDate = tsData;
      _bLandingDateNull = false;
    }
  }

  public void setCharterDate(Timestamp tsData)
  {
    if (tsData != null)
    {
      _tsCharterDate = tsData;
      _bCharterDateNull = false;
    }
  }

  public void setConsignee(String szData)
  {
    if (szData != null)
    {
      _szConsignee = szData;
      _bConsigneeNull = false;
    }
  }

  public void setConsignor(String szData)
  {
    if (szData != null)
    {
      _szConsignor = szData;
      _bConsignorNull = false;
    }
  }

  public void setCharterer(String szData)
  {
    if (szData != null)
    {
      _szCharterer = szData;
      _bChartererNull = false;
    }
  }

  public void setShipper(String szData)
  {
    if (szData != null)
    {
      _szShipper = szData;
      _bShipperNull = false;
    }
  }

  public void setFlag(String szData)
  {
    if (szData != null)
    {
      _szFlag = szData;
      _bFlagNull = false;
    }
  }

  public void setMaster(String szData)
  {
    if (szData != null)
    {
      _szMaster = szData;
      _bMasterNull = false;
    }
  }

  public void setTerminalRepresentative(String szData)
  {
    if (szData != null)
    {
      _szTerminalRepresentative = szData;
      _bTerminalRepresentativeNull = false;
    }
  }

  public void setIndependentSurveyor(String szData)
  {
    if (szData != null)
    {
      _szIndependentSurveyor = szData;
      _bIndependentSurveyorNull = false;
    }
  }

  public void setPrevCountry(String szData)
  {
    if (szData != null)
    {
      _szPrevCountry = szData;
      _bPrevCountryNull = false;
    }
  }

  public void setNextCountry(String szData)
  {
    if (szData != null)
    {
      _szNextCountry = szData;
      _bNextCountryNull = false;
    }
  }

  public void setPrevPort(String szData)
  {
    if (szData != null)
    {
      _szPrevPort = szData;
      _bPrevPortNull = false;
    }
  }

  public void setNextPort(String szData)
  {
    if (szData != null)
    {
      _szNextPort = szData;
      _bNextPortNull = false;
    }
  }

  public void setSCAC(String szData)
  {
    if (szData != null)
    {
      _szSCAC = szData;
      _bSCACNull = false;
    }
  }

  /**
   * Unlike most String setters here, this one has no null test. setNProcess(null) leaves the value
   * null while getNProcessIsNull returns false.
   */
  public void setNProcess(String szData)
  {
    _szNProcess = szData;
    _bNProcessNull = false;
  }

  /**
   * Arrival status is a long; zero is stored and counts as set.
   */
  public void setArrivalSt(long lData)
  {
    _lArrivalSt =lData;
    _bArrivalStNull = false;
  }

  public void setProductionPlan(String szData)
  {
    if (szData != null) 
    {
      _szProductionPlan = szData;
      _bProductionPlanNull = false;
    }
  }

  public void setMobile(String szData)
  {
    if (szData != null) 
    {
      _szMobile = szData;
      _bMobileNull = false;
    }
  }

  public void setExtension(String szData)
  {
    if (szData != null) 
    {
      _szExtension = szData;
      _bExtensionNull = false;
    }
  }

  /**
   * Pilot and connection times are stored as plain longs, with no unit conversion here.
   */
  public void setPilotTime(long lData)
  {
    _lPilotTime=lData;
    _bPilotTimeNull = false;
  }

  public void setConnectionTime(long lData)
  {
    _lConnectionTime=lData;
    _bConnectionTimeNull = false;
  }

  public void setSurveyor(String szData)
  {
    if (szData != null)
    {
      _szSurveyor = szData;
      _bSurveyorNull = false;
    }
  }

  public void setNotes(String szData)
  {
    if (szData != null)
    {
      _szNotes = szData;
      _bNotesNull = false;
    }
  }

  public void setOptimistLockDetail(long lData)
  {
    _lOptimistLockDetail = lData;
    _bOptimistLockDetailNull = false;
  }

 /**
  * Stores the caller's Vector itself, not a copy, so later changes to that Vector show through
  * getDetailedFactList. A null argument is ignored.
  */
 public void setDetailedFactList(Vector vData)
  {
    if (vData != null)
    {
      _vDetailedFactList = vData;
      _bDetailedFactListNull = false;
    }
  }

  public void setDetailedCommentList(Vector vData)
  {
    if (vData != null)
    {
      _vDetailedCommentList = vData;
      _bDetailedCommentListNull = false;
    }
  }

  public void setDetailedDocDistribList(Vector vData)
  {
    if (vData != null)
    {
      _vDetailedDocDistribList = vData;
      _bDetailedDocDistribListNull = false;
    }
  }

  /**
   * setBeginPurge is public, while the other purge setters are private, so from outside only the
   * begin time can be set directly. Like them, it has no null test, so a null argument is stored
   * and still clears the flag.
   */
  public void setBeginPurge(Timestamp tsData)
  {
    _tsbegin_purge = tsData;
    _bbegin_purgeNull = false;
  }

  private void setEndPurge(Timestamp tsData)
  {
    _tsend_purge = tsData;
    _bend_purgeNull = false;
  }
  private void setNgPurge(double dData)
  {
    _dng_purge = dData;
    _bng_purgeNull = false;
  }
  private void setFinalTempPurgePurge(double dData)
  {
    _dfinal_temp_purge = dData;
    _bfinal_temp_purgeNull = false;
  }
  private void setFinalPressure_purge(long lData)
  {
    _lfinal_pressure_purge = lData;
    _bfinal_pressure_purgeNull = false;
  }



  /**
   * Getters return the field directly and do not read the flag, so check the matching IsNull
   * method before trusting a 0, false or null.
   */
  public long getIdProcess()
  {
    return _lIdProcess;
  }

  public String getFlagLD()
  {
    return _szFlagLD;
  }

  public long getIdVessel()
  {
    return _lIdVessel;
  }

  public String getCargo()
  {
    return _szCargo;
  }

  public String getCountry()
  {
    return _szCountry;
  }

  public long getPort()
  {
    return _lPort;
  }

  public double getVolume()
  {
    return _dVolume;
  }

  public double getVolumeScheduled()
  {
    return _dVolumeScheduled;
  }

  public long getToller()
  {
    return _lToller;
  }

  public long getOptimistLock()
  {
    return _lOptimistLock;
  }

  public long getIdProcBefore()
  {
    return _lIdProcBefore;
  }

  public long getIdProcAfter()
  {
    return _lIdProcAfter;
  }

  public Timestamp getDateBefore()
  {
    return _tsDateBefore;
  }

  public Timestamp getDateAfter()
  {
    return _tsDateAfter;
  }

  public Timestamp getLayTimeBefore()
  {
    return _tsLayTimeBefore;
  }

  public Timestamp getLayTimeAfter()
  {
    return _tsLayTimeAfter;
  }

  public double getTemperatureBefore()
  {
    return _dTemperatureBefore;
  }

  public double getTemperatureAfter()
  {
    return _dTemperatureAfter;
  }

  public double getSteamTempBefore()
  {
    return _dSteamTempBefore;
  }

  public double getSteamTempAfter()
  {
    return _dSteamTempAfter;
  }

  public double getLiquidTempBefore()
  {
    return _dLiquidTempBefore;
  }

  public double getLiquidTempAfter()
  {
    return _dLiquidTempAfter;
  }

  public double getPressureBefore()
  {
    return _dPressureBefore;
  }

  public double getPressureAfter()
  {
    return _dPressureAfter;
  }

  public double getCooldownVolume()
  {
    return _dCooldownVolume;
  }

  public double getCooldownMass()
  {
    return _dCooldownMass;
  }

  public double getCooldownEnergy()
  {
    return _dCooldownEnergy;
  }

  public double getCooldownVolumeScheduled()
  {
    return _dCooldownVolumeScheduled;
  }

  /**
   * Returns false both when the value was never set and when false was stored;
   * getManualVolCoolDownIsNull separates the two cases.
   */
  public boolean getManualVolCoolDown()
  {
	  return _bManualVolCoolDown;
  }
  
  public boolean getManualEneCoolDown()
  {
	  return _bManualEneCoolDown;
  }  
  public long getOptimistLockBefore()
  {
    return _lOptimistLockBefore;
  }

  public long getOptimistLockAfter()
  {
    return _lOptimistLockAfter;
  }

  public long getIdLdDetail()
  {
    return _lIdLdDetail;
  }

  public String getLandingNumber()
  {
    return _szLandingNumber;
  }

  public Timestamp getLandingDate()
  {
    return _tsLandingDate;
  }

  public Timestamp getCharterDate()
  {
    return _tsCharterDate;
  }

  public String getConsignee()
  {
    return _szConsignee;
  }

  public String getConsignor()
  {
    return _szConsignor;
  }

  public String getCharterer()
  {
    return _szCharterer;
  }

  public String getShipper()
  {
    return _szShipper;
  }

  public String getFlag()
  {
    return _szFlag;
  }

  public String getMaster()
  {
    return _szMaster;
  }

  public String getTerminalRepresentative()
  {
    return _szTerminalRepresentative;
  }

  public String getIndependentSurveyor()
  {
    return _szIndependentSurveyor;
  }

  public String getPrevCountry()
  {
    return _szPrevCountry;
  }

  public String getNextCountry()
  {
    return _szNextCountry;
  }

  public String getPrevPort()
  {
    return _szPrevPort;
  }

  public String getNextPort()
  {
    return _szNextPort;
  }

  public String getSCAC()
  {
    return _szSCAC;
  }

  public String getNProcess()
  {
    return _szNProcess;
  }

  public long getArrivalSt()
  {
    return _lArrivalSt;
  }

  public String getProductionPlan()
  {
    return _szProductionPlan;
  }

  public String getMobile()
  {
    return _szMobile;
  }

  public String getExtension()
  {
    return _szExtension;
  }

  public long getPilotTime()
  {
    return _lPilotTime;
  }

  public long getConnectionTime()
  {
    return _lConnectionTime;
  }

  public String getSurveyor()
  {
    return _szSurveyor;
  }

  public String getNotes()
  {
    return _szNotes;
  }

  public long getOptimistLockDetail()
  {
    return _lOptimistLockDetail;
  }

  /**
   * Returns the stored Vector itself, so changes a caller makes to it change this object's list. A
   * null result means no list has been set.
   */
  public Vector getDetailedFactList()
  {
    return _vDetailedFactList;
  }

  public Vector getDetailedCommentList()
  {
    return _vDetailedCommentList;
  }

  public Vector getDetailedDocDistribList()
  {
    return _vDetailedDocDistribList;
  }

  /**
   * Purge getters follow the same rule. getFinalTempPurge reads the value set by
   * setFinalTempPurgePurge.
   */
  public Timestamp getBeginPurge()
  {
    return _tsbegin_purge;
  }
  public Timestamp getEndPurge()
  {
    return _tsend_purge;
  }
  public double getNgPurge()
  {
    return _dng_purge;
  }
  public double getFinalTempPurge()
  {
    return _dfinal_temp_purge;
  }
  public long getFinalPressure_purge()
  {
    return _lfinal_pressure_purge;
  }

  /**
   * Each IsNull method returns one field's flag: true after construction or init, false after a
   * setter has stored a value.
   */
  public boolean getIdProcessIsNull()
  {
    return _bIdProcessNull;
  }

  public boolean getFlagLDIsNull()
  {
    return _bFlagLDNull;
  }

  public boolean getIdVesselIsNull()
  {
    return _bIdVesselNull;
  }

  public boolean getCargoIsNull()
  {
    return _bCargoNull;
  }

  public boolean getCountryIsNull()
  {
    return _bCountryNull;
  }

  public boolean getPortIsNull()
  {
    return _bPortNull;
  }

  public boolean getVolumeIsNull()
  {
    return _bVolumeNull;
  }

  public boolean getVolumeScheduledIsNull()
  {
    return _bVolumeScheduledNull;
  }
  public boolean getTollerIsNull()
  {
    return _bTollerNull;
  }
  
  public boolean getOptimistLockIsNull()
  {
    return _bOptimistLockNull;
  }

  public boolean getIdProcBeforeIsNull()
  {
    return _bIdProcBeforeNull;
  }

  public boolean getIdProcAfterIsNull()
  {
    return _bIdProcAfterNull;
  }

  public boolean getDateBeforeIsNull()
  {
    return _bDateBeforeNull;
  }

  public boolean getDateAfterIsNull()
  {
    return _bDateAfterNull;
  }

  public boolean getLayTimeBeforeIsNull()
  {
    return _bLayTimeBeforeNull;
  }

  public boolean getLayTimeAfterIsNull()
  {
    return _bLayTimeAfterNull;
  }

  public boolean getTemperatureBeforeIsNull()
  {
    return _bTemperatureBeforeNull;
  }

  public boolean getTemperatureAfterIsNull()
  {
    return _bTemperatureAfterNull;
  }

  public boolean getSteamTempBeforeIsNull()
  {
    return _bSteamTempBeforeNull;
  }

  public boolean getSteamTempAfterIsNull()
  {
    return _bSteamTempAfterNull;
  }

  public boolean getLiquidTempBeforeIsNull()
  {
    return _bLiquidTempBeforeNull;
  }

  public boolean getLiquidTempAfterIsNull()
  {
    return _bLiquidTempAfterNull;
  }

  public boolean getPressureBeforeIsNull()
  {
    return _bPressureBeforeNull;
  }

  public boolean getPressureAfterIsNull()
  {
    return _bPressureAfterNull;
  }

  public boolean getCooldownVolumeIsNull()
  {
    return _bCooldownVolumeNull;
  }

  public boolean getCooldownMassIsNull()
  {
    return _bCooldownMassNull;
  }

  public boolean getCooldownEnergyIsNull()
  {
    return _bCooldownEnergyNull;
  }
  
  public boolean getManualVolCoolDownIsNull()
  {
    return _bManualVolCoolDownNull;
  }
  
  public boolean getManualEneCoolDownIsNull()
  {
    return _bManualEneCoolDownNull;
  }

  public boolean getCooldownVolumeScheduledIsNull()
  {
    return _bCooldownVolumeScheduledNull;
  }

  public boolean getOptimistLockBeforeIsNull()
  {
    return _bOptimistLockBeforeNull;
  }

  public boolean getOptimistLockAfterIsNull()
  {
    return _bOptimistLockAfterNull;
  }

  public boolean getIdLdDetailIsNull()
  {
    return _bIdLdDetailNull;
  }

  public boolean getLandingNumberIsNull()
  {
    return _bLandingNumberNull;
  }

  public boolean getLandingDateIsNull()
  {
    return _bLandingDateNull;
  }

  public boolean getCharterDateIsNull()
  {
    return _bCharterDateNull;
  }

  public boolean getConsigneeIsNull()
  {
    return _bConsigneeNull;
  }

  public boolean getConsignorIsNull()
  {
    return _bConsignorNull;
  }

  public boolean getChartererIsNull()
  {
    return _bChartererNull;
  }

  public boolean getShipperIsNull()
  {
    return _bShipperNull;
  }

  public boolean getFlagIsNull()
  {
    return _bFlagNull;
  }

  public boolean getMasterIsNull()
  {
    return _bMasterNull;
  }

  public boolean getTerminalRepresentativeIsNull()
  {
    return _bTerminalRepresentativeNull;
  }

  public boolean getIndependentSurveyorIsNull()
  {
    return _bIndependentSurveyorNull;
  }

  public boolean getPrevCountryIsNull()
  {
    return _bPrevCountryNull;
  }

  public boolean getNextCountryIsNull()
  {
    return _bNextCountryNull;
  }

  public boolean getPrevPortIsNull()
  {
    return _bPrevPortNull;
  }

  public boolean getNextPortIsNull()
  {
    return _bNextPortNull;
  }

  public boolean getSCACIsNull()
  {
    return _bSCACNull;
  }

  public boolean getNProcessIsNull()
  {
    return _bNProcessNull;
  }

  public boolean getArrivalStIsNull()
  {
    return _bArrivalStNull;
  }

  public boolean getProductionPlanIsNull()
  {
    return _bProductionPlanNull;
  }

  public boolean getMobileIsNull()
  {
    return _bMobileNull;
  }

  public boolean getExtensionIsNull()
  {
    return _bExtensionNull;
  }

  public boolean getPilotTimeIsNull()
  {
    return _bPilotTimeNull;
  }

  public boolean getConnectionTimeIsNull()
  {
    return _bConnectionTimeNull;
  }

  public boolean getSurveyorIsNull()
  {
    return _bSurveyorNull;
  }

  public boolean getNotesIsNull()
  {
    return _bNotesNull;
  }

  public boolean getOptimistLockDetailIsNull()
  {
    return _bOptimistLockDetailNull;
  }

  /**
   * A list flag is false whenever a non-null Vector was stored, even an empty one, so after the
   * request constructor all three are false.
   */
  public boolean getDetailedFactListIsNull()
  {
    return _bDetailedFactListNull;
  }

  public boolean getDetailedCommentListIsNull()
  {
    return _bDetailedCommentListNull;
  }

  public boolean getDetailedDocDistribListIsNull()
  {
    return _bDetailedDocDistribListNull;
  }

  public boolean getBeginPurgeIsNull()
  {
    return _bbegin_purgeNull;
  }
  public boolean getEndPurgeIsNull()
  {
    return _bend_purgeNull;
  }
  public boolean getNgPurgeIsNull()
  {
    return _bng_purgeNull;
  }
  public boolean getFinalTempPurgeIsNull()
  {
    return _bfinal_temp_purgeNull;
  }
  public boolean getFinalPressurePurgeIsNull()
  {
    return _bfinal_pressure_purgeNull;
  }

  /**
   * Each init method returns one field to its declared default and sets its flag to true, the
   * reverse of its setter.
   */
  public void initIdProcess()
  {
    _lIdProcess = 0;
    _bIdProcessNull = true;
  }

  public void initFlagLD()
  {
    _szFlagLD = null;
    _bFlagLDNull = true;
  }

  public void initIdVessel()
  {
    _lIdVessel = 0;
    _bIdVesselNull = true;
  }

  public void initCargo()
  {
    _szCargo = null;
    _bCargoNull = true;
  }

  public void initCountry()
  {
    _szCountry = null;
    _bCountryNull = true;
  }

  public void initPort()
  {
    _lPort = 0;
    _bPortNull = true;
  }

  public void initVolume()
  {
    _dVolume = 0;
    _bVolumeNull = true;
  }

  public void initVolumeScheduled()
  {
    _dVolumeScheduled = 0;
    _bVolumeScheduledNull = true;
  }
  public void initToller()
  {
    _lToller = 0;
    _bTollerNull = true;
  }
  public void initOptimistLock()
  {
    _lOptimistLock = 0;
    _bOptimistLockNull = true;
  }

  public void initIdProcBefore()
  {
    _lIdProcBefore = 0;
    _bIdProcBeforeNull = true;
  }

  public void initIdProcAfter()
  {
    _lIdProcAfter = 0;
    _bIdProcAfterNull = true;
  }

  public void initDateBefore()
  {
    _tsDateBefore = null;
    _bDateBeforeNull = true;
  }

  public void initDateAfter()
  {
    _tsDateAfter = null;
    _bDateAfterNull = true;
  }

  public void initLayTimeBefore()
  {
    _tsLayTimeBefore = null;
    _bLayTimeBeforeNull = true;
  }
  public void initLayTimeAfter()
  {
    _tsLayTimeAfter = null;
    _bLayTimeAfterNull = true;
  }

  public void initTemperatureBefore()
  {
    _dTemperatureBefore = 0;
    _bTemperatureBeforeNull = true;
  }

  public void initTemperatureAfter()
  {
    _dTemperatureAfter = 0;
    _bTemperatureAfterNull = true;
  }

  public void initSteamTempBefore()
  {
    _dSteamTempBefore = 0;
    _bSteamTempBeforeNull = true;
  }

  public void initSteamTempAfter()
  {
    _dSteamTempAfter = 0;
    _bSteamTempAfterNull = true;
  }

  public void initLiquidTempBefore()
  {
    _dLiquidTempBefore = 0;
    _bLiquidTempBeforeNull = true;
  }

  public void initLiquidTempAfter()
  {
    _dLiquidTempAfter = 0;
    _bLiquidTempAfterNull = true;
  }

  public void initPressureBefore()
  {
    _dPressureBefore = 0;
    _bPressureBeforeNull = true;
  }

  public void initPressureAfter()
  {
    _dPressureAfter = 0;
    _bPressureAfterNull = true;
  }

  public void initCooldownVolume()
  {
    _dCooldownVolume = 0;
    _bCooldownVolumeNull = true;
  }

  public void initCooldownMass()
  {
    _dCooldownMass = 0;
    _bCooldownMassNull = true;
  }

  public void initCooldownEnergy()
  {
    _dCooldownEnergy = 0;
    _bCooldownEnergyNull = true;
  }
  
  public void initManualVolCoolDown()
  {
	  _bManualVolCoolDown = false;
	  _bManualVolCoolDownNull = true;
  }

  public void initManualEneCoolDown()
  {
	  _bManualEneCoolDown = false;
	  _bManualEneCoolDownNull = true;
  }

  public void initCooldownVolumeScheduled()
  {
    _dCooldownVolumeScheduled = 0;
    _bCooldownVolumeScheduledNull = true;
  }
  public void initOptimistLockBefore()
  {
    _lOptimistLockBefore = 0;
    _bOptimistLockBeforeNull = true;
  }

  public void initOptimistLockAfter()
  {
    _lOptimistLockAfter = 0;
    _bOptimistLockAfterNull = true;
  }

  public void initIdLdDetail()
  {
    _lIdLdDetail = 0;
    _bIdLdDetailNull = true;
  }

  public void initLandingNumber()
  {
    _szLandingNumber = null;
    _bLandingNumberNull = true;
  }

  public void initLandingDate()
  {
    _tsLandingDate = null;
    _bLandingDateNull = true;
  }

  public void initCharterDate()
  {
    _tsCharterDate=null;
    _bCharterDateNull = true;
  }

  public void initConsignee()
  {
    _szConsignee = null;
    _bConsigneeNull = true;
  }

  public void initConsignor()
  {
    _szConsignor = null;
    _bConsignorNull = true;
  }

  public void initCharterer()
  {
    _szCharterer = null;
    _bChartererNull = true;
  }

  public void initShipper()
  {
    _szShipper = null;
    _bShipperNull = true;
  }

  public void initFlag()
  {
    _szFlag = null;
    _bFlagNull = true;
  }

  public void initMaster()
  {
    _szMaster = null;
    _bMasterNull = true;
  }

  public void initTerminalRepresentative()
  {
    _szTerminalRepresentative = null;
    _bTerminalRepresentativeNull = true;
  }

  public void initIndependentSurveyor()
  {
    _szIndependentSurveyor = null;
    _bIndependentSurveyorNull = true;
  }

  public void initPrevCountry()
  {
    _szPrevCountry = null;
    _bPrevCountryNull = true;
  }

  public void initNextCountry()
  {
    _szNextCountry = null;
    _bNextCountryNull = true;
  }


  public void initPrevPort()
  {
    _szPrevPort = null;
    _bPrevPortNull = true;
  }

  public void initNextPort()
  {
    _szNextPort = null;
    _bNextPortNull = true;
  }

  public void initSCAC()
  {
    _szSCAC = null;
    _bSCACNull = true;
  }

  public void initNProcess()
  {
    _szNProcess= null;
    _bNProcessNull = true;
  }

  public void initArrivalSt()
  {
    _lArrivalSt= 0;
    _bArrivalStNull = true;
  }

  public void initProductionPlan()
  {
    _szProductionPlan= null;
    _bProductionPlanNull = true;
  }

  public void initMobile()
  {
    _szMobile= null;
    _bMobileNull = true;
  }

  public void initExtension()
  {
    _szExtension = null;
    _bExtensionNull = true;
  }

  public void initPilotTime()
  {
    _lPilotTime = 0;
    _bPilotTimeNull = true;
  }

  public void initConnectionTime()
  {
    _lConnectionTime = 0;
    _bConnectionTimeNull = true;
  }

  public void initSurveyor()
  {
    _szSurveyor = null;
    _bSurveyorNull = true;
  }

  public void initNotes()
  {
    _szNotes = null;
    _bNotesNull = true;
  }

  public void initOptimistLockDetail()
  {
    _lOptimistLockDetail = 0;
    _bOptimistLockDetailNull = true;
  }

  /**
   * Drops only this object's reference to the list. Any caller still holding the Vector keeps it
   * and its elements.
   */
  public void initDetailedFactList()
  {
    _vDetailedFactList = null;
    _bDetailedFactListNull = true;
  }

  public void initDetailedCommentList()
  {
    _vDetailedCommentList = null;
    _bDetailedCommentListNull = true;
  }

  public void initDetailedDocDistribList()
  {
    _vDetailedDocDistribList = null;
    _bDetailedDocDistribListNull = true;
  }
  /**
   * Purge fields can be reset one at a time. initFinalTemp_purge and initFinalPressurePurge pair
   * with getFinalTempPurge and getFinalPressure_purge.
   */
  public void initBeginPurge()
  {
    _tsbegin_purge = null;
    _bbegin_purgeNull = true;
  }
  public void initEndPurge()
  {
    _tsend_purge = null;
    _bend_purgeNull = true;
  }
  public void initNgPurge()
  {
    _dng_purge = 0;
    _bng_purgeNull = true;
  }
  public void initFinalTemp_purge()
  {
    _dfinal_temp_purge = 0;
    _bfinal_temp_purgeNull = true;
  }
  public void initFinalPressurePurge()
  {
    _lfinal_pressure_purge = 0;
    _bfinal_pressure_purgeNull = true;
  }


  /**
   * Returns every top-level value, flag and list reference to its initial state. The list elements
   * themselves are not touched; only the references to the lists are dropped.
   */
  public void initAll()
  {

    _lIdProcess = 0;
    _szFlagLD = null;
    _lIdVessel = 0;
    _szCargo = null;
    _szCountry = null;
    _lPort = 0;
    _dVolume = 0;
    _dVolumeScheduled = 0;
    _lToller = 0;
    _lOptimistLock = 0;
    _lIdProcBefore = 0;
    _lIdProcAfter = 0;
    _tsDateBefore = null;
    _tsDateAfter = null;
    _tsLayTimeBefore = null;
    _tsLayTimeAfter = null;
    _dTemperatureBefore = 0;
    _dTemperatureAfter = 0;
    _dSteamTempBefore = 0;
    _dSteamTempAfter = 0;
    _dLiquidTempBefore = 0;
    _dLiquidTempAfter = 0;
    _dPressureBefore = 0;
    _dPressureAfter = 0;
    _dCooldownVolume = 0;
    _dCooldownMass = 0;
    _dCooldownEnergy = 0;
    _dCooldownVolumeScheduled = 0;
    _lOptimistLockBefore = 0;
    _lOptimistLockAfter = 0;
    _lIdLdDetail = 0;
    _szLandingNumber = null;
    _tsLandingDate = null;
    _tsCharterDate = null;
    _szConsignee = null;
    _szConsignor = null;
    _szCharterer = null;
    _szShipper = null;
    _szFlag = null;
    _szMaster = null;
    _szTerminalRepresentative = null;
    _szIndependentSurveyor = null;
    _szPrevCountry = null;
    _szNextCountry = null;
    _szPrevPort = null;
    _szNextPort = null;
    _szSCAC = null;
    _szNProcess= null;
    _lArrivalSt= 0;
    _szProductionPlan= null;
    _szMobile= null;
    _szExtension = null;
    _lPilotTime = 0;
    _lConnectionTime = 0;
    _szSurveyor = null;
    _szNotes = null;
    _lOptimistLockDetail = 0;
    // Purge values are reset here, and their flags further down beside the list fields.
    _tsbegin_purge = null;
    _tsend_purge = null;
    _dng_purge = 0;
    _dfinal_temp_purge = 0;
    _lfinal_pressure_purge = 0;

    _bIdProcessNull = true;
    _bFlagLDNull = true;
    _bIdVesselNull = true;
    _bCargoNull = true;
    _bCountryNull = true;
    _bPortNull = true;
    _bVolumeNull = true;
    _bVolumeScheduledNull = true;
    _bTollerNull = true;
    _bOptimistLockNull = true;
    _bIdProcBeforeNull = true;
    _bIdProcAfterNull = true;
    _bDateBeforeNull = true;
    _bDateAfterNull = true;
    _bLayTimeBeforeNull = true;
    _bLayTimeAfterNull = true;
    _bTemperatureBeforeNull = true;
    _bTemperatureAfterNull = true;
    _bSteamTempBeforeNull = true;
    _bSteamTempAfterNull = true;
    _bLiquidTempBeforeNull = true;
    _bLiquidTempAfterNull = true;
    _bPressureBeforeNull = true;
    _bPressureAfterNull = true;
    _bCooldownVolumeNull = true;
    _bCooldownMassNull = true;
    _bCooldownEnergyNull = true;
    _bCooldownVolumeScheduledNull = true;
    _bOptimistLockBeforeNull = true;
    _bOptimistLockAfterNull = true;
    _bIdLdDetailNull = true;
    _bLandingNumberNull = true;
    _bLandingDateNull = true;
    _bCharterDateNull = true;
    _bConsigneeNull = true;
    _bConsignorNull = true;
    _bChartererNull = true;
    _bShipperNull = true;
    _bFlagNull = true;
    _bMasterNull = true;
    _bTerminalRepresentativeNull = true;
    _bIndependentSurveyorNull = true;
    _bPrevCountryNull = true;
    _bNextCountryNull = true;
    _bPrevPortNull = true;
    _bNextPortNull = true;
    _bSCACNull = true;
    _bNProcessNull = true;
    _bArrivalStNull = true;
    _bProductionPlanNull = true;
    _bMobileNull = true;
    _bExtensionNull = true;
    _bPilotTimeNull = true;
    _bConnectionTimeNull = true;
    _bSurveyorNull = true;
    _bNotesNull = true;
    _bOptimistLockDetailNull = true;

    // The lists are dropped by reference, as in the single-list init methods.
    _vDetailedFactList = null;
    _bDetailedFactListNull = true;
    _vDetailedCommentList = null;
    _bDetailedCommentListNull = true;
    _vDetailedDocDistribList = null;
    _bDetailedDocDistribListNull = true;

    _bbegin_purgeNull = true;
    _bend_purgeNull = true;
    _bng_purgeNull = true;
    _bfinal_temp_purgeNull = true;
    _bfinal_pressure_purgeNull = true;

    // The manual cooldown pair is reset last. False with a true flag matches the declared initial
    // state.
    _bManualVolCoolDown = false;
    _bManualVolCoolDownNull = true;
    _bManualEneCoolDown = false;
    _bManualEneCoolDownNull = true;


  }
}
