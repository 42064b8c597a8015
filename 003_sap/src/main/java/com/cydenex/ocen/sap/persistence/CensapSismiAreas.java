/*
 * Maps one row of CENSAP_SISMI_AREAS to an object and writes it back over JDBC, tracking for each
 * column a value, a null flag and a modified flag. Setters raise the modified flag, and insert and
 * update build their column lists only from raised flags, always adding OPTIMIST_LOCK; insertAll
 * instead writes every column. Rows come back through read, search or searchIterator, all of which
 * go through loadResultSet, which clears the modified flags so a later update sends only what
 * changed. update and delete match on the id plus the current lock value and throw
 * GcgcCorruptedRegisterException when no row matches, while update advances the lock. Static
 * helpers count, sum or take MAX/MIN over rows chosen by caller-supplied WHERE text, and newId
 * draws the key from a named sequence.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * <p>Title: CensapSismiAreas</p>
 * <p>Description: persistence class for table CENSAP_SISMI_AREAS</p>
 */
public class CensapSismiAreas {
  /**
   * Each column is held as a value plus two flags. The value is the key used in the WHERE clause
   * of read, update and delete, so it must hold the row's current id before either write call
   * runs.
   */
  private long idSismiAreas;
  /**
   * Null flags start true, so a fresh object binds SQL NULL for every column it writes until a
   * setter or loadResultSet clears the flag; for primitives the value field alone cannot show
   * NULL.
   */
  private boolean idSismiAreasNull = true;
  /**
   * Modified flags start false and are the only input insert and update use to decide which
   * columns appear in their SQL.
   */
  private boolean idSismiAreasModified = false;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  /**
   * Version counter compared in the WHERE clause of update and delete; insert starts it at 1 and
   * update cycles it from 1 to 99 and back to 1.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String area;
  private boolean areaNull = true;
  private boolean areaModified = false;
  private double latMax;
  private boolean latMaxNull = true;
  private boolean latMaxModified = false;
  private double latMin;
  private boolean latMinNull = true;
  private boolean latMinModified = false;
  private double lonMax;
  private boolean lonMaxNull = true;
  private boolean lonMaxModified = false;
  private double lonMin;
  private boolean lonMinNull = true;
  private boolean lonMinModified = false;
  private double magMin;
  private boolean magMinNull = true;
  private boolean magMinModified = false;
  private long idSismiPortals;
  private boolean idSismiPortalsNull = true;
  private boolean idSismiPortalsModified = false;
  private long idLanguage;
  private boolean idLanguageNull = true;
  private boolean idLanguageModified = false;
  private long idZonaHorario;
  private boolean idZonaHorarioNull = true;
  private boolean idZonaHorarioModified = false;

  // Sql definitions
  private static final String SQL_INSERT_ALL= "INSERT INTO CENSAP_SISMI_AREAS(ID_SISMI_AREAS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,AREA,LAT_MAX,LAT_MIN,LON_MAX,LON_MIN,MAG_MIN,ID_SISMI_PORTALS,ID_LANGUAGE,ID_ZONA_HORARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matches on both key and lock value, so a row whose lock was advanced by another writer is not
   * deleted and delete throws instead.
   */
  private static final String SQL_DELETE= "DELETE FROM CENSAP_SISMI_AREAS WHERE ID_SISMI_AREAS=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ= "SELECT * FROM CENSAP_SISMI_AREAS WHERE ID_SISMI_AREAS=?";

  // Column *IdSismiAreas*
  public long getIdSismiAreas() {
    return idSismiAreas;
  }

  /**
   * Setting any value, including 0, clears the null flag, so 0 is written as a number rather than
   * NULL.
   */
  public void setIdSismiAreas(long _idSismiAreas) {
    this.idSismiAreas=_idSismiAreas;
    idSismiAreasModified=true;
    idSismiAreasNull=false;
  }

  /**
   * The value is zeroed only for tidiness; writers check the null flag first, so 0 here is never
   * sent to the database.
   */
  public void setNullIdSismiAreas() {
    idSismiAreas=0;
    idSismiAreasModified=true;
    idSismiAreasNull=true;
  }

  /**
   * Sums the column over rows picked by the raw WHERE text; the result is a double even though the
   * column is a long, and a WHERE matching no rows yields 0.0 because JDBC getDouble maps SQL NULL
   * to 0.
   */
  public static double sumIdSismiAreas(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_SISMI_AREAS");
  }

  public boolean isNullIdSismiAreas() {
    return idSismiAreasNull;
  }

