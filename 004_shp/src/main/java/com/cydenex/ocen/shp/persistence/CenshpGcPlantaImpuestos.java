package com.cydenex.ocen.shp.persistence;

import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Beans implementation for instances of CENSHP_GC_PLANTA_IMPUESTOS.
 */

public class CenshpGcPlantaImpuestos {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANTA_IMPUESTOS(ID_GC_PLANTA_IMPUESTO,ID_PLANTA,COD_TIPO_IMPUESTO,PORCENTAJE,FECHA_ENT_VIGOR,COD_USUARIO_ACT,UPDATE_PROGRAM,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    private final static String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANTA_IMPUESTOS WHERE ID_GC_PLANTA_IMPUESTO=? AND OPTIMIST_LOCK=?";

    private final static String SQL_READ = "SELECT * FROM CENSHP_GC_PLANTA_IMPUESTOS WHERE ID_GC_PLANTA_IMPUESTO=?";


    /**
     * Member variable for ID_GC_PLANTA_IMPUESTO
     */
    private long idGcPlantaImpuesto;
    private boolean idGcPlantaImpuestoNull = true;
    private boolean idGcPlantaImpuestoModified = false;

    /**
     * Member variable for ID_PLANTA
     */
    private long idPlanta;
    private boolean idPlantaNull = true;
    private boolean idPlantaModified = false;

    /**
     * Member variable for COD_TIPO_IMPUESTO
     */
    private String codTipoImpuesto;
    private boolean codTipoImpuestoNull = true;
    private boolean codTipoImpuestoModified = false;

    /**
     * Member variable for PORCENTAJE
     */
    private double porcentaje;
    private boolean porcentajeNull = true;
    private boolean porcentajeModified = false;

    /**
     * Member variable for FECHA_ENT_VIGOR
     */
    private java.sql.Date fechaEntVigor;
    private boolean fechaEntVigorNull = true;
    private boolean fechaEntVigorModified = false;

    /**
     * Member variable for COD_USUARIO_ACT
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * Member variable for OPTIMIST_LOCK
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Member variable for UPDATE_PROGRAM
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /**
     * Member variable for CREATE_DATE
     */
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    /**
     * Member variable for UPDATE_DATE
     */
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;




    /**
     * Retrieve the value of ID_GC_PLANTA_IMPUESTO
     *
     * @return the ID_GC_PLANTA_IMPUESTO value
     */
    public long getIdGcPlantaImpuesto(){
        return idGcPlantaImpuesto;
    }

    /**
     * Set a value to ID_GC_PLANTA_IMPUESTO.
     *
     * @param _idGcPlantaImpuesto the ID_GC_PLANTA_IMPUESTO value
     */
    public void setIdGcPlantaImpuesto(long _idGcPlantaImpuesto){
        this.idGcPlantaImpuesto = _idGcPlantaImpuesto;
        this.idGcPlantaImpuestoModified = true;
        this.idGcPlantaImpuestoNull=false;
    }


    /**
     * Set to null the value of ID_GC_PLANTA_IMPUESTO.
     */
    public void setNullIdGcPlantaImpuesto() {
        this.idGcPlantaImpuesto = (long) 0;
        this.idGcPlantaImpuestoModified = true;
        this.idGcPlantaImpuestoNull=true;
    }



    /**
     * Loads the result of a sum of ID_GC_PLANTA_IMPUESTO.
     *
     */
    public static double sumIdGcPlantaImpuesto(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where, "ID_GC_PLANTA_IMPUESTO");
    }


    /**
     * Checks if is NULL the value of ID_GC_PLANTA_IMPUESTO.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullIdGcPlantaImpuesto() {
        return this.idGcPlantaImpuestoNull;
    }




    /**
     * Retrieve the value of ID_PLANTA
     *
     * @return the ID_PLANTA value
     */
    public long getIdPlanta(){
        return idPlanta;
    }

