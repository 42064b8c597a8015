/*
 * Maps one row of table CENSAP_CONF_S6 onto an object and runs the JDBC statements that read,
 * write and aggregate those rows. Each column is held as a value plus a null flag and a modified
 * flag. Setters raise the modified flag, and insert and update then build their SQL from only the
 * modified columns. read, search and searchIterator build objects through loadResultSet, which
 * clears every modified flag, so a freshly loaded object is clean. OPTIMIST_LOCK is a version
 * counter: it is written as 1 on insert, advanced on each update, and required to match in the
 * WHERE clause of update and delete. newId fills ID_CONF from a database sequence before insert,
 * and the static helpers run COUNT, SUM, MAX or MIN over a caller-supplied WHERE fragment.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Row object for CENSAP_CONF_S6. Instances are not shared by the static methods; every query
 * builds fresh objects, and the write methods use only the instance they are called on.
 */
public class CensapConfS6 {
    /**
     * Fourteen placeholders in a fixed column order that insertAll binds one by one, with
     * OPTIMIST_LOCK last; reordering columns here requires reordering the bind blocks in insertAll
     * to match.
     */
    private static final String SQL_INSERT_ALL =
"INSERT INTO CENSAP_CONF_S6(ID_CONF,ID_SECUENCIAL_ELEMENTOS,TIPO_INFORME,FEC_CONF,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,NAME,DESCRIPTION,LOGO,ACTIVE,ACTIVE_PWAY,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching on both the key and the lock version makes the delete affect zero rows when another
     * writer has advanced OPTIMIST_LOCK since this object was loaded.
     */
    private static final String SQL_DELETE =
"DELETE FROM CENSAP_CONF_S6 WHERE ID_CONF=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column so that loadResultSet can find each column by name.
     */
    private static final String SQL_READ =
"SELECT * FROM CENSAP_CONF_S6 WHERE ID_CONF=?";
    /**
     * Every column uses the same triple: the value, a Null flag that stays true until a setter or
     * loadResultSet supplies a value, and a Modified flag that decides whether insert and update
     * include the column. Primitive columns keep 0, 0L or false while null.
     */
    private long idConf;
    private boolean idConfNull=true;
    private boolean idConfModified=false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull=true;
    private boolean idSecuencialElementosModified=false;
    private String tipoInforme;
    private boolean tipoInformeNull=true;
    private boolean tipoInformeModified=false;
    private Date fecConf;
    private boolean fecConfNull=true;
    private boolean fecConfModified=false;
    private Date createDate;
    private boolean createDateNull=true;
    private boolean createDateModified=false;
    private Date updateDate;
    private boolean updateDateNull=true;
    private boolean updateDateModified=false;
    private String updateUser;
    private boolean updateUserNull=true;
    private boolean updateUserModified=false;
    private String updateProgram;
    private boolean updateProgramNull=true;
    private boolean updateProgramModified=false;
    /**
     * Version counter for optimistic locking. It has a Modified flag but insert and update ignore
     * it and always write OPTIMIST_LOCK, so it cannot be skipped or set to an arbitrary value
     * through the write methods.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    private String name;
    private boolean nameNull=true;
    private boolean nameModified=false;
    private String description;
    private boolean descriptionNull=true;
    private boolean descriptionModified=false;
    private long logo;
    private boolean logoNull=true;
    private boolean logoModified=false;
    /**
     * Stored in the table as the number 1 or 0 rather than as a boolean type; see the bind blocks
     * in insert, insertAll and update.
     */
    private boolean active;
    private boolean activeNull=true;
    private boolean activeModified=false;
    private boolean activePway;
    private boolean activePwayNull=true;
    private boolean activePwayModified=false;

    public  long getIdConf() {
        return idConf;
    }

    /**
     * Marks the key as modified, so update also puts ID_CONF into its SET list. Because update's
     * WHERE clause uses this same field, changing the key after a read makes update look for a row
     * with the new key rather than the one that was loaded.
     */
    public  void setIdConf(long _idConf) {
        this.idConf=_idConf;
        idConfModified=true;
        idConfNull=false;
    }