  // Column *CreateDate*
  public Date getCreateDate() {
    return createDate;
  }

  /**
   * The null flag follows the argument, so passing null is equivalent to setNullCreateDate; no
   * time stripping happens here, unlike setUpdateDate.
   */
  public void setCreateDate(Date _createDate) {
    this.createDate=_createDate;
    createDateModified=true;
    createDateNull= this.createDate==null;
  }

  // Extended setter
  public void setCreateDateExtended(Date _createDate) {
    // Behaves exactly like setCreateDate, since that setter already keeps the time part.
    this.createDate=_createDate;
    createDateModified=true;
    createDateNull = this.createDate==null;
  }

  public void setNullCreateDate() {
    createDate=null;
    createDateModified=true;
    createDateNull=true;
  }

  public boolean isNullCreateDate() {
    return createDateNull;
  }

  // Column *UpdateDate*
  public Date getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(Date _updateDate) {
    // Only the date part is kept
    this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified=true;
    updateDateNull=this.updateDate==null;
  }

  // Extended setter: keeps the time part
  public void setUpdateDateExtended(Date _updateDate) {
    // Keeps the full millisecond value, which insert and update then bind as a Timestamp; copy
    // relies on this setter so the time part survives copying.
    this.updateDate=_updateDate;
    updateDateModified=true;
    updateDateNull = this.updateDate==null;
  }

  public void setNullUpdateDate() {
    updateDate=null;
    updateDateModified=true;
    updateDateNull=true;
  }

  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  // Column *UpdateUser*
  public String getUpdateUser() {
    // Returns "" both for a missing value and for the literal text "null", so callers cannot tell
    // these apart from a real empty string; isNullUpdateUser reports the real state.
    if ( updateUser == null ) return "";
    return updateUser.equals("null")?"":updateUser;
  }

  /**
   * Null argument marks the column NULL; any other string, even "" or "null", is written as given.
   */
  public void setUpdateUser(String _updateUser) {
    this.updateUser=_updateUser;
    updateUserModified=true;
    updateUserNull= this.updateUser==null;
  }

  public void setNullUpdateUser() {
    updateUser=null;
    updateUserModified=true;
    updateUserNull=true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  // Column *UpdateProgram*
  public String getUpdateProgram() {
    // Same "" mapping as getUpdateUser: null and the text "null" both come back as empty.
    if ( updateProgram == null ) return "";
    return updateProgram.equals("null")?"":updateProgram;
  }

  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram=_updateProgram;
    updateProgramModified=true;
    updateProgramNull= this.updateProgram==null;
  }

  public void setNullUpdateProgram() {
    updateProgram=null;
    updateProgramModified=true;
    updateProgramNull=true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  // Column *OptimistLock*
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Callers normally leave this alone; insert, insertAll and update set it themselves, and update
   * compares the stored value against the database row.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  /**
   * Summing the lock column mixes unrelated version numbers; the result is only a plain numeric
   * SUM over the matched rows.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  // Column *Area*
  public String getArea() {
    // null and the text "null" both read as "", so use isNullArea to detect a NULL column.
    if ( area == null ) return "";
    return area.equals("null")?"":area;
  }

  public void setArea(String _area) {
    this.area=_area;
    areaModified=true;
    areaNull= this.area==null;
  }

  public void setNullArea() {
    area=null;
    areaModified=true;
    areaNull=true;
  }

  public boolean isNullArea() {
    return areaNull;
  }

  // Column *LatMax*
  public double getLatMax() {
    return latMax;
  }

  /**
   * Any double, including 0.0 or NaN, clears the null flag; no range check is made on latitude
   * here.
   */
  public void setLatMax(double _latMax) {
    this.latMax=_latMax;
    latMaxModified=true;
    latMaxNull=false;
  }

  public void setNullLatMax() {
    latMax=0.0;
    latMaxModified=true;
    latMaxNull=true;
  }

  /**
   * Returns 0.0 when no row matches or every LAT_MAX is NULL, as SUM is then SQL NULL.
   */
  public static double sumLatMax(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "LAT_MAX");
  }

  public boolean isNullLatMax() {
    return latMaxNull;
  }

  // Column *LatMin*
  public double getLatMin() {
    return latMin;
  }

  /**
   * Any value is accepted; nothing here enforces latMin not exceeding latMax.
   */
  public void setLatMin(double _latMin) {
    this.latMin=_latMin;
    latMinModified=true;
    latMinNull=false;
  }