    /**
     * Set a value to ID_PLANTA.
     *
     * @param _idPlanta the ID_PLANTA value
     */
    public void setIdPlanta(long _idPlanta){
        this.idPlanta = _idPlanta;
        this.idPlantaModified = true;
        this.idPlantaNull=false;
    }


    /**
     * Set to null the value of ID_PLANTA.
     */
    public void setNullIdPlanta() {
        this.idPlanta = (long) 0;
        this.idPlantaModified = true;
        this.idPlantaNull=true;
    }



    /**
     * Loads the result of a sum of ID_PLANTA.
     *
     */
    public static double sumIdPlanta(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where, "ID_PLANTA");
    }


    /**
     * Checks if is NULL the value of ID_PLANTA.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullIdPlanta() {
        return this.idPlantaNull;
    }




    /**
     * Retrieve the value of COD_TIPO_IMPUESTO
     *
     * @return the COD_TIPO_IMPUESTO value
     */
    public String getCodTipoImpuesto(){
        if(codTipoImpuesto==null) return "";
		if(codTipoImpuesto.equals("null")) return "";
        return codTipoImpuesto;
    }

    /**
     * Set a value to COD_TIPO_IMPUESTO.
     *
     * @param _codTipoImpuesto the COD_TIPO_IMPUESTO value
     */
    public void setCodTipoImpuesto(String _codTipoImpuesto){
        this.codTipoImpuesto = _codTipoImpuesto;
        this.codTipoImpuestoModified = true;
        this.codTipoImpuestoNull=(codTipoImpuesto==null);
    }


    /**
     * Set to null the value of COD_TIPO_IMPUESTO.
     */
    public void setNullCodTipoImpuesto() {
        this.codTipoImpuesto = null;
        this.codTipoImpuestoModified = true;
        this.codTipoImpuestoNull=true;
    }


    /**
     * Checks if is NULL the value of COD_TIPO_IMPUESTO.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullCodTipoImpuesto() {
        return this.codTipoImpuestoNull;
    }




    /**
     * Retrieve the value of PORCENTAJE
     *
     * @return the PORCENTAJE value
     */
    public double getPorcentaje(){
        return porcentaje;
    }

    /**
     * Set a value to PORCENTAJE.
     *
     * @param _porcentaje the PORCENTAJE value
     */
    public void setPorcentaje(double _porcentaje){
        this.porcentaje = _porcentaje;
        this.porcentajeModified = true;
        this.porcentajeNull=false;
    }


    /**
     * Set to null the value of PORCENTAJE.
     */
    public void setNullPorcentaje() {
        this.porcentaje = (double) 0;
        this.porcentajeModified = true;
        this.porcentajeNull=true;
    }



    /**
     * Loads the result of a sum of PORCENTAJE.
     *
     */
    public static double sumPorcentaje(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where, "PORCENTAJE");
    }


    /**
     * Checks if is NULL the value of PORCENTAJE.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullPorcentaje() {
        return this.porcentajeNull;
    }




    /**
     * Retrieve the value of FECHA_ENT_VIGOR
     *
     * @return the FECHA_ENT_VIGOR value
     */
    public java.sql.Date getFechaEntVigor(){
        return fechaEntVigor;
    }

    /**
     * Set a value to FECHA_ENT_VIGOR.
     *
     * @param _fechaEntVigor the FECHA_ENT_VIGOR value
     */
    public void setFechaEntVigor(java.sql.Date _fechaEntVigor){
        this.fechaEntVigor = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaEntVigor);
        this.fechaEntVigorModified = true;
        this.fechaEntVigorNull=(fechaEntVigor==null);
    }

    /**
     * Set a value to FECHA_ENT_VIGOR, includes time.
     *
     * @param _fechaEntVigor the FECHA_ENT_VIGOR value
     */
    public void setFechaEntVigorExtended(java.sql.Date _fechaEntVigor){
        this.fechaEntVigor = _fechaEntVigor;
        this.fechaEntVigorModified = true;
        this.fechaEntVigorNull=(fechaEntVigor==null);
    }

    /**
     * Set to null the value of FECHA_ENT_VIGOR.
     */
    public void setNullFechaEntVigor() {
        this.fechaEntVigor = null;
        this.fechaEntVigorModified = true;
        this.fechaEntVigorNull=true;
    }


    /**
     * Checks if is NULL the value of FECHA_ENT_VIGOR.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullFechaEntVigor() {
        return this.fechaEntVigorNull;
    }




    /**
     * Retrieve the value of COD_USUARIO_ACT
     *
     * @return the COD_USUARIO_ACT value
     */
    public String getCodUsuarioAct(){
        if(codUsuarioAct==null) return "";
		if(codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    /**
     * Set a value to COD_USUARIO_ACT.
     *
     * @param _codUsuarioAct the COD_USUARIO_ACT value
     */
    public void setCodUsuarioAct(String _codUsuarioAct){
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull=(codUsuarioAct==null);
    }


    /**
     * Set to null the value of COD_USUARIO_ACT.
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull=true;
    }


    /**
     * Checks if is NULL the value of COD_USUARIO_ACT.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }




    /**
     * Retrieve the value of OPTIMIST_LOCK
     *
     * @return the OPTIMIST_LOCK value
     */
    public long getOptimistLock(){
        return optimistLock;
    }

    /**
     * Set a value to OPTIMIST_LOCK.
     *
     * @param _optimistLock the OPTIMIST_LOCK value
     */
    public void setOptimistLock(long _optimistLock){
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull=false;
    }


    /**
     * Set to null the value of OPTIMIST_LOCK.
     */
    public void setNullOptimistLock() {
        this.optimistLock = (long) 0;
        this.optimistLockModified = true;
        this.optimistLockNull=true;
    }



    /**
     * Loads the result of a sum of OPTIMIST_LOCK.
     *
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
    }


    /**
     * Checks if is NULL the value of OPTIMIST_LOCK.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }




    /**
     * Retrieve the value of UPDATE_PROGRAM
     *
     * @return the UPDATE_PROGRAM value
     */
    public String getUpdateProgram(){
        if(updateProgram==null) return "";
		if(updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * Set a value to UPDATE_PROGRAM.
     *
     * @param _updateProgram the UPDATE_PROGRAM value
     */
    public void setUpdateProgram(String _updateProgram){
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull=(updateProgram==null);
    }


    /**
     * Set to null the value of UPDATE_PROGRAM.
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull=true;
    }


    /**
     * Checks if is NULL the value of UPDATE_PROGRAM.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }




    /**
     * Retrieve the value of CREATE_DATE
     *
     * @return the CREATE_DATE value
     */
    public java.sql.Date getCreateDate(){
        return createDate;
    }

    /**
     * Set a value to CREATE_DATE.
     *
     * @param _createDate the CREATE_DATE value
     */
    public void setCreateDate(java.sql.Date _createDate){
        this.createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull=(createDate==null);
    }

    /**
     * Set a value to CREATE_DATE, includes time.
     *
     * @param _createDate the CREATE_DATE value
     */
    public void setCreateDateExtended(java.sql.Date _createDate){
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull=(createDate==null);
    }

    /**
     * Set to null the value of CREATE_DATE.
     */
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull=true;
    }


    /**
     * Checks if is NULL the value of CREATE_DATE.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullCreateDate() {
        return this.createDateNull;
    }




    /**
     * Retrieve the value of UPDATE_DATE
     *
     * @return the UPDATE_DATE value
     */
    public java.sql.Date getUpdateDate(){
        return updateDate;
    }

    /**
     * Set a value to UPDATE_DATE.
     *
     * @param _updateDate the UPDATE_DATE value
     */
    public void setUpdateDate(java.sql.Date _updateDate){
        this.updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull=(updateDate==null);
    }

    /**
     * Set a value to UPDATE_DATE, includes time.
     *
     * @param _updateDate the UPDATE_DATE value
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate){
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull=(updateDate==null);
    }

    /**
     * Set to null the value of UPDATE_DATE.
     */
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull=true;
    }


    /**
     * Checks if is NULL the value of UPDATE_DATE.
     *
     * @return true if the value is NULL, false otherwise.
     */
    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }


	/**
	 * Return a copy of this object.
	 *
	 * @return a copy of this object.
	 */
	public CenshpGcPlantaImpuestos copy(){

		CenshpGcPlantaImpuestos newObj = new CenshpGcPlantaImpuestos();
		if(idGcPlantaImpuestoNull) newObj.setNullIdGcPlantaImpuesto();
		else newObj.setIdGcPlantaImpuesto(getIdGcPlantaImpuesto());
		if(idPlantaNull) newObj.setNullIdPlanta();
		else newObj.setIdPlanta(getIdPlanta());
		if(codTipoImpuestoNull) newObj.setNullCodTipoImpuesto();
		else newObj.setCodTipoImpuesto(getCodTipoImpuesto());
		if(porcentajeNull) newObj.setNullPorcentaje();
		else newObj.setPorcentaje(getPorcentaje());
		if(fechaEntVigorNull) newObj.setNullFechaEntVigor();
		else newObj.setFechaEntVigorExtended(getFechaEntVigor());
		if(codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if(optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if(updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		if(createDateNull) newObj.setNullCreateDate();
		else newObj.setCreateDateExtended(getCreateDate());
		if(updateDateNull) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended(getUpdateDate());
		return newObj;
	}

    /**
     * Reset all modified flags.
     */
    protected void resetModifiedFlags() {
        this.idGcPlantaImpuestoModified = false;
        this.idPlantaModified = false;
        this.codTipoImpuestoModified = false;
        this.porcentajeModified = false;
        this.fechaEntVigorModified = false;
        this.codUsuarioActModified = false;
        this.optimistLockModified = false;
        this.updateProgramModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
    }

    /**
     * Set to true all modified flags.
     */
    protected void setModifiedFlags() {
        this.idGcPlantaImpuestoModified = true;
        this.idPlantaModified = true;
        this.codTipoImpuestoModified = true;
        this.porcentajeModified = true;
        this.fechaEntVigorModified = true;
        this.codUsuarioActModified = true;
        this.optimistLockModified = true;
        this.updateProgramModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
    }

    /**
     * Insert a CenshpGcPlantaImpuestos instance in the data layer.
     * Only the modified columns and OPTIMIST_LOCK are inserted.
     * This method is assumed to be used in a transaction.
     *
     * @param _connection Database connection to use
     *
     * @return true if the data was inserted successfully.
     *         Use getOptimistLock() to get the OPTIMIST_LOCK assigned.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {

        StringBuffer strColumns = new StringBuffer(166);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';

       if (idGcPlantaImpuestoModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_GC_PLANTA_IMPUESTO"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (idPlantaModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_PLANTA"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (codTipoImpuestoModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_TIPO_IMPUESTO"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (porcentajeModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("PORCENTAJE"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (fechaEntVigorModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("FECHA_ENT_VIGOR"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (codUsuarioActModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (updateProgramModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("UPDATE_PROGRAM"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (createDateModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("CREATE_DATE"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       if (updateDateModified) {
           strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("UPDATE_DATE"); strColumns.append('\"');
           strValues.append(cFirstTime); strValues.append('?');
           cFirstTime = ',';
       }
       strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('\"');
       strValues.append(cFirstTime); strValues.append('?');
       cFirstTime = ',';


        StringBuffer strSentence = new StringBuffer(50+strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_PLANTA_IMPUESTOS("); strSentence.append(strColumns);
        strSentence.append(") VALUES (");strSentence.append(strValues); strSentence.append(")");


        PreparedStatement ps = null;
        int iIndex=1;

        try {

            ps = _connection.prepareStatement(strSentence.toString());




            if (idGcPlantaImpuestoModified) {
                if (idGcPlantaImpuestoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idGcPlantaImpuesto);
                ++iIndex;
            }
            if (idPlantaModified) {
                if (idPlantaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idPlanta);
                ++iIndex;
            }
            if (codTipoImpuestoModified) {
                if (codTipoImpuestoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, codTipoImpuesto);
                ++iIndex;
            }
            if (porcentajeModified) {
                if (porcentajeNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex, porcentaje);
                ++iIndex;
            }
            if (fechaEntVigorModified) {
                if (fechaEntVigorNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEntVigor.getTime()));
                ++iIndex;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, codUsuarioAct);
                ++iIndex;
            }
            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                ++iIndex;
            }
            if (createDateModified) {
                if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                ++iIndex;
            }
            if (updateDateModified) {
                if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                ++iIndex;
            }
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

        } finally {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }


    /**
     * Insert a CenshpGcPlantaImpuestos instance in the data layer, with all its columns.
     * This method is assumed to be used in a transaction.
     *
     * @param _connection Database connection to use
     *
     * @return true if the data was inserted successfully.
     *         Use getOptimistLock() to get the OPTIMIST_LOCK assigned.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {

        PreparedStatement ps = null;
        int iIndex=1;

        try {

            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idGcPlantaImpuestoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idGcPlantaImpuesto);
            ++iIndex;

            if (idPlantaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idPlanta);
            ++iIndex;

            if (codTipoImpuestoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, codTipoImpuesto);
            ++iIndex;

            if (porcentajeNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex, porcentaje);
            ++iIndex;

            if (fechaEntVigorNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEntVigor.getTime()));
            ++iIndex;

            if (codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, codUsuarioAct);
            ++iIndex;

            if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            ++iIndex;

            if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            ++iIndex;

            if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            ++iIndex;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);


            ps.executeUpdate();

        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }



    /**
     * Update the corresponding CenshpGcPlantaImpuestos data row with the current member's values.
     * This method is assumed to be used in a transaction.
     *
     * @param _connection Database connection to use.
     *
     * @return true; nothing is written if no column was modified.
     *         Use getOptimistLock() to get the new OPTIMIST_LOCK assigned.
     *
     * @exception SQLException if any error at database layer happens,
     *                         GcgcCorruptedRegisterException if no row was updated.
     */
    public boolean update(Connection _connection) throws
                               SQLException, isf.persistence.GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(186);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

       if (this.idGcPlantaImpuestoModified) {
            strSet.append(cFirstTime); strSet.append("ID_GC_PLANTA_IMPUESTO"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.idPlantaModified) {
            strSet.append(cFirstTime); strSet.append("ID_PLANTA"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.codTipoImpuestoModified) {
            strSet.append(cFirstTime); strSet.append("COD_TIPO_IMPUESTO"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.porcentajeModified) {
            strSet.append(cFirstTime); strSet.append("PORCENTAJE"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.fechaEntVigorModified) {
            strSet.append(cFirstTime); strSet.append("FECHA_ENT_VIGOR"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime); strSet.append("CREATE_DATE"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime); strSet.append("UPDATE_DATE"); strSet.append("=?");
            cFirstTime = ','; hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(88 + strSet.length());
            strSentence.append("UPDATE CENSHP_GC_PLANTA_IMPUESTOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GC_PLANTA_IMPUESTO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;

            int iIndex=1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());



                if (this.idGcPlantaImpuestoModified) {
                    if (idGcPlantaImpuestoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idGcPlantaImpuesto);
                    ++iIndex;
                }
                if (this.idPlantaModified) {
                    if (idPlantaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idPlanta);
                    ++iIndex;
                }
                if (this.codTipoImpuestoModified) {
                    if (codTipoImpuestoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, codTipoImpuesto);
                    ++iIndex;
                }
                if (this.porcentajeModified) {
                    if (porcentajeNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else psUpdate.setDouble(iIndex, porcentaje);
                    ++iIndex;
                }
                if (this.fechaEntVigorModified) {
                    if (fechaEntVigorNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaEntVigor.getTime()));
                    ++iIndex;
                }
                if (this.codUsuarioActModified) {
                    if (codUsuarioActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, codUsuarioAct);
                    ++iIndex;
                }
                if (this.updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    ++iIndex;
                }
                if (this.createDateModified) {
                    if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    ++iIndex;
                }
                if (this.updateDateModified) {
                    if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    ++iIndex;
                }
                // the lock counter wraps back to 1 after 99
                if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                else lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock); ++iIndex;
                psUpdate.setLong(iIndex, this.idGcPlantaImpuesto); ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA_IMPUESTOS");

            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }





    /**
     * Delete the corresponding CenshpGcPlantaImpuestos data row.
     * This method is assumed to be used in a transaction.
     *
     * @param _connection Database connection to use.
     *
     * @return true if the data row was deleted successfully.
     *
     * @exception SQLException if any error at database layer happens,
     *                         GcgcCorruptedRegisterException if no row was deleted.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idGcPlantaImpuesto); ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA_IMPUESTOS");

        } finally {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return true;
    }


    /**
     * Return a CenshpGcPlantaImpuestos instance given the PK from the corresponding row of data.
     *
     * @param _connection  Database connection to use.
     * @param _idGcPlantaImpuesto the PK result expected from the query.
     *
     * @return the CenshpGcPlantaImpuestos instance requested.
     *         null if there is no matching row.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static CenshpGcPlantaImpuestos read(Connection _connection, long _idGcPlantaImpuesto) throws
                                                          java.sql.SQLException {
        CenshpGcPlantaImpuestos  refCenshpGcPlantaImpuestos = new CenshpGcPlantaImpuestos();
        PreparedStatement ps = null;
        int iIndex=1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idGcPlantaImpuesto); ++iIndex;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) refCenshpGcPlantaImpuestos.loadResultSet(rs);
        else refCenshpGcPlantaImpuestos = null;

        ps.close();
        return refCenshpGcPlantaImpuestos;
    }



    /**
     * Load a CenshpGcPlantaImpuestos instance from the current row of a ResultSet.
     *
     * @param _rs the ResultSet used to load the object.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {

        this.idGcPlantaImpuesto = _rs.getLong("ID_GC_PLANTA_IMPUESTO");
        this.idGcPlantaImpuestoNull = _rs.wasNull();
        this.idPlanta = _rs.getLong("ID_PLANTA");
        this.idPlantaNull = _rs.wasNull();
        this.codTipoImpuesto = _rs.getString("COD_TIPO_IMPUESTO");
        this.codTipoImpuestoNull = _rs.wasNull();
        this.porcentaje = _rs.getDouble("PORCENTAJE");
        this.porcentajeNull = _rs.wasNull();

        if (_rs.getDate("FECHA_ENT_VIGOR") != null) this.fechaEntVigor = new java.sql.Date(_rs.getDate("FECHA_ENT_VIGOR").getTime());
        else this.fechaEntVigor = null;
        this.fechaEntVigorNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null) this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else this.createDate = null;
        this.createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
        resetModifiedFlags();

    }


    /**
     * Search CenshpGcPlantaImpuestos instances.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE'
     *               if null any row will be returned.
     * @param _sort ORDER BY clause, without the verb 'ORDER BY'
     *              if null no ordering will be used.
     *
     * @return Vector of CenshpGcPlantaImpuestos instances.
     *         The vector has lenght 0 if no instances were found.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws
                                             java.sql.SQLException {

        String query = SQL_READ.substring(0,SQL_READ.indexOf("WHERE"));
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpGcPlantaImpuestoses = new Vector();
        while (ls_rs.next()) {
            CenshpGcPlantaImpuestos myCenshpGcPlantaImpuestos = new CenshpGcPlantaImpuestos();
            myCenshpGcPlantaImpuestos.loadResultSet(ls_rs); myCenshpGcPlantaImpuestoses.addElement(myCenshpGcPlantaImpuestos);
        }
        ls_rs.close();
        myStatement.close();

        return myCenshpGcPlantaImpuestoses;
    }


    /**
     * Retrieve a list of CenshpGcPlantaImpuestos instances as a ISQLIterator instance.
     *
     * This should be used only to get a this list as iterator.
     * It is recommended do not use when you need modify the resulted list (add or delete).
     *
     * @param _connection Database connection to use
     * @param _where WHERE clause, without the verb 'WHERE'
     *               if null any row will be returned.
     * @param _sort ORDER BY clause, without the verb 'ORDER BY'
     *              if null no ordering will be used.
     *
     * @return ISQLIterator instance with the result.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {

        String query = SQL_READ.substring(0,SQL_READ.indexOf("WHERE"));
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpGcPlantaImpuestoses = new SQLIterator(ls_rs);
        return itCenshpGcPlantaImpuestoses;
    }




    /**
     * Count the number of CenshpGcPlantaImpuestos row instances with specific criteria.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE'
     *               if null any row will be returned.
     *
     * @return number of CenshpGcPlantaImpuestos rows.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static long countByCriteria(Connection _connection, String _where) throws
                                      java.sql.SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANTA_IMPUESTOS ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }




    /**
     * Return the SUM aggregate of a column with specific criteria.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE',
     *               if null any row will be used.
     * @param _columnName the name of the column to sum up.
     *
     * @return result sumatory value.
     *
     * @exception SQLException if any error at database layer happens.
     */
    private static double sumByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws java.sql.SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PLANTA_IMPUESTOS ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }


    /**
     * Return an SQL function result over a column with specific criteria.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE',
     *               if null any row will be used.
     * @param _columnName the name of the column to apply the function to.
     * @param _function SQL function name.
     *
     * @return result of the function, or null if there is no result row.
     *
     * @exception SQLException if any error at database layer happens.
     */
    private static Object functionByCriteria(Connection _connection,
                                            String _where,
                                            String _columnName,
                                            String _function) throws java.sql.SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PLANTA_IMPUESTOS ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if(obj_result instanceof Timestamp) {
                obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Return the biggest value of a column.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE',
     *               if null any row will be used.
     * @param _columnName the name of the column.
     *
     * @return biggest value of the column.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static Object maxByCriteria(Connection _connection,
                                       String _where, String _columnName) throws java.sql.SQLException {
           return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * Return the smallest value of a column.
     *
     * @param _connection Database connection to use.
     * @param _where WHERE clause, without the verb 'WHERE',
     *               if null any row will be used.
     * @param _columnName the name of the column.
     *
     * @return smallest value of the column.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public static Object minByCriteria(Connection _connection,
                                       String _where, String _columnName) throws java.sql.SQLException {
           return functionByCriteria(_connection, _where, _columnName, "MIN");
    }




    /**
     * Default way to get an ID for a new instance.
     *
     * @param _connection a connection to use intrernally.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        setIdGcPlantaImpuesto(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().
                               getSequence("CENSHP_SEQ_GC_PLANTA_IMPUESTO",
                                           this.getClass().getName(), _connection));
    }

    /**
     * Default way to get an ID for a new instance.
     *
     * This method gets a connection from the pool of connections.
     *
     * @exception SQLException if any error at database layer happens.
     */
    public void newId() throws java.sql.SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }




    /**
     * A CenshpGcPlantaImpuestos iterator class.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator (ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        @Override
        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenshpGcPlantaImpuestos myCenshpGcPlantaImpuestos = new CenshpGcPlantaImpuestos();
                myCenshpGcPlantaImpuestos.loadResultSet(rs);
                ne = rs.next();
                return myCenshpGcPlantaImpuestos;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