    /**
     * Leaves 0L in the value but sets the null flag, so the write methods bind SQL NULL rather
     * than 0.
     */
    public  void setNullIdConf() {
        this.idConf=0L;
        idConfModified=true;
        idConfNull=true;
    }

    /**
     * Sums the column over the rows that match the WHERE fragment; see sumByCriteria for the empty
     * case.
     */
    public static double sumIdConf(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF");
    }

    public  boolean isNullIdConf() {
        return idConfNull;
    }

    public  long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    public  void setIdSecuencialElementos(long _idSecuencialElementos) {
        this.idSecuencialElementos=_idSecuencialElementos;
        idSecuencialElementosModified=true;
        idSecuencialElementosNull=false;
    }

    public  void setNullIdSecuencialElementos() {
        this.idSecuencialElementos=0L;
        idSecuencialElementosModified=true;
        idSecuencialElementosNull=true;
    }

    public static double sumIdSecuencialElementos(
        java.sql.Connection _connection, String _where)
        throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public  boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    /**
     * Returns "" both for a Java null and for the literal text "null", so callers cannot tell
     * those apart from a real value here; use isNullTipoInforme to detect a null column.
     */
    public  String getTipoInforme() {
        if (tipoInforme == null) {
            return "";
        }
        else if (tipoInforme.equals("null")) {
            return "";
        }
        return tipoInforme;
    }

    /**
     * The null flag follows the argument, so passing null has the same effect as
     * setNullTipoInforme.
     */
    public  void setTipoInforme(String _tipoInforme) {
        this.tipoInforme=_tipoInforme;
        tipoInformeModified=true;
        tipoInformeNull=(tipoInforme == null);
    }

    public  void setNullTipoInforme() {
        this.tipoInforme=null;
        tipoInformeModified=true;
        tipoInformeNull=true;
    }

    public  boolean isNullTipoInforme() {
        return tipoInformeNull;
    }

    public  Date getFecConf() {
        return fecConf;
    }

    public  void setFecConf(Date _fecConf) {
        // Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it,
        // whereas setFecConfExtended stores the value unchanged. The null flag is taken from the
        // stored result, not from the argument.
        this.fecConf=SQLLanguageHelper.simpleDateWithoutTime(_fecConf);
        fecConfModified=true;
        fecConfNull=(fecConf == null);
    }

    /**
     * Stores the given Date reference as is; copy uses this variant so that the copied value is
     * exactly the one held here.
     */
    public  void setFecConfExtended(Date _fecConf) {
        this.fecConf=_fecConf;
        fecConfModified=true;
        fecConfNull=(fecConf == null);
    }

    public  void setNullFecConf() {
        this.fecConf=null;
        fecConfModified=true;
        fecConfNull=true;
    }

    public  boolean isNullFecConf() {
        return fecConfNull;
    }

    public  Date getCreateDate() {
        return createDate;
    }

    /**
     * Unlike setFecConf and setUpdateDate, this setter does not call SQLLanguageHelper, so it
     * behaves exactly like setCreateDateExtended and keeps the stored reference.
     */
    public  void setCreateDate(Date _createDate) {
        this.createDate=_createDate;
        createDateModified=true;
        createDateNull=(createDate == null);
    }

    public  void setCreateDateExtended(Date _createDate) {
        this.createDate=_createDate;
        createDateModified=true;
        createDateNull=(createDate == null);
    }

    public  void setNullCreateDate() {
        this.createDate=null;
        createDateModified=true;
        createDateNull=true;
    }

    public  boolean isNullCreateDate() {
        return createDateNull;
    }

    public  Date getUpdateDate() {
        return updateDate;
    }

    public  void setUpdateDate(Date _updateDate) {
        // Same conversion as setFecConf; use setUpdateDateExtended to keep the value exactly as
        // given.
        this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified=true;
        updateDateNull=(updateDate == null);
    }

    public  void setUpdateDateExtended(Date _updateDate) {
        this.updateDate=_updateDate;
        updateDateModified=true;
        updateDateNull=(updateDate == null);
    }

    public  void setNullUpdateDate() {
        this.updateDate=null;
        updateDateModified=true;
        updateDateNull=true;
    }

