package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class used to persist a CENOPE_PTCC_LOCK
 */
public class CenopePtccLock {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_LOCK("
         +"ID_PTCC_LOCK,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,COD_LOCK,"
         +"ID_SECUENCIAL_ELEMENTOS,ID_NODO_ASOCIADO,TAG_LOCATION,LOCK_POSITION,USER_ID,"
         +"ASIGNED_DATE_TS,START_UP,HIGH_RISK_AREA,REASON,OPTIMIST_LOCK) VALUES("
         +"?,?,?,?,?,?,?,?,?,?,?,"
         +"?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_LOCK "
         +"WHERE ID_PTCC_LOCK=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_LOCK "
         +"WHERE ID_PTCC_LOCK=?";

    private long idPtccLock;
    private boolean idPtccLockNull = true;
    private boolean idPtccLockModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp  createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp  updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codLock;
    private boolean codLockNull = true;
    private boolean codLockModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    private long idNodoAsociado;
    private boolean idNodoAsociadoNull = true;
    private boolean idNodoAsociadoModified = false;
    private String tagLocation;
    private boolean tagLocationNull = true;
    private boolean tagLocationModified = false;
    private String lockPosition;
    private boolean lockPositionNull = true;
    private boolean lockPositionModified = false;
    private long userId;
    private boolean userIdNull = true;
    private boolean userIdModified = false;
    private Timestamp  asignedDateTs;
    private boolean asignedDateTsNull = true;
    private boolean asignedDateTsModified = false;
    private boolean startUp;
    private boolean startUpNull = true;
    private boolean startUpModified = false;
    private boolean highRiskArea;
    private boolean highRiskAreaNull = true;
    private boolean highRiskAreaModified = false;
    private String reason;
    private boolean reasonNull = true;
    private boolean reasonModified = false;

   /** 
    * Returns the value of the IDPTCCLOCK field
    *
    * @return A long object with the value of IDPTCCLOCK
    */ 
   public long getIdPtccLock() {
        return idPtccLock;
    }

   /** 
    * Sets the value of the IDPTCCLOCK field
    *
    * @param _idPtccLock The new value of the field
    */
    public void setIdPtccLock(long _idPtccLock) {
        idPtccLock = _idPtccLock;
        idPtccLockModified = true;
        idPtccLockNull = false;
    }

    /** 
     * Sums the value of the IDPTCCLOCK field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumIdPtccLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_LOCK");
     }

   /** 
    * Sets the value of the IDPTCCLOCK field to null
    */
    public void setNullIdPtccLock() {
        idPtccLock = 0;
        idPtccLockModified = true;
        idPtccLockNull = true;
    }

   /** 
    * Returns TRUE if the IDPTCCLOCK field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullIdPtccLock() {
        return idPtccLockNull;
    }

   /** 
    * Returns the value of the UPDATEPROGRAM field
    *
    * @return A String object with the value of UPDATEPROGRAM
    */ 
   public String getUpdateProgram() {
       if(updateProgram == null){ return ""; }
       if(updateProgram.equals("null")){ return ""; }
       return updateProgram;
    }

   /** 
    * Sets the value of the UPDATEPROGRAM field
    *
    * @param _updateProgram The new value of the field
    */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

   /** 
    * Sets the value of the UPDATEPROGRAM field to null
    */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

   /** 
    * Returns TRUE if the UPDATEPROGRAM field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

   /** 
    * Returns the value of the UPDATEUSER field
    *
    * @return A String object with the value of UPDATEUSER
    */ 
   public String getUpdateUser() {
       if(updateUser == null){ return ""; }
       if(updateUser.equals("null")){ return ""; }
       return updateUser;
    }

   /** 
    * Sets the value of the UPDATEUSER field
    *
    * @param _updateUser The new value of the field
    */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

   /** 
    * Sets the value of the UPDATEUSER field to null
    */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

   /** 
    * Returns TRUE if the UPDATEUSER field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullUpdateUser() {
        return updateUserNull;
    }

   /** 
    * Returns the value of the CREATEDATETS field
    *
    * @return A Timestamp  object with the value of CREATEDATETS
    */ 
   public Timestamp  getCreateDateTs() {
        return createDateTs;
    }

   /** 
    * Sets the value of the CREATEDATETS field
    *
    * @param _createDateTs The new value of the field
    */
    public void setCreateDateTs(Timestamp  _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

   /** 
    * Sets the value of the CREATEDATETS field to null
    */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

   /** 
    * Returns TRUE if the CREATEDATETS field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

   /** 
    * Returns the value of the UPDATEDATETS field
    *
    * @return A Timestamp  object with the value of UPDATEDATETS
    */ 
   public Timestamp  getUpdateDateTs() {
        return updateDateTs;
    }

   /** 
    * Sets the value of the UPDATEDATETS field
    *
    * @param _updateDateTs The new value of the field
    */
    public void setUpdateDateTs(Timestamp  _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

   /** 
    * Sets the value of the UPDATEDATETS field to null
    */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

   /** 
    * Returns TRUE if the UPDATEDATETS field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

   /** 
    * Returns the value of the OPTIMISTLOCK field
    *
    * @return A long object with the value of OPTIMISTLOCK
    */ 
   public long getOptimistLock() {
        return optimistLock;
    }

   /** 
    * Sets the value of the OPTIMISTLOCK field
    *
    * @param _optimistLock The new value of the field
    */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /** 
     * Sums the value of the OPTIMISTLOCK field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
     }

   /** 
    * Sets the value of the OPTIMISTLOCK field to null
    */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

   /** 
    * Returns TRUE if the OPTIMISTLOCK field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

   /** 
    * Returns the value of the CODLOCK field
    *
    * @return A String object with the value of CODLOCK
    */ 
   public String getCodLock() {
       if(codLock == null){ return ""; }
       if(codLock.equals("null")){ return ""; }
       return codLock;
    }

   /** 
    * Sets the value of the CODLOCK field
    *
    * @param _codLock The new value of the field
    */
    public void setCodLock(String _codLock) {
        codLock = _codLock;
        codLockModified = true;
        codLockNull = (codLock == null);
    }

   /** 
    * Sets the value of the CODLOCK field to null
    */
    public void setNullCodLock() {
        codLock = null;
        codLockModified = true;
        codLockNull = true;
    }

   /** 
    * Returns TRUE if the CODLOCK field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullCodLock() {
        return codLockNull;
    }

   /** 
    * Returns the value of the IDSECUENCIALELEMENTOS field
    *
    * @return A long object with the value of IDSECUENCIALELEMENTOS
    */ 
   public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

   /** 
    * Sets the value of the IDSECUENCIALELEMENTOS field
    *
    * @param _idSecuencialElementos The new value of the field
    */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /** 
     * Sums the value of the IDSECUENCIALELEMENTOS field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
     }

   /** 
    * Sets the value of the IDSECUENCIALELEMENTOS field to null
    */
    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

   /** 
    * Returns TRUE if the IDSECUENCIALELEMENTOS field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

   /** 
    * Returns the value of the IDNODOASOCIADO field
    *
    * @return A long object with the value of IDNODOASOCIADO
    */ 
   public long getIdNodoAsociado() {
        return idNodoAsociado;
    }

   /** 
    * Sets the value of the IDNODOASOCIADO field
    *
    * @param _idNodoAsociado The new value of the field
    */
    public void setIdNodoAsociado(long _idNodoAsociado) {
        idNodoAsociado = _idNodoAsociado;
        idNodoAsociadoModified = true;
        idNodoAsociadoNull = false;
    }

    /** 
     * Sums the value of the IDNODOASOCIADO field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumIdNodoAsociado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODO_ASOCIADO");
     }

   /** 
    * Sets the value of the IDNODOASOCIADO field to null
    */
    public void setNullIdNodoAsociado() {
        idNodoAsociado = 0;
        idNodoAsociadoModified = true;
        idNodoAsociadoNull = true;
    }

   /** 
    * Returns TRUE if the IDNODOASOCIADO field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullIdNodoAsociado() {
        return idNodoAsociadoNull;
    }

   /** 
    * Returns the value of the TAGLOCATION field
    *
    * @return A String object with the value of TAGLOCATION
    */ 
   public String getTagLocation() {
       if(tagLocation == null){ return ""; }
       if(tagLocation.equals("null")){ return ""; }
       return tagLocation;
    }

   /** 
    * Sets the value of the TAGLOCATION field
    *
    * @param _tagLocation The new value of the field
    */
    public void setTagLocation(String _tagLocation) {
        tagLocation = _tagLocation;
        tagLocationModified = true;
        tagLocationNull = (tagLocation == null);
    }

   /** 
    * Sets the value of the TAGLOCATION field to null
    */
    public void setNullTagLocation() {
        tagLocation = null;
        tagLocationModified = true;
        tagLocationNull = true;
    }

   /** 
    * Returns TRUE if the TAGLOCATION field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullTagLocation() {
        return tagLocationNull;
    }

   /** 
    * Returns the value of the LOCKPOSITION field
    *
    * @return A String object with the value of LOCKPOSITION
    */ 
   public String getLockPosition() {
       if(lockPosition == null){ return ""; }
       if(lockPosition.equals("null")){ return ""; }
       return lockPosition;
    }

   /** 
    * Sets the value of the LOCKPOSITION field
    *
    * @param _lockPosition The new value of the field
    */
    public void setLockPosition(String _lockPosition) {
        lockPosition = _lockPosition;
        lockPositionModified = true;
        lockPositionNull = (lockPosition == null);
    }

   /** 
    * Sets the value of the LOCKPOSITION field to null
    */
    public void setNullLockPosition() {
        lockPosition = null;
        lockPositionModified = true;
        lockPositionNull = true;
    }

   /** 
    * Returns TRUE if the LOCKPOSITION field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullLockPosition() {
        return lockPositionNull;
    }

   /** 
    * Returns the value of the USERID field
    *
    * @return A long object with the value of USERID
    */ 
   public long getUserId() {
        return userId;
    }

   /** 
    * Sets the value of the USERID field
    *
    * @param _userId The new value of the field
    */
    public void setUserId(long _userId) {
        userId = _userId;
        userIdModified = true;
        userIdNull = false;
    }

    /** 
     * Sums the value of the USERID field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumUserId(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
     }

   /** 
    * Sets the value of the USERID field to null
    */
    public void setNullUserId() {
        userId = 0;
        userIdModified = true;
        userIdNull = true;
    }

   /** 
    * Returns TRUE if the USERID field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullUserId() {
        return userIdNull;
    }

   /** 
    * Returns the value of the ASIGNEDDATETS field
    *
    * @return A Timestamp  object with the value of ASIGNEDDATETS
    */ 
   public Timestamp  getAsignedDateTs() {
        return asignedDateTs;
    }

   /** 
    * Sets the value of the ASIGNEDDATETS field
    *
    * @param _asignedDateTs The new value of the field
    */
    public void setAsignedDateTs(Timestamp  _asignedDateTs) {
        asignedDateTs = _asignedDateTs;
        asignedDateTsModified = true;
        asignedDateTsNull = (asignedDateTs == null);
    }

   /** 
    * Sets the value of the ASIGNEDDATETS field to null
    */
    public void setNullAsignedDateTs() {
        asignedDateTs = null;
        asignedDateTsModified = true;
        asignedDateTsNull = true;
    }

   /** 
    * Returns TRUE if the ASIGNEDDATETS field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullAsignedDateTs() {
        return asignedDateTsNull;
    }

   /** 
    * Returns the value of the STARTUP field
    *
    * @return A boolean object with the value of STARTUP
    */ 
   public boolean getStartUp() {
        return startUp;
    }

   /** 
    * Sets the value of the STARTUP field
    *
    * @param _startUp The new value of the field
    */
    public void setStartUp(boolean _startUp) {
        startUp = _startUp;
        startUpModified = true;
        startUpNull = false;
    }

    /** 
     * Sums the value of the STARTUP field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumStartUp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "START_UP");
     }

   /** 
    * Sets the value of the STARTUP field to null
    */
    public void setNullStartUp() {
        startUp = false;
        startUpModified = true;
        startUpNull = true;
    }

   /** 
    * Returns TRUE if the STARTUP field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullStartUp() {
        return startUpNull;
    }

   /** 
    * Returns the value of the HIGHRISKAREA field
    *
    * @return A boolean object with the value of HIGHRISKAREA
    */ 
   public boolean getHighRiskArea() {
        return highRiskArea;
    }

   /** 
    * Sets the value of the HIGHRISKAREA field
    *
    * @param _highRiskArea The new value of the field
    */
    public void setHighRiskArea(boolean _highRiskArea) {
        highRiskArea = _highRiskArea;
        highRiskAreaModified = true;
        highRiskAreaNull = false;
    }

    /** 
     * Sums the value of the HIGHRISKAREA field
     *
     * @param _connection The connection to the database
     * @param _where WHERE SQL statement
     * @return A double value with the sum of the field
     */
     public static double sumHighRiskArea(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "HIGH_RISK_AREA");
     }

   /** 
    * Sets the value of the HIGHRISKAREA field to null
    */
    public void setNullHighRiskArea() {
        highRiskArea = false;
        highRiskAreaModified = true;
        highRiskAreaNull = true;
    }

   /** 
    * Returns TRUE if the HIGHRISKAREA field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullHighRiskArea() {
        return highRiskAreaNull;
    }

   /** 
    * Returns the value of the REASON field
    *
    * @return A String object with the value of REASON
    */ 
   public String getReason() {
       if(reason == null){ return ""; }
       if(reason.equals("null")){ return ""; }
       return reason;
    }

   /** 
    * Sets the value of the REASON field
    *
    * @param _reason The new value of the field
    */
    public void setReason(String _reason) {
        reason = _reason;
        reasonModified = true;
        reasonNull = (reason == null);
    }

   /** 
    * Sets the value of the REASON field to null
    */
    public void setNullReason() {
        reason = null;
        reasonModified = true;
        reasonNull = true;
    }

   /** 
    * Returns TRUE if the REASON field has a NULL value
    *
    * @return A boolean value indicating the nullability of the field
    */
   public boolean isNullReason() {
        return reasonNull;
    }

   /** 
     * Creates a copy of this class
     */
     public CenopePtccLock copy(){
        CenopePtccLock newObj = new CenopePtccLock ();

        if(idPtccLockNull) {
             newObj.setNullIdPtccLock();
        } else {
            newObj.setIdPtccLock(getIdPtccLock());
        }

        if(updateProgramNull) {
             newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if(updateUserNull) {
             newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }

        if(createDateTsNull) {
             newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }

        if(updateDateTsNull) {
             newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }

        if(optimistLockNull) {
             newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if(codLockNull) {
             newObj.setNullCodLock();
        } else {
            newObj.setCodLock(getCodLock());
        }

        if(idSecuencialElementosNull) {
             newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }

        if(idNodoAsociadoNull) {
             newObj.setNullIdNodoAsociado();
        } else {
            newObj.setIdNodoAsociado(getIdNodoAsociado());
        }

        if(tagLocationNull) {
             newObj.setNullTagLocation();
        } else {
            newObj.setTagLocation(getTagLocation());
        }

        if(lockPositionNull) {
             newObj.setNullLockPosition();
        } else {
            newObj.setLockPosition(getLockPosition());
        }

        if(userIdNull) {
             newObj.setNullUserId();
        } else {
            newObj.setUserId(getUserId());
        }

        if(asignedDateTsNull) {
             newObj.setNullAsignedDateTs();
        } else {
            newObj.setAsignedDateTs(getAsignedDateTs());
        }

        if(startUpNull) {
             newObj.setNullStartUp();
        } else {
            newObj.setStartUp(getStartUp());
        }

        if(highRiskAreaNull) {
             newObj.setNullHighRiskArea();
        } else {
            newObj.setHighRiskArea(getHighRiskArea());
        }

        if(reasonNull) {
             newObj.setNullReason();
        } else {
            newObj.setReason(getReason());
        }

        return newObj;
     }

     /**
      * Resets the modification flags
      */
     protected void resetModifiedFlags() {
        idPtccLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        codLockModified = false;
        idSecuencialElementosModified = false;
        idNodoAsociadoModified = false;
        tagLocationModified = false;
        lockPositionModified = false;
        userIdModified = false;
        asignedDateTsModified = false;
        startUpModified = false;
        highRiskAreaModified = false;
        reasonModified = false;
     }

     /**
      * Sets all the modification flags to true
      */
     protected void setModifiedFlags() {
        idPtccLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        codLockModified = true;
        idSecuencialElementosModified = true;
        idNodoAsociadoModified = true;
        tagLocationModified = true;
        lockPositionModified = true;
        userIdModified = true;
        asignedDateTsModified = true;
        startUpModified = true;
        highRiskAreaModified = true;
        reasonModified = true;
     }

     /**
      * Inserts the data into the database.
      *
      * @param _connection Connection with autocommit disabled
      * @return True if the operation was successful
      */
     public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(248);
        StringBuffer strValues = new StringBuffer(48);
        char cFirstTime = ' ';

        if (idPtccLockModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("ID_PTCC_LOCK"); // ID_PTCC_LOCK
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (updateProgramModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("UPDATE_PROGRAM"); // UPDATE_PROGRAM
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (updateUserModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("UPDATE_USER"); // UPDATE_USER
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (createDateTsModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("CREATE_DATE_TS"); // CREATE_DATE_TS
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (updateDateTsModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("UPDATE_DATE_TS"); // UPDATE_DATE_TS
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (codLockModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("COD_LOCK"); // COD_LOCK
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (idSecuencialElementosModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("ID_SECUENCIAL_ELEMENTOS"); // ID_SECUENCIAL_ELEMENTOS
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (idNodoAsociadoModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("ID_NODO_ASOCIADO"); // ID_NODO_ASOCIADO
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (tagLocationModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("TAG_LOCATION"); // TAG_LOCATION
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (lockPositionModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("LOCK_POSITION"); // LOCK_POSITION
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (userIdModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("USER_ID"); // USER_ID
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (asignedDateTsModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("ASIGNED_DATE_TS"); // ASIGNED_DATE_TS
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (startUpModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("START_UP"); // START_UP
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (highRiskAreaModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("HIGH_RISK_AREA"); // HIGH_RISK_AREA
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

        if (reasonModified) {
           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("REASON"); // REASON
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';
        }

           strColumns.append(cFirstTime);
           strColumns.append('"');
           strColumns.append("OPTIMIST_LOCK"); // OPTIMIST_LOCK
           strColumns.append('"');
           strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(40+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_LOCK(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;
        int iIndex = 1;

        try {
            ps=_connection.prepareStatement(strSentence.toString());

        if (idPtccLockModified) {
            if (idPtccLockNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPtccLock);
            }
            iIndex++;
        }

        if (updateProgramModified) {
            if (updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateProgram);
            }
            iIndex++;
        }

        if (updateUserModified) {
            if (updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateUser);
            }
            iIndex++;
        }

        if (createDateTsModified) {
            if (createDateTsNull) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
               ps.setTimestamp(iIndex, createDateTs);
            }
            iIndex++;
        }

        if (updateDateTsModified) {
            if (updateDateTsNull) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
               ps.setTimestamp(iIndex, updateDateTs);
            }
            iIndex++;
        }

        if (codLockModified) {
            if (codLockNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, codLock);
            }
            iIndex++;
        }

        if (idSecuencialElementosModified) {
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;
        }

        if (idNodoAsociadoModified) {
            if (idNodoAsociadoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idNodoAsociado);
            }
            iIndex++;
        }

        if (tagLocationModified) {
            if (tagLocationNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, tagLocation);
            }
            iIndex++;
        }

        if (lockPositionModified) {
            if (lockPositionNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, lockPosition);
            }
            iIndex++;
        }

        if (userIdModified) {
            if (userIdNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userId);
            }
            iIndex++;
        }

        if (asignedDateTsModified) {
            if (asignedDateTsNull) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
               ps.setTimestamp(iIndex, asignedDateTs);
            }
            iIndex++;
        }

        if (startUpModified) {
            if (startUpNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if (startUp) {
                    ps.setInt(iIndex, 1);
                 } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }

        if (highRiskAreaModified) {
            if (highRiskAreaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if (highRiskArea) {
                    ps.setInt(iIndex, 1);
                 } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }

        if (reasonModified) {
            if (reasonNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, reason);
            }
            iIndex++;
        }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null){
                    ps.close();
            }
        }
        resetModifiedFlags();
        return true;
     }

     /**
      * Forces data into the database, including fields with null values
      */
     public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps=null;
        int iIndex = 1;

        try {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);

        if (idPtccLockNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idPtccLock);
        }
        iIndex++;

        if (updateProgramNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, updateProgram);
        }
        iIndex++;

        if (updateUserNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, updateUser);
        }
        iIndex++;

        if (createDateTsNull) {
           ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
         ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
        }
        iIndex++;

        if (updateDateTsNull) {
           ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
         ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
        }
        iIndex++;

        if (codLockNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, codLock);
        }
        iIndex++;

        if (idSecuencialElementosNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idSecuencialElementos);
        }
        iIndex++;

        if (idNodoAsociadoNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idNodoAsociado);
        }
        iIndex++;

        if (tagLocationNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, tagLocation);
        }
        iIndex++;

        if (lockPositionNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, lockPosition);
        }
        iIndex++;