  public void setNullLatMin() {
    latMin=0.0;
    latMinModified=true;
    latMinNull=true;
  }

  public static double sumLatMin(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "LAT_MIN");
  }

  public boolean isNullLatMin() {
    return latMinNull;
  }

  // Column *LonMax*
  public double getLonMax() {
    return lonMax;
  }

  /**
   * Sets the value without any range check and marks the column for the next insert or update.
   */
  public void setLonMax(double _lonMax) {
    this.lonMax=_lonMax;
    lonMaxModified=true;
    lonMaxNull=false;
  }

  public void setNullLonMax() {
    lonMax=0.0;
    lonMaxModified=true;
    lonMaxNull=true;
  }

  public static double sumLonMax(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "LON_MAX");
  }

  public boolean isNullLonMax() {
    return lonMaxNull;
  }

  // Column *LonMin*
  public double getLonMin() {
    return lonMin;
  }

  /**
   * No comparison with lonMax is made; the pair is stored as given.
   */
  public void setLonMin(double _lonMin) {
    this.lonMin=_lonMin;
    lonMinModified=true;
    lonMinNull=false;
  }

  public void setNullLonMin() {
    lonMin=0.0;
    lonMinModified=true;
    lonMinNull=true;
  }

  public static double sumLonMin(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "LON_MIN");
  }

  public boolean isNullLonMin() {
    return lonMinNull;
  }

  // Column *MagMin*
  public double getMagMin() {
    return magMin;
  }

  /**
   * A set value of 0.0 is written as 0, not NULL; use setNullMagMin for NULL.
   */
  public void setMagMin(double _magMin) {
    this.magMin=_magMin;
    magMinModified=true;
    magMinNull=false;
  }

  public void setNullMagMin() {
    magMin=0.0;
    magMinModified=true;
    magMinNull=true;
  }

  public static double sumMagMin(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "MAG_MIN");
  }

  public boolean isNullMagMin() {
    return magMinNull;
  }

  // Column *IdSismiPortals*
  public long getIdSismiPortals() {
    return idSismiPortals;
  }

  /**
   * Only stores the number; whether a matching row exists elsewhere is left to the database.
   */
  public void setIdSismiPortals(long _idSismiPortals) {
    this.idSismiPortals=_idSismiPortals;
    idSismiPortalsModified=true;
    idSismiPortalsNull=false;
  }

  public void setNullIdSismiPortals() {
    idSismiPortals=0;
    idSismiPortalsModified=true;
    idSismiPortalsNull=true;
  }

  public static double sumIdSismiPortals(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_SISMI_PORTALS");
  }

  public boolean isNullIdSismiPortals() {
    return idSismiPortalsNull;
  }

  // Column *IdLanguage*
  public long getIdLanguage() {
    return idLanguage;
  }

  /**
   * Marks the column modified so the next update includes ID_LANGUAGE in its SET list.
   */
  public void setIdLanguage(long _idLanguage) {
    this.idLanguage=_idLanguage;
    idLanguageModified=true;
    idLanguageNull=false;
  }

  public void setNullIdLanguage() {
    idLanguage=0;
    idLanguageModified=true;
    idLanguageNull=true;
  }

  public static double sumIdLanguage(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_LANGUAGE");
  }

  public boolean isNullIdLanguage() {
    return idLanguageNull;
  }

  // Column *IdZonaHorario*
  public long getIdZonaHorario() {
    return idZonaHorario;
  }

  /**
   * Marks the column modified so the next update includes ID_ZONA_HORARIO in its SET list.
   */
  public void setIdZonaHorario(long _idZonaHorario) {
    this.idZonaHorario=_idZonaHorario;
    idZonaHorarioModified=true;
    idZonaHorarioNull=false;
  }

  public void setNullIdZonaHorario() {
    idZonaHorario=0;
    idZonaHorarioModified=true;
    idZonaHorarioNull=true;
  }

  public static double sumIdZonaHorario(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_ZONA_HORARIO");
  }

  public boolean isNullIdZonaHorario() {
    return idZonaHorarioNull;
  }

  /**
   * Builds a new object column by column through the setters, so every modified flag on the copy
   * ends up true and its insert or update writes all fifteen columns.
   */
  public CensapSismiAreas copy() {
    CensapSismiAreas newObj = new CensapSismiAreas();
    // Null flags, not values, decide the branch, so a NULL key copies as NULL rather than as 0.
    if ( idSismiAreasNull )
      newObj.setNullIdSismiAreas();
    else
      newObj.setIdSismiAreas(getIdSismiAreas());
    if ( createDateNull )
      newObj.setNullCreateDate();
    else
      newObj.setCreateDate(getCreateDate());
    // Uses the extended setter so the time part of the date is kept; setUpdateDate would drop it.
    if ( updateDateNull )
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDateExtended(getUpdateDate());
    // The value passes through getUpdateUser, so a stored literal "null" reaches the copy as ""
    // with its null flag false.
    if ( updateUserNull )
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(getUpdateUser());
    if ( updateProgramNull )
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(getUpdateProgram());
    // The lock value is copied too, so updating the copy matches the same database version as the
    // source.
    if ( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    if ( areaNull )
      newObj.setNullArea();
    else
      newObj.setArea(getArea());
    if ( latMaxNull )
      newObj.setNullLatMax();
    else
      newObj.setLatMax(getLatMax());
    if ( latMinNull )
      newObj.setNullLatMin();
    else
      newObj.setLatMin(getLatMin());
    if ( lonMaxNull )
      newObj.setNullLonMax();
    else
      newObj.setLonMax(getLonMax());
    if ( lonMinNull )
      newObj.setNullLonMin();
    else
      newObj.setLonMin(getLonMin());
    if ( magMinNull )
      newObj.setNullMagMin();
    else
      newObj.setMagMin(getMagMin());
    if ( idSismiPortalsNull )
      newObj.setNullIdSismiPortals();
    else
      newObj.setIdSismiPortals(getIdSismiPortals());
    if ( idLanguageNull )
      newObj.setNullIdLanguage();
    else
      newObj.setIdLanguage(getIdLanguage());
    if ( idZonaHorarioNull )
      newObj.setNullIdZonaHorario();
    else
      newObj.setIdZonaHorario(getIdZonaHorario());
    // The copy shares no flags with the source; changing one afterwards does not affect the
    // other's tracking.
    return newObj;
  }

  // Resets all modified flags. this way, we can decide which fields really need to be updated
  protected void resetModifiedFlags() {
    idSismiAreasModified=false;
    createDateModified=false;
    updateDateModified=false;
    updateUserModified=false;
    updateProgramModified=false;
    optimistLockModified=false;
    areaModified=false;
    latMaxModified=false;
    latMinModified=false;
    lonMaxModified=false;
    lonMinModified=false;
    magMinModified=false;
    idSismiPortalsModified=false;
    idLanguageModified=false;
    idZonaHorarioModified=false;
  }
  /**
   * Marks every column as changed; delete calls this so the same object could be inserted again
   * with all its columns.
   */
  protected void setModifiedFlags(){
    idSismiAreasModified=true;
    createDateModified=true;
    updateDateModified=true;
    updateUserModified=true;
    updateProgramModified=true;
    optimistLockModified=true;
    areaModified=true;
    latMaxModified=true;
    latMinModified=true;
    lonMaxModified=true;
    lonMinModified=true;
    magMinModified=true;
    idSismiPortalsModified=true;
    idLanguageModified=true;
    idZonaHorarioModified=true;
  }

  /**
   * Builds an INSERT naming only the modified columns, binds them in the same order, adds
   * OPTIMIST_LOCK as 1 and clears the flags once the row is written.
   */
  public boolean insert(Connection _connection) throws SQLException {
    int iIndex=1;
    StringBuffer strColumns = new StringBuffer(200);
    StringBuffer strValues = new StringBuffer(45);
    // Separator written before each column: a space for the first entry, a comma afterwards, so
    // the lists never start with a comma.
    char cFirstTime=' ';
    
    // Fills CREATE_DATE with the current time whenever the caller did not set it, so every insert
    // through this method writes a creation date.
    if(!createDateModified){
      setCreateDate(new Date(System.currentTimeMillis()));
    }
    if (idSismiAreasModified){
      // Column names are wrapped in double quotes, so the database matches them case-sensitively
      // as written in upper case.
      strColumns.append(cFirstTime).append('"').append("ID_SISMI_AREAS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (createDateModified){
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateDateModified){
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateUserModified){
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateProgramModified){
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (areaModified){
      strColumns.append(cFirstTime).append('"').append("AREA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (latMaxModified){
      strColumns.append(cFirstTime).append('"').append("LAT_MAX").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (latMinModified){
      strColumns.append(cFirstTime).append('"').append("LAT_MIN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (lonMaxModified){
      strColumns.append(cFirstTime).append('"').append("LON_MAX").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (lonMinModified){
      strColumns.append(cFirstTime).append('"').append("LON_MIN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (magMinModified){
      strColumns.append(cFirstTime).append('"').append("MAG_MIN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (idSismiPortalsModified){
      strColumns.append(cFirstTime).append('"').append("ID_SISMI_PORTALS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (idLanguageModified){
      strColumns.append(cFirstTime).append('"').append("ID_LANGUAGE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (idZonaHorarioModified){
      strColumns.append(cFirstTime).append('"').append("ID_ZONA_HORARIO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    // The lock column is always appended last, so the SQL is never without a column even when
    // nothing was modified. Example: with only area and latMax set, columns are CREATE_DATE, AREA,
    // LAT_MAX, OPTIMIST_LOCK with four placeholders.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
    // 42 is the length of the fixed text appended next; the buffer size is only an initial
    // capacity hint.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSAP_SISMI_AREAS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Binding must walk the columns in the exact order used to build the column list, since
      // iIndex advances only for modified columns.
      if (idSismiAreasModified){
        if( idSismiAreasNull ) 
          ps.setNull(iIndex, java.sql.Types.NUMERIC );
        else
          ps.setLong(iIndex, idSismiAreas);
        iIndex++;
      }
      if (createDateModified){
        if( createDateNull )
          ps.setNull( iIndex, java.sql.Types.DATE );
        else
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex++;
      }
      if (updateDateModified){
        if( updateDateNull )
          ps.setNull( iIndex, java.sql.Types.DATE );
        else
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex++;
      }
      if (updateUserModified){
        if( updateUserNull )
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        else
          ps.setString(iIndex, updateUser);
        iIndex++;
      }
      if (updateProgramModified){
        if( updateProgramNull )
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        else
          ps.setString(iIndex, updateProgram);
        iIndex++;
      }
      if (areaModified){
        if( areaNull )
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        else
          ps.setString(iIndex, area);
        iIndex++;
      }
      if (latMaxModified){
        if( latMaxNull ) 
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, latMax);
        iIndex++;
      }
      if (latMinModified){
        if( latMinNull ) 
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, latMin);
        iIndex++;
      }
      if (lonMaxModified){
        if( lonMaxNull ) 
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, lonMax);
        iIndex++;
      }
      if (lonMinModified){
        if( lonMinNull ) 
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, lonMin);
        iIndex++;
      }
      if (magMinModified){
        if( magMinNull ) 
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, magMin);
        iIndex++;
      }
      if (idSismiPortalsModified){
        if( idSismiPortalsNull ) 
          ps.setNull(iIndex, java.sql.Types.NUMERIC );
        else
          ps.setLong(iIndex, idSismiPortals);
        iIndex++;
      }
      if (idLanguageModified){
        if( idLanguageNull ) 
          ps.setNull(iIndex, java.sql.Types.NUMERIC );
        else
          ps.setLong(iIndex, idLanguage);
        iIndex++;
      }
      if (idZonaHorarioModified){
        if( idZonaHorarioNull ) 
          ps.setNull(iIndex, java.sql.Types.NUMERIC );
        else
          ps.setLong(iIndex, idZonaHorario);
        iIndex++;
      }
      // The lock's placeholder is the last one, so iIndex here equals the count of modified
      // columns plus one.
      ps.setLong(iIndex, 1);
      // The object's lock is set to 1 before execution; if executeUpdate throws, the object keeps
      // lock 1 and its modified flags.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if ( ps!=null ) ps.close();
    } 
    // Reached only after a successful insert; clearing flags means a following update sends only
    // later changes.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column with the fixed statement, honouring only the null flags; unlike insert it
   * does not fill CREATE_DATE, so an unset creation date is stored as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException{
    int iIndex=1; // Parameter Index
    PreparedStatement ps = null;
    try{
      // Binding below follows the column order of SQL_INSERT_ALL one to one; fifteen placeholders
      // are filled, the last with the lock.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if( idSismiAreasNull ) 
        ps.setNull(iIndex, java.sql.Types.NUMERIC );
      else
        ps.setLong(iIndex, idSismiAreas);
      iIndex++;
      if( createDateNull )
        ps.setNull( iIndex, java.sql.Types.DATE );
      else
        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
      iIndex++;
      if( updateDateNull )
        ps.setNull( iIndex, java.sql.Types.DATE );
      else
        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
      iIndex++;
      if( updateUserNull )
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      else
        ps.setString(iIndex, updateUser);
      iIndex++;
      if( updateProgramNull )
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      else
        ps.setString(iIndex, updateProgram);
      iIndex++;
      if( areaNull )
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      else
        ps.setString(iIndex, area);
      iIndex++;
      if( latMaxNull ) 
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, latMax);
      iIndex++;
      if( latMinNull ) 
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, latMin);
      iIndex++;
      if( lonMaxNull ) 
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, lonMax);
      iIndex++;
      if( lonMinNull ) 
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, lonMin);
      iIndex++;
      if( magMinNull ) 
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, magMin);
      iIndex++;
      if( idSismiPortalsNull ) 
        ps.setNull(iIndex, java.sql.Types.NUMERIC );
      else
        ps.setLong(iIndex, idSismiPortals);
      iIndex++;
      if( idLanguageNull ) 
        ps.setNull(iIndex, java.sql.Types.NUMERIC );
      else
        ps.setLong(iIndex, idLanguage);
      iIndex++;
      if( idZonaHorarioNull ) 
        ps.setNull(iIndex, java.sql.Types.NUMERIC );
      else
        ps.setLong(iIndex, idZonaHorario);
      iIndex++;
      // Position 15 is OPTIMIST_LOCK, always started at 1 for a new row.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally{
      if ( ps!=null ) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Builds an UPDATE with a SET list of modified columns plus a new lock, matching on id and the
   * current lock; when nothing is modified it returns true without touching the database.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    int iIndex=1;
    StringBuffer strSet = new StringBuffer(230);
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;
    // A loaded row with a NULL creation date gets the current time here, which also marks it
    // modified and so forces the update to run.
    if(!createDateModified && createDateNull){
      setCreateDate(new Date(System.currentTimeMillis()));
    }
    if (idSismiAreasModified){
      strSet.append(cFirstTime).append("ID_SISMI_AREAS").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (createDateModified){
      strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateDateModified){
      strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateUserModified){
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateProgramModified){
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (areaModified){
      strSet.append(cFirstTime).append("AREA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (latMaxModified){
      strSet.append(cFirstTime).append("LAT_MAX").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (latMinModified){
      strSet.append(cFirstTime).append("LAT_MIN").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (lonMaxModified){
      strSet.append(cFirstTime).append("LON_MAX").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (lonMinModified){
      strSet.append(cFirstTime).append("LON_MIN").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (magMinModified){
      strSet.append(cFirstTime).append("MAG_MIN").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idSismiPortalsModified){
      strSet.append(cFirstTime).append("ID_SISMI_PORTALS").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idLanguageModified){
      strSet.append(cFirstTime).append("ID_LANGUAGE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idZonaHorarioModified){
      strSet.append(cFirstTime).append("ID_ZONA_HORARIO").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    // The lock column is added unconditionally but does not raise hasColumnToUpdate, so a lock
    // change alone never triggers a write.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if ( hasColumnToUpdate ) {
      // 73 is the length of the fixed text around the SET list; it only sizes the buffer.
      StringBuffer strSentence=new StringBuffer(73 + strSet.length());
      strSentence.append("UPDATE CENSAP_SISMI_AREAS SET ").append(strSet).append(" WHERE ID_SISMI_AREAS=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      try{
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Parameters are bound in the same order the SET list was built; the last three
        // placeholders are the new lock, the key and the old lock.
        if (idSismiAreasModified){
          if( idSismiAreasNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
          else
            psUpdate.setLong(iIndex, idSismiAreas);
          iIndex++;
        }
        if (createDateModified){
          if( createDateNull )
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          else
          psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          iIndex++;
        }
        if (updateDateModified){
          if( updateDateNull )
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          iIndex++;
        }
        if (updateUserModified){
          if( updateUserNull )
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          else
            psUpdate.setString(iIndex, updateUser);
          iIndex++;
        }
        if (updateProgramModified){
          if( updateProgramNull )
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          else
            psUpdate.setString(iIndex, updateProgram);
          iIndex++;
        }
        if (areaModified){
          if( areaNull )
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          else
            psUpdate.setString(iIndex, area);
          iIndex++;
        }
        if (latMaxModified){
          if( latMaxNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, latMax);
          iIndex++;
        }
        if (latMinModified){
          if( latMinNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, latMin);
          iIndex++;
        }
        if (lonMaxModified){
          if( lonMaxNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, lonMax);
          iIndex++;
        }
        if (lonMinModified){
          if( lonMinNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, lonMin);
          iIndex++;
        }
        if (magMinModified){
          if( magMinNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, magMin);
          iIndex++;
        }
        if (idSismiPortalsModified){
          if( idSismiPortalsNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
          else
            psUpdate.setLong(iIndex, idSismiPortals);
          iIndex++;
        }
        if (idLanguageModified){
          if( idLanguageNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
          else
            psUpdate.setLong(iIndex, idLanguage);
          iIndex++;
        }
        if (idZonaHorarioModified){
          if( idZonaHorarioNull ) 
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
          else
            psUpdate.setLong(iIndex, idZonaHorario);
          iIndex++;
        }
        // New optimistLock
        if ( optimistLock<99 )
          lNextOptimistLock=optimistLock+1;
        else
          lNextOptimistLock=1;
        // Example: a stored lock of 98 writes 99, and 99 wraps to 1, so the value stays within 1
        // to 99.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE key comes from the field's current value, so the row matched is the one whose
        // id the object now holds.
        psUpdate.setLong(iIndex, idSismiAreas);
        iIndex++;
        // Old lock in the WHERE clause: if another writer advanced it since this object was read,
        // no row matches.
        psUpdate.setLong(iIndex, optimistLock);
        // Zero affected rows means the key is missing or the lock no longer matches, and the
        // exception leaves the object's lock and flags unchanged.
        if ( psUpdate.executeUpdate()==0 )
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_AREAS");
      } finally{
        if ( psUpdate!=null ) 
          psUpdate.close();
      }
      // Only after a successful write does the object adopt the new lock, keeping it in step with
      // the row for the next update or delete.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row matching both key and current lock; a mismatch on either throws
   * GcgcCorruptedRegisterException.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    int iIndex=1;
    PreparedStatement ps = null;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idSismiAreas);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if ( ps.executeUpdate()==0 )
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_AREAS");
    }finally{
      if ( ps!=null ) ps.close();
    }
    // After deletion every column is flagged modified, so calling insert on the same object would
    // write all of its values back.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns the loaded row, or null when no row has the given id; the caller must check for null.
   */
  public static CensapSismiAreas read(Connection _connection, long _idSismiAreas) throws SQLException {
    CensapSismiAreas refCensapSismiAreas=new CensapSismiAreas();
    int iIndex=1;
    PreparedStatement ps = null;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idSismiAreas);
      iIndex++;
    // Closing the statement on a later line also closes this result set, as JDBC requires.
    ResultSet rs = ps.executeQuery();
    if ( rs.next()  ){
      refCensapSismiAreas.loadResultSet(rs);
    }else{
      // The object built above is discarded so the missing-row case returns null rather than an
      // empty record.
      refCensapSismiAreas=null;
    }
    ps.close();
    return refCensapSismiAreas;
  }

  /**
   * Reads the current row by column name into the fields; each wasNull call must directly follow
   * the get it refers to, since it reports only the last column read.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idSismiAreas=_rs.getLong("ID_SISMI_AREAS");
    idSismiAreasNull=_rs.wasNull();
    // getDate is called twice on the non-null path; wasNull below then reflects the second call,
    // which reads the same column.
    if ( _rs.getDate("CREATE_DATE")!= null )
      createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate=null;
    createDateNull=_rs.wasNull();
    if ( _rs.getDate("UPDATE_DATE")!= null )
      updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate=null;
    updateDateNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    area=_rs.getString("AREA");
    areaNull=_rs.wasNull();
    latMax=_rs.getDouble("LAT_MAX");
    latMaxNull=_rs.wasNull();
    latMin=_rs.getDouble("LAT_MIN");
    latMinNull=_rs.wasNull();
    lonMax=_rs.getDouble("LON_MAX");
    lonMaxNull=_rs.wasNull();
    lonMin=_rs.getDouble("LON_MIN");
    lonMinNull=_rs.wasNull();
    magMin=_rs.getDouble("MAG_MIN");
    magMinNull=_rs.wasNull();
    idSismiPortals=_rs.getLong("ID_SISMI_PORTALS");
    idSismiPortalsNull=_rs.wasNull();
    idLanguage=_rs.getLong("ID_LANGUAGE");
    idLanguageNull=_rs.wasNull();
    idZonaHorario=_rs.getLong("ID_ZONA_HORARIO");
    idZonaHorarioNull=_rs.wasNull();
    // Freshly loaded values match the database, so all modified flags are cleared and a later
    // update writes only new changes.
    resetModifiedFlags();
  }

  /**
   * Loads every matching row into a Vector at once; _where and _sort are pasted into the SQL text
   * as given, so they must be valid SQL fragments.
   */
  public static Vector search(Connection _connection, String _where, String _sort ) throws SQLException{
    String query = "SELECT * FROM CENSAP_SISMI_AREAS ";
    // Blank or null WHERE text is skipped, so the query returns the whole table.
    if ( _where!=null && _where.trim().length()>0 ) query= query+"WHERE " + _where + " ";
    if ( _sort!=null && _sort.trim().length()>0 ) query= query+" ORDER BY " + _sort + " ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCensapSismiAreases= new Vector();
    while(ls_rs.next()){
      CensapSismiAreas myCensapSismiAreas=new CensapSismiAreas();
      myCensapSismiAreas.loadResultSet(ls_rs);
      myCensapSismiAreases.addElement(myCensapSismiAreas);
    }
    // Result set and statement are closed once all rows are copied, so the returned objects stay
    // usable afterwards.
    ls_rs.close();
    myStatement.close();
    return myCensapSismiAreases;
  }

  /**
   * Returns a lazy iterator over the open result set; the statement stays open until the caller
   * calls close on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort ) throws SQLException{
    String query = "SELECT * FROM CENSAP_SISMI_AREAS ";
    if ( _where!=null && _where.trim().length()>0 ) query= query+"WHERE " + _where + " ";
    if ( _sort!=null && _sort.trim().length()>0 ) query= query+" ORDER BY " + _sort + " ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    // The iterator's constructor already moves to the first row.
    ISQLIterator itCensapSismiAreases=new SQLIterator(ls_rs);
    return itCensapSismiAreases;
  }

  /**
   * Counts rows matching the raw WHERE text; COUNT(*) always yields one row, so next is not
   * checked.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException{
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_AREAS ";
    if ( _where!=null && _where.trim().length()>0 ) query= query+"WHERE " + _where + " ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Shared by every sumXxx method; the column name is inserted into the SQL text, so only known
   * column names should be passed.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException{
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSAP_SISMI_AREAS ";
    if ( _where!=null && _where.trim().length()>0 ) query= query+"WHERE " + _where + " ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    // An empty match makes SUM return SQL NULL, which getDouble turns into 0.0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs any single-column SQL aggregate named by _function and returns its value as an Object,
   * null when the aggregate is NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException{
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSAP_SISMI_AREAS ";
    if ( _where!=null && _where.trim().length()>0 ) query= query+"WHERE " + _where + " ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result = null;
    if( ls_rs.next() ){
      obj_result=ls_rs.getObject("CALCULATION");
      // BigDecimal numbers are returned as Double and timestamps as java.sql.Date keeping their
      // milliseconds; other types are returned as the driver gives them.
      if( obj_result instanceof java.math.BigDecimal )
        obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
      else if( obj_result instanceof java.sql.Timestamp )
        obj_result = new Date( ((java.sql.Timestamp)obj_result).getTime() );
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns a Double, a Date or the driver's own type depending on the column, and null when no
   * row matches.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName,"MAX");
  }

  /**
   * Same return rules as maxByCriteria, computing MIN instead.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName,"MIN");
  }

  /**
   * Takes the next value of the CENSAP_SEQ_SISMI_AREAS sequence from the default generator,
   * passing this class's name, and stores it as the key with its modified flag set.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdSismiAreas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_SISMI_AREAS",this.getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the shared Pool for the sequence call and returns it in finally,
   * even when the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Walks a result set one row ahead: ne holds whether a current row is waiting to be loaded.
   */
  protected static class SQLIterator implements ISQLIterator{
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs ) throws SQLException{
      rs=_rs;
      // Moving to the first row here lets hasNext answer without touching the result set.
      ne=rs.next();
    }
    public boolean hasNext() throws SQLException{
      return ne;
    }
    /**
     * Loads the current row, then advances so hasNext reflects the following row; calling it at
     * the end throws NoSuchElementException.
     */
    public Object next() throws SQLException{
      if (hasNext()){
        CensapSismiAreas myCensapSismiAreas = new CensapSismiAreas();
        myCensapSismiAreas.loadResultSet(rs);
        ne=rs.next();
        return myCensapSismiAreas;
      }else throw new java.util.NoSuchElementException();
    }
  
    public void close() throws SQLException {
      // The statement is fetched before closing the result set, since JDBC methods on a closed
      // result set throw SQLException.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