    public  boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Same mapping as getTipoInforme: both null and the text "null" come back as "".
     */
    public  String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }
        else if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    public  void setUpdateUser(String _updateUser) {
        this.updateUser=_updateUser;
        updateUserModified=true;
        updateUserNull=(updateUser == null);
    }

    public  void setNullUpdateUser() {
        this.updateUser=null;
        updateUserModified=true;
        updateUserNull=true;
    }

    public  boolean isNullUpdateUser() {
        return updateUserNull;
    }

    public  String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }
        else if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    public  void setUpdateProgram(String _updateProgram) {
        this.updateProgram=_updateProgram;
        updateProgramModified=true;
        updateProgramNull=(updateProgram == null);
    }

    public  void setNullUpdateProgram() {
        this.updateProgram=null;
        updateProgramModified=true;
        updateProgramNull=true;
    }

    public  boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public  long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert, insertAll and update call this after a write so that the object's lock matches the
     * value now in the row, which the next update or delete must send back.
     */
    public  void setOptimistLock(long _optimistLock) {
        this.optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }

    public  void setNullOptimistLock() {
        this.optimistLock=0L;
        optimistLockModified=true;
        optimistLockNull=true;
    }

    public static double sumOptimistLock(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public  boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public  String getName() {
        if (name == null) {
            return "";
        }
        else if (name.equals("null")) {
            return "";
        }
        return name;
    }

    public  void setName(String _name) {
        this.name=_name;
        nameModified=true;
        nameNull=(name == null);
    }

    public  void setNullName() {
        this.name=null;
        nameModified=true;
        nameNull=true;
    }

    public  boolean isNullName() {
        return nameNull;
    }

    public  String getDescription() {
        if (description == null) {
            return "";
        }
        else if (description.equals("null")) {
            return "";
        }
        return description;
    }

    public  void setDescription(String _description) {
        this.description=_description;
        descriptionModified=true;
        descriptionNull=(description == null);
    }

    public  void setNullDescription() {
        this.description=null;
        descriptionModified=true;
        descriptionNull=true;
    }

    public  boolean isNullDescription() {
        return descriptionNull;
    }

    public  long getLogo() {
        return logo;
    }

    public  void setLogo(long _logo) {
        this.logo=_logo;
        logoModified=true;
        logoNull=false;
    }

    public  void setNullLogo() {
        this.logo=0L;
        logoModified=true;
        logoNull=true;
    }

    /**
     * LOGO is summed like the other numeric columns; SQL NULL values are skipped by SUM.
     */
    public static double sumLogo(java.sql.Connection _connection, String _where)
        throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "LOGO");
    }

    public  boolean isNullLogo() {
        return logoNull;
    }

    public  boolean getActive() {
        return active;
    }

    public  void setActive(boolean _active) {
        this.active=_active;
        activeModified=true;
        activeNull=false;
    }

    public  void setNullActive() {
        this.active=false;
        activeModified=true;
        activeNull=true;
    }

    /**
     * Since ACTIVE is written as 1 or 0 by this class, the sum equals the number of matching rows
     * written with active true.
     */
    public static double sumActive(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ACTIVE");
    }

    public  boolean isNullActive() {
        return activeNull;
    }

    public  boolean getActivePway() {
        return activePway;
    }

    public  void setActivePway(boolean _activePway) {
        this.activePway=_activePway;
        activePwayModified=true;
        activePwayNull=false;
    }

    public  void setNullActivePway() {
        this.activePway=false;
        activePwayModified=true;
        activePwayNull=true;
    }

    public static double sumActivePway(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ACTIVE_PWAY");
    }

    public  boolean isNullActivePway() {
        return activePwayNull;
    }


    /**
     * Builds the copy only through the public setters, so every column of the copy has its
     * modified flag raised and a later insert on the copy writes all columns. Date fields are
     * passed by reference, so both objects hold the same Date instances for FEC_CONF, CREATE_DATE
     * and UPDATE_DATE.
     */
    public CensapConfS6 copy() {
        CensapConfS6 newObj=new CensapConfS6();

        if (idConfNull) {
            newObj.setNullIdConf();
        }
        else {
            newObj.setIdConf(getIdConf());
        }
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        }
        else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        // String columns are copied through their getters, so a stored text "null" becomes "" in
        // the copy while its null flag stays false.
        if (tipoInformeNull) {
            newObj.setNullTipoInforme();
        }
        else {
            newObj.setTipoInforme(getTipoInforme());
        }
        if (fecConfNull) {
            newObj.setNullFecConf();
        }
        else {
            // The Extended setter is used so the date is not run through SQLLanguageHelper a
            // second time.
            newObj.setFecConfExtended(getFecConf());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        }
        else {
            newObj.setCreateDate(getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        }
        else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        }
        else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        }
        else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (nameNull) {
            newObj.setNullName();
        }
        else {
            newObj.setName(getName());
        }
        if (descriptionNull) {
            newObj.setNullDescription();
        }
        else {
            newObj.setDescription(getDescription());
        }
        if (logoNull) {
            newObj.setNullLogo();
        }
        else {
            newObj.setLogo(getLogo());
        }
        if (activeNull) {
            newObj.setNullActive();
        }
        else {
            newObj.setActive(getActive());
        }
        if (activePwayNull) {
            newObj.setNullActivePway();
        }
        else {
            newObj.setActivePway(getActivePway());
        }

        return newObj;
    }


    /**
     * Called after a successful write and at the end of loadResultSet, so the next update sends
     * only columns changed afterwards.
     */
    protected void resetModifiedFlags() {
        idConfModified=false;
        idSecuencialElementosModified=false;
        tipoInformeModified=false;
        fecConfModified=false;
        createDateModified=false;
        updateDateModified=false;
        updateUserModified=false;
        updateProgramModified=false;
        optimistLockModified=false;
        nameModified=false;
        descriptionModified=false;
        logoModified=false;
        activeModified=false;
        activePwayModified=false;
    }

    /**
     * Called after a successful delete, so a following insert on the same object writes every
     * column back.
     */
    protected void setModifiedFlags() {
        idConfModified=true;
        idSecuencialElementosModified=true;
        tipoInformeModified=true;
        fecConfModified=true;
        createDateModified=true;
        updateDateModified=true;
        updateUserModified=true;
        updateProgramModified=true;
        optimistLockModified=true;
        nameModified=true;
        descriptionModified=true;
        logoModified=true;
        activeModified=true;
        activePwayModified=true;
    }

    /**
     * Builds an INSERT naming only the modified columns, each wrapped in double quotes, and always
     * appends OPTIMIST_LOCK with the value 1. With only idConf and name modified, the statement
     * becomes INSERT INTO CENSAP_CONF_S6( "ID_CONF","NAME","OPTIMIST_LOCK") VALUES ( ?,?,?).
     * Columns not modified are left out entirely, so the table's own defaults apply to them. The
     * method returns true on every normal exit, and failures surface as SQLException.
     */
    public boolean insert(java.sql.Connection _connection)
        throws java.sql.SQLException {
        StringBuffer strColumns=new StringBuffer(188);
        StringBuffer strValues=new StringBuffer(42);

        // The first column is preceded by a space and every later one by a comma, so the list
        // needs no trailing-comma cleanup.
        char cFirstTime=' ';

        if (idConfModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (tipoInformeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INFORME");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (fecConfModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_CONF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (nameModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NAME");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (descriptionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPTION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (logoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LOGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (activeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACTIVE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (activePwayModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACTIVE_PWAY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        // OPTIMIST_LOCK is added unconditionally and last, so its placeholder is always the final
        // one bound below.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        StringBuffer strSentence=new StringBuffer(38 + strColumns.length()
                 + strValues.length());
        strSentence.append("INSERT INTO CENSAP_CONF_S6(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        java.sql.PreparedStatement ps=null;
        // Placeholders are numbered in the same order the columns were appended above, and each
        // bind block advances iIndex only when its column was included. A new column must be added
        // to both sequences at the same position, or values shift into the wrong columns.
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idConfModified) {
                if (idConfNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idConf);
                }

                iIndex++;
            }

            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }

                iIndex++;
            }

            if (tipoInformeModified) {
                if (tipoInformeNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, tipoInforme);
                }

                iIndex++;
            }

            if (fecConfModified) {
                if (fecConfNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    // Bound as a Timestamp built from the millisecond value, so any time part held
                    // in the Date is sent along with the day.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecConf.getTime()));
                }

                iIndex++;
            }

            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (nameModified) {
                if (nameNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, name);
                }

                iIndex++;
            }

            if (descriptionModified) {
                if (descriptionNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, description);
                }

                iIndex++;
            }

            if (logoModified) {
                if (logoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, logo);
                }

                iIndex++;
            }

            if (activeModified) {
                if (activeNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    // Booleans become the integers 1 and 0, the same mapping used by insertAll and
                    // update.
                    if (active) {
                        ps.setInt(iIndex, 1);
                    }
                    else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (activePwayModified) {
                if (activePwayNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    if (activePway) {
                        ps.setInt(iIndex, 1);
                    }
                    else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            // The object's lock is set to 1 before executeUpdate runs, so it holds 1 even if the
            // statement then throws; only the modified-flag reset below depends on success.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw, since an exception leaves through the
        // finally block; on failure the modified flags stay raised, so a retry sends the same
        // columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes every column through SQL_INSERT_ALL regardless of the modified flags; each field's
     * null flag alone decides between its value and SQL NULL, so fields never set are inserted as
     * NULL rather than left to table defaults.
     */
    public boolean insertAll(java.sql.Connection _connection)
        throws java.sql.SQLException {
        java.sql.PreparedStatement ps=null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConfNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idConf);
            }

            iIndex++;

            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idSecuencialElementos);
            }

            iIndex++;

            if (tipoInformeNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, tipoInforme);
            }

            iIndex++;

            if (fecConfNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecConf.getTime()));
            }

            iIndex++;

            if (createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(updateDate.getTime()));
            }

            iIndex++;

            if (updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;

            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;

            if (nameNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, name);
            }

            iIndex++;

            if (descriptionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, description);
            }

            iIndex++;

            if (logoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, logo);
            }

            iIndex++;

            if (activeNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                // The same 1/0 mapping as in insert, written with the conditional operator.
                ps.setInt(iIndex, active ? 1 : 0);
            }

            iIndex++;

            if (activePwayNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setInt(iIndex, activePway ? 1 : 0);
            }

            // After the thirteen data columns iIndex is 14, the OPTIMIST_LOCK placeholder, which
            // always starts at 1.
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Sends only the modified columns plus a new OPTIMIST_LOCK value, and matches the row on
     * ID_CONF and the lock value this object currently holds. When no column is modified, no
     * statement runs, the lock stays unchanged and the method still returns true. When the WHERE
     * clause matches nothing, because the row is gone or another writer advanced the lock,
     * GcgcCorruptedRegisterException is thrown and the object is left as it was.
     */
    public boolean update(java.sql.Connection _connection)
        throws java.sql.SQLException, 
            GcgcCorruptedRegisterException {
        StringBuffer strSet=new StringBuffer(216);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Starts at 1 but is always recomputed from optimistLock before being bound.
        long lNextOptimistLock=1;

        if (idConfModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (tipoInformeModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INFORME");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (fecConfModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_CONF");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (nameModified) {
            strSet.append(cFirstTime);
            strSet.append("NAME");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (descriptionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPTION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (logoModified) {
            strSet.append(cFirstTime);
            strSet.append("LOGO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (activeModified) {
            strSet.append(cFirstTime);
            strSet.append("ACTIVE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (activePwayModified) {
            strSet.append(cFirstTime);
            strSet.append("ACTIVE_PWAY");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        // The lock column follows whatever separator is current. With no modified columns it would
        // be preceded by a space, but hasColumnToUpdate then skips the statement anyway.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Only a modified data column triggers the write; the lock column alone never does.
        if (hasColumnToUpdate) {
            StringBuffer strSentence=new StringBuffer(62 + strSet.length());
            strSentence.append("UPDATE CENSAP_CONF_S6 SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF=? AND OPTIMIST_LOCK=?");

            java.sql.PreparedStatement psUpdate=null;
            int iIndex=1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConfModified) {
                    if (idConfNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idConf);
                    }

                    iIndex++;
                }

                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }

                    iIndex++;
                }

                if (tipoInformeModified) {
                    if (tipoInformeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tipoInforme);
                    }

                    iIndex++;
                }

                if (fecConfModified) {
                    if (fecConfNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(fecConf.getTime()));
                    }

                    iIndex++;
                }

                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(createDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(updateDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (nameModified) {
                    if (nameNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, name);
                    }

                    iIndex++;
                }

                if (descriptionModified) {
                    if (descriptionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, description);
                    }

                    iIndex++;
                }

                if (logoModified) {
                    if (logoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, logo);
                    }

                    iIndex++;
                }

                if (activeModified) {
                    if (activeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (active) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (activePwayModified) {
                    if (activePwayNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (activePway) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                // The counter cycles through 1..99. For example, 5 becomes 6, 98 becomes 99, and
                // 99 wraps to 1. A null lock, held as 0, becomes 1 while the WHERE clause still
                // looks for 0, and any value of 99 or above goes to 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                }
                else {
                    lNextOptimistLock = 1L;
                }

                // These three bind in statement order: first the new lock for the SET list, then
                // the key and the old lock for the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idConf);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // executeUpdate returns the matched row count, so zero means the key or the lock
                // did not match.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONF_S6");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The in-memory lock is advanced only after the row was written, keeping it equal to
            // the stored value for the next update or delete.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row only if both the key and the lock version match what this object holds, and
     * throws GcgcCorruptedRegisterException when nothing is deleted. The field values are left in
     * place, and all modified flags are raised so the same object can be written back with insert.
     */
    public boolean delete(java.sql.Connection _connection)
        throws java.sql.SQLException, 
            GcgcCorruptedRegisterException {
        java.sql.PreparedStatement ps=null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConf);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONF_S6");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Returns the row with the given key, or null when there is none; only the first result row is
     * loaded. The modified flags of the returned object are clear.
     */
    public static CensapConfS6 read(java.sql.Connection _connection, long _idConf)
        throws java.sql.SQLException {
        CensapConfS6 refCensapConfS6=new CensapConfS6();
        java.sql.PreparedStatement ps=null;
        int iIndex=1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConf);
        iIndex++;

        java.sql.ResultSet rs=ps.executeQuery();

        if (rs.next()) {
            refCensapConfS6.loadResultSet(rs);
        }
        else {
            refCensapConfS6 = null;
        }

        ps.close();

        return refCensapConfS6;
    }

    /**
     * Reads every column by name from the row the cursor is on; the caller must already have
     * advanced the cursor with next. Each null flag comes from wasNull right after the matching
     * getter, which is why each getter is immediately followed by its wasNull check.
     */
    public void loadResultSet(java.sql.ResultSet _rs)
        throws java.sql.SQLException {
        idConf = _rs.getLong("ID_CONF");
        idConfNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        tipoInforme = _rs.getString("TIPO_INFORME");
        tipoInformeNull = _rs.wasNull();

        // getDate is called twice for each date column; the null flag set after this branch
        // reflects the last of those calls. A new java.sql.Date is built from the milliseconds so
        // the object does not keep the driver's instance.
        if (_rs.getDate("FEC_CONF") != null) {
            fecConf = new Date(_rs.getDate("FEC_CONF").getTime());
        }
        else {
            fecConf = null;
        }

        fecConfNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        }
        else {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        }
        else {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        name = _rs.getString("NAME");
        nameNull = _rs.wasNull();
        description = _rs.getString("DESCRIPTION");
        descriptionNull = _rs.wasNull();
        logo = _rs.getLong("LOGO");
        logoNull = _rs.wasNull();
        // ACTIVE and ACTIVE_PWAY are read with getBoolean, which lets the driver turn the stored 1
        // or 0 back into true or false.
        active = _rs.getBoolean("ACTIVE");
        activeNull = _rs.wasNull();
        activePway = _rs.getBoolean("ACTIVE_PWAY");
        activePwayNull = _rs.wasNull();
        // A loaded object is treated as clean, so an immediate update sends nothing until a setter
        // is called.
        resetModifiedFlags();
    }

    /**
     * Appends the WHERE and ORDER BY text verbatim; a null or blank argument omits that clause.
     * With where "ACTIVE=1" and sort "NAME" the query is SELECT * FROM CENSAP_CONF_S6 WHERE
     * ACTIVE=1  ORDER BY NAME. Every matching row is loaded into the Vector before the statement
     * is closed.
     */
    public static Vector search(java.sql.Connection _connection, String _where,
        String _sort) throws java.sql.SQLException {
        String query="SELECT * FROM CENSAP_CONF_S6 ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        java.sql.Statement myStatement=_connection.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);

        Vector myCensapConfS6es=new Vector();

        while (ls_rs.next()) {
            CensapConfS6 myCensapConfS6=new CensapConfS6();
            myCensapConfS6.loadResultSet(ls_rs);
            myCensapConfS6es.addElement(myCensapConfS6);
        }

        ls_rs.close();
        myStatement.close();

        return myCensapConfS6es;
    }

    /**
     * Lazy counterpart of search: ne always says whether the cursor currently sits on an unread
     * row, so hasNext never moves the cursor.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;

        /**
         * Advances to the first row at once so that hasNext is correct before next is first
         * called; an empty result gives ne false immediately.
         */
        public SQLIterator(java.sql.ResultSet _rs)
            throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
            throws java.sql.SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor and records whether another row exists;
         * once the rows are exhausted it throws NoSuchElementException.
         */
        public Object next()
            throws java.sql.SQLException {
            if (hasNext()) {
                CensapConfS6 myCensapConfS6=new CensapConfS6();
                myCensapConfS6.loadResultSet(rs);
                ne = rs.next();

                return myCensapConfS6;
            }

            throw new NoSuchElementException();
        }

        /**
         * The statement is fetched before the result set is closed, because methods on a closed
         * JDBC result set throw; closing both releases what searchIterator opened.
         */
        public void close()
            throws java.sql.SQLException {
            java.sql.Statement st=rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Builds the same query as search but returns an iterator over the open result set; the caller
     * must call close on it to release the result set and its statement.
     */
    public static ISQLIterator searchIterator(
        java.sql.Connection _connection, String _where, String _sort)
        throws java.sql.SQLException {
        String query="SELECT * FROM CENSAP_CONF_S6 ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        java.sql.Statement myStatement=_connection.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);

        ISQLIterator itCensapConfS6es=new SQLIterator(ls_rs);

        return itCensapConfS6es;
    }

    /**
     * COUNT(*) always yields exactly one row, so the result of next is not checked.
     */
    public static long countByCriteria(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_CONF_S6 ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        java.sql.Statement myStatement=_connection.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Runs SUM over the named column for the matching rows. When no row matches or every value is
     * NULL, SUM yields NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(java.sql.Connection _connection,
        String _where, String _columnName) throws java.sql.SQLException {
        String query="SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENSAP_CONF_S6 ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        java.sql.Statement myStatement=_connection.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        
        double ld_sumatory=ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Runs the given aggregate over the column. A BigDecimal result is turned into a Double and a
     * Timestamp into a java.sql.Date, while other types are returned as the driver gives them. If
     * the query returns no row, or the aggregate is NULL, the method returns null.
     */
    private static Object functionByCriteria(java.sql.Connection _connection,
        String _where, String _columnName, String _function)
        throws java.sql.SQLException {
        String query="SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENSAP_CONF_S6 ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        java.sql.Statement myStatement=_connection.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);

        Object obj_result=null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the largest value of the named column among the matching rows, typed as described in
     * functionByCriteria.
     */
    public static Object maxByCriteria(java.sql.Connection _connection,
        String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the named column, with the same typing and null behavior as
     * maxByCriteria.
     */
    public static Object minByCriteria(java.sql.Connection _connection,
        String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENSAP_SEQ_CONF_S6 through the single-row DUAL query and
     * stores it with setIdConf, which marks ID_CONF as modified so the following insert includes
     * it. If the query returns no row, idConf is left unchanged.
     */
    public void newId(java.sql.Connection _connection)
        throws java.sql.SQLException {
        java.sql.ResultSet rs=null;
        java.sql.Statement st=null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSAP_SEQ_CONF_S6.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdConf(rs.getLong(1));
            }

            rs.close();
        }
        finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the Pool singleton for the sequence query and returns it with
     * freeConnection in the finally block, also when the query throws.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool=Pool.getInstance();
        java.sql.Connection conn=null;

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
}