        if (userIdNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, userId);
        }
        iIndex++;

        if (asignedDateTsNull) {
           ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
         ps.setTimestamp(iIndex,new Timestamp(asignedDateTs.getTime()));
        }
        iIndex++;

        if (startUpNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setInt(iIndex, (startUp ? 1 : 0));
        }
        iIndex++;

        if (highRiskAreaNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setInt(iIndex, (highRiskArea ? 1 : 0));
        }
        iIndex++;

        if (reasonNull) {
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
           ps.setString(iIndex, reason);
        }
        iIndex++;

        ps.setLong(iIndex, 1);
        setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps!=null) {
               ps.close();
            }
        }
        resetModifiedFlags();
        return true;
     }

     /**
      * Updates the data modified in the database.<BR>
      * If the OPTIMISTLOCK number in the database is different than the one stored in the memory,
      * An exception will be thrown.
      *
      * @param _connection Connection with autocommit disabled
      * @return True if the operation was successful
      */
     public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(280);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idPtccLockModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PTCC_LOCK");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codLockModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_LOCK");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idNodoAsociadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tagLocationModified) {
            strSet.append(cFirstTime);
            strSet.append("TAG_LOCATION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (lockPositionModified) {
            strSet.append(cFirstTime);
            strSet.append("LOCK_POSITION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (userIdModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_ID");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (asignedDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("ASIGNED_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (startUpModified) {
            strSet.append(cFirstTime);
            strSet.append("START_UP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (highRiskAreaModified) {
            strSet.append(cFirstTime);
            strSet.append("HIGH_RISK_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (reasonModified) {
            strSet.append(cFirstTime);
            strSet.append("REASON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence=new StringBuffer(69+strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_LOCK SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PTCC_LOCK=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate=_connection.prepareStatement(strSentence.toString());

                if (idPtccLockModified) {
                   if(idPtccLockNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      psUpdate.setLong(iIndex, idPtccLock);
                   }
                   iIndex ++;
                }

                if (updateProgramModified) {
                   if(updateProgramNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, updateProgram);
                    }
                   iIndex++;
                }

                if (updateUserModified) {
                   if(updateUserNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, updateUser);
                    }
                   iIndex++;
                }

                if (createDateTsModified) {
                   if(createDateTsNull){
                       psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    }else{
                    psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                   iIndex++;
                }

                if (updateDateTsModified) {
                   if(updateDateTsNull){
                       psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    }else{
                    psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                   iIndex++;
                }

                if (codLockModified) {
                   if(codLockNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, codLock);
                    }
                   iIndex++;
                }

                if (idSecuencialElementosModified) {
                   if(idSecuencialElementosNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      psUpdate.setLong(iIndex, idSecuencialElementos);
                   }
                   iIndex ++;
                }

                if (idNodoAsociadoModified) {
                   if(idNodoAsociadoNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      psUpdate.setLong(iIndex, idNodoAsociado);
                   }
                   iIndex ++;
                }

                if (tagLocationModified) {
                   if(tagLocationNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, tagLocation);
                    }
                   iIndex++;
                }

                if (lockPositionModified) {
                   if(lockPositionNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, lockPosition);
                    }
                   iIndex++;
                }

                if (userIdModified) {
                   if(userIdNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      psUpdate.setLong(iIndex, userId);
                   }
                   iIndex ++;
                }

                if (asignedDateTsModified) {
                   if(asignedDateTsNull){
                       psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    }else{
                    psUpdate.setTimestamp(iIndex, asignedDateTs);
                    }
                   iIndex++;
                }

                if (startUpModified) {
                   if(startUpNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      if (startUp) {
                         psUpdate.setInt(iIndex, 1);
                      } else {
                         psUpdate.setInt(iIndex, 0);
                      }
                   }
                   iIndex ++;
                }

                if (highRiskAreaModified) {
                   if(highRiskAreaNull){
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   }else{
                      if (highRiskArea) {
                         psUpdate.setInt(iIndex, 1);
                      } else {
                         psUpdate.setInt(iIndex, 0);
                      }
                   }
                   iIndex ++;
                }

                if (reasonModified) {
                   if(reasonNull){
                       psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }else{
                    psUpdate.setString(iIndex, reason);
                    }
                   iIndex++;
                }

                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPtccLock);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_LOCK");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
     }

     /**
      * Deletes an instance of this class from the database
      *
      * @param _connection Connection with autocommit disabled
      * @return True if the operation was successful
      */
     public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps=null;
        int iIndex = 1;

        try {
            ps=_connection.prepareStatement(SQL_DELETE);
           ps.setLong(iIndex, idPtccLock);
           iIndex++;
           ps.setLong(iIndex, optimistLock);
           if (ps.executeUpdate() == 0) {
             throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_LOCK");
           }
        } finally {
            if (ps != null){
               ps.close();
            }
        }
        setModifiedFlags();
        return true;
     }

     /**
      * Searches in the database for a row using
      * the ID fields and builds the object
      */
     public static CenopePtccLock read(Connection _connection, long _idPtccLock) throws SQLException {
        CenopePtccLock refCenopePtccLock = new CenopePtccLock();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPtccLock);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePtccLock.loadResultSet(rs);
        } else {
            refCenopePtccLock = null;
        }
        ps.close();
        return refCenopePtccLock ;
     }

     /**
      * Loads its data from a SQL resultset
      */
     public void loadResultSet(ResultSet _rs) throws SQLException {
       idPtccLock = _rs.getLong("ID_PTCC_LOCK");
       idPtccLockNull = _rs.wasNull();
       updateProgram = _rs.getString("UPDATE_PROGRAM");
       updateProgramNull = _rs.wasNull();
       updateUser = _rs.getString("UPDATE_USER");
       updateUserNull = _rs.wasNull();
       if(_rs.getTimestamp("CREATE_DATE_TS")!=null){
           createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
       }else {
           createDateTs = null;
       }
       createDateTsNull = _rs.wasNull();
       if(_rs.getTimestamp("UPDATE_DATE_TS")!=null){
           updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
       }else {
           updateDateTs = null;
       }
       updateDateTsNull = _rs.wasNull();
       optimistLock = _rs.getLong("OPTIMIST_LOCK");
       optimistLockNull = _rs.wasNull();
       codLock = _rs.getString("COD_LOCK");
       codLockNull = _rs.wasNull();
       idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
       idSecuencialElementosNull = _rs.wasNull();
       idNodoAsociado = _rs.getLong("ID_NODO_ASOCIADO");
       idNodoAsociadoNull = _rs.wasNull();
       tagLocation = _rs.getString("TAG_LOCATION");
       tagLocationNull = _rs.wasNull();
       lockPosition = _rs.getString("LOCK_POSITION");
       lockPositionNull = _rs.wasNull();
       userId = _rs.getLong("USER_ID");
       userIdNull = _rs.wasNull();
       if(_rs.getTimestamp("ASIGNED_DATE_TS")!=null){
           asignedDateTs = _rs.getTimestamp("ASIGNED_DATE_TS");
       }else {
           asignedDateTs = null;
       }
       asignedDateTsNull = _rs.wasNull();
       startUp = _rs.getBoolean("START_UP");
       startUpNull = _rs.wasNull();
       highRiskArea = _rs.getBoolean("HIGH_RISK_AREA");
       highRiskAreaNull = _rs.wasNull();
       reason = _rs.getString("REASON");
       reasonNull = _rs.wasNull();
       resetModifiedFlags();
     }

     /**
      * Search for a multiset of records in this table
      */
     public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_LOCK ";

        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccLockes = new Vector<Object>();

        while (ls_rs.next()) {
            CenopePtccLock myCenopePtccLock = new CenopePtccLock();
            myCenopePtccLock.loadResultSet(ls_rs);
            myCenopePtccLockes.addElement(myCenopePtccLock);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccLockes;
     }

     /**
      * Gets an iterator from a multiset search for a group of records in this table
      */
     public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_LOCK ";

        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccLockes = new SQLIterator(ls_rs);

        return itCenopePtccLockes;
     }

     /**
      * Counts how many records return a given query
      */
     public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_LOCK ";

        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
     }

     /**
      * Calculates the sum of the field given a criteria
      */
     private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_LOCK ";
        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
     }

     /**
      * Performs an SQL JDBC Function
      */
     private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_LOCK ";
        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
          obj_result = ls_rs.getObject("CALCULATION");
          if (obj_result instanceof BigDecimal ) {
              obj_result = new Double(((BigDecimal)obj_result).doubleValue());
          } else if (obj_result instanceof Timestamp) {
              obj_result = new Date(((Timestamp)obj_result).getTime());
          }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
     }

     /**
      * Returns the greatest value found for the criteria passed
      */
     public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
     }

     /**
      * Returns the minimum value found for the criteria passed
      */
     public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
     }

     /**
      * Get the next UNIQUE ID number from the DataBase Sequence
      */
      public void newId(Connection _connection) throws SQLException {
         setIdPtccLock(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_LOCK",this.getClass().getName(),_connection));
      }

      /**
       * Get the next UNIQUE ID number from the DataBase Sequence
       */
       public void newId() throws SQLException {
          // picks a free connection to the database from the pool
          Pool refPool = Pool.getInstance();
          Connection conn = null;
          try {
             conn = refPool.getConnection();
             this.newId(conn);
          } finally {
             if(conn!=null) refPool.freeConnection(conn);
          }
       }

    /**
     * Iterates over the records of a multiset search in this table
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        // Returns true if the iteration has more elements
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /* Returns the next object in the iteration
         * throws NoSuchElementException iteration has no more elements
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePtccLock myCenopePtccLock = new CenopePtccLock();
                myCenopePtccLock.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccLock;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
           Statement st = rs.getStatement();
           rs.close();
           st.close();
        }
    }
}
