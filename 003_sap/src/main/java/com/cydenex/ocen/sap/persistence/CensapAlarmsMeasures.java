package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
* CensapAlarmsMeasures class.
* CENSAP_ALARMS_MEASURES table.
* Class with persistence information.
*/

public class CensapAlarmsMeasures
{
    /**
     * SQL sentence to insert all the columns in the table.
     */
    private static final String SQL_INSERT_ALL =
          "INSERT INTO CENSAP_ALARMS_MEASURES"
        + "(ID_ALARM_MEASURE,COD_MEDIDA,COD_MEDIDA_ANT,TIPO_MEDIDA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK)"
        + " VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * SQL sentence to delete a record.
     * The optimist lock must match the stored one.
     */
    private static final String SQL_DELETE =
          "DELETE FROM CENSAP_ALARMS_MEASURES WHERE"
        + " ID_ALARM_MEASURE=? AND OPTIMIST_LOCK=?";
    /**
     * SQL sentence to read a record from the table.
     */
    private static final String SQL_READ =
          "SELECT * FROM CENSAP_ALARMS_MEASURES WHERE ID_ALARM_MEASURE=?";
 
    private long idAlarmMeasure;
    private boolean idAlarmMeasureNull=true;    // database column could be null.
    private boolean idAlarmMeasureModified=false;
 
    private long codMedida;
    private boolean codMedidaNull=true;    // database column could be null.
    private boolean codMedidaModified=false;
 
    private long codMedidaAnt;
    private boolean codMedidaAntNull=true;    // database column could be null.
    private boolean codMedidaAntModified=false;
 
    private String tipoMedida;
    private boolean tipoMedidaNull=true;    // database column could be null.
    private boolean tipoMedidaModified=false;
 
    private Date createDate;
    private boolean createDateNull=true;    // database column could be null.
    private boolean createDateModified=false;
 
    private Date updateDate;
    private boolean updateDateNull=true;    // database column could be null.
    private boolean updateDateModified=false;
 
    private String updateProgram;
    private boolean updateProgramNull=true;    // database column could be null.
    private boolean updateProgramModified=false;
 
    private String updateUser;
    private boolean updateUserNull=true;    // database column could be null.
    private boolean updateUserModified=false;
 
    private long optimistLock;
    private boolean optimistLockNull=true;    // database column could be null.
    private boolean optimistLockModified=false;
 

 
    public long getIdAlarmMeasure()
    { return this.idAlarmMeasure; }

    public void setIdAlarmMeasure(long _idAlarmMeasure)
    { this.idAlarmMeasure=_idAlarmMeasure; this.idAlarmMeasureModified=true; this.idAlarmMeasureNull=false; }

    public void setNullIdAlarmMeasure()
    { this.idAlarmMeasure=0L; this.idAlarmMeasureModified=true; this.idAlarmMeasureNull=true; }

    public static double sumIdAlarmMeasure(Connection _connection, String _where) throws SQLException
    { return CensapAlarmsMeasures.sumByCriteria(_connection,_where,"ID_ALARM_MEASURE"); }

    public boolean isNullIdAlarmMeasure()
    { return this.idAlarmMeasureNull; }
 
    public long getCodMedida()
    { return this.codMedida; }

    public void setCodMedida(long _codMedida)
    { this.codMedida=_codMedida; this.codMedidaModified=true; this.codMedidaNull=false; }

    public void setNullCodMedida()
    { this.codMedida=0L; this.codMedidaModified=true; this.codMedidaNull=true; }

    public static double sumCodMedida(Connection _connection, String _where) throws SQLException
    { return CensapAlarmsMeasures.sumByCriteria(_connection,_where,"COD_MEDIDA"); }

    public boolean isNullCodMedida()
    { return this.codMedidaNull; }
 
    public long getCodMedidaAnt()
    { return this.codMedidaAnt; }

    public void setCodMedidaAnt(long _codMedidaAnt)
    { this.codMedidaAnt=_codMedidaAnt; this.codMedidaAntModified=true; this.codMedidaAntNull=false; }

    public void setNullCodMedidaAnt()
    { this.codMedidaAnt=0L; this.codMedidaAntModified=true; this.codMedidaAntNull=true; }

    public static double sumCodMedidaAnt(Connection _connection, String _where) throws SQLException
    { return CensapAlarmsMeasures.sumByCriteria(_connection,_where,"COD_MEDIDA_ANT"); }

    public boolean isNullCodMedidaAnt()
    { return this.codMedidaAntNull; }
 
    public String getTipoMedida()
    {
        if(tipoMedida==null) return "";
        if(tipoMedida.equals("null")) return "";
        return this.tipoMedida;
    }

    public void setTipoMedida(String _tipoMedida)
    { this.tipoMedida=_tipoMedida; this.tipoMedidaModified=true; this.tipoMedidaNull=(tipoMedida==null); }

    public void setNullTipoMedida()
    { this.tipoMedida=null; this.tipoMedidaModified=true; this.tipoMedidaNull=true; }

    public boolean isNullTipoMedida()
    { return this.tipoMedidaNull; }
 
    public Date getCreateDate()
    { return this.createDate; }

    public void setCreateDate(Date _createDate)
    {
        this.createDate=_createDate;
        this.createDateModified=true;
        this.createDateNull=(createDate==null);
    }

    /**
        Method intended to be used for date + timestamp,
        or database columns including timestamp, so values
        without time info, like 01/04/2002 00:00:00 will
        be still show that timestamp.
    */
    public void setCreateDateExtended(Date _createDate)
    {
        this.createDate=_createDate;
        this.createDateModified=true;
        this.createDateNull=(createDate==null);
    }

    public void setNullCreateDate()
    { this.createDate=null; this.createDateModified=true; this.createDateNull=true; }

    public boolean isNullCreateDate()
    { return this.createDateNull; }
 
    public Date getUpdateDate()
    { return this.updateDate; }

    public void setUpdateDate(Date _updateDate)
    {
        this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified=true;
        this.updateDateNull=(updateDate==null);
    }

    /**
        Method intended to be used for date + timestamp,
        or database columns including timestamp, so values
        without time info, like 01/04/2002 00:00:00 will
        be still show that timestamp.
    */
    public void setUpdateDateExtended(Date _updateDate)
    {
        this.updateDate=_updateDate;
        this.updateDateModified=true;
        this.updateDateNull=(updateDate==null);
    }

    public void setNullUpdateDate()
    { this.updateDate=null; this.updateDateModified=true; this.updateDateNull=true; }

    public boolean isNullUpdateDate()
    { return this.updateDateNull; }
 
    public String getUpdateProgram()
    {
        if(updateProgram==null) return "";
        if(updateProgram.equals("null")) return "";
        return this.updateProgram;
    }

    public void setUpdateProgram(String _updateProgram)
    { this.updateProgram=_updateProgram; this.updateProgramModified=true; this.updateProgramNull=(updateProgram==null); }

    public void setNullUpdateProgram()
    { this.updateProgram=null; this.updateProgramModified=true; this.updateProgramNull=true; }

    public boolean isNullUpdateProgram()
    { return this.updateProgramNull; }
 
    public String getUpdateUser()
    {
        if(updateUser==null) return "";
        if(updateUser.equals("null")) return "";
        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser)
    { this.updateUser=_updateUser; this.updateUserModified=true; this.updateUserNull=(updateUser==null); }

    public void setNullUpdateUser()
    { this.updateUser=null; this.updateUserModified=true; this.updateUserNull=true; }

    public boolean isNullUpdateUser()
    { return this.updateUserNull; }
 
    public long getOptimistLock()
    { return this.optimistLock; }

    public void setOptimistLock(long _optimistLock)
    { this.optimistLock=_optimistLock; this.optimistLockModified=true; this.optimistLockNull=false; }

    public void setNullOptimistLock()
    { this.optimistLock=0L; this.optimistLockModified=true; this.optimistLockNull=true; }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    { return CensapAlarmsMeasures.sumByCriteria(_connection,_where,"OPTIMIST_LOCK"); }

    public boolean isNullOptimistLock()
    { return this.optimistLockNull; }
 

 
    public CensapAlarmsMeasures()
    {
    }

    /**
        Returns all the content to a new instance.
    */
    public CensapAlarmsMeasures copy()
    {
        CensapAlarmsMeasures newObj=new CensapAlarmsMeasures();
        if(this.idAlarmMeasureNull)
            newObj.setNullIdAlarmMeasure();
        else
               newObj.setIdAlarmMeasure(this.getIdAlarmMeasure());
        if(this.codMedidaNull)
            newObj.setNullCodMedida();
        else
               newObj.setCodMedida(this.getCodMedida());
        if(this.codMedidaAntNull)
            newObj.setNullCodMedidaAnt();
        else
               newObj.setCodMedidaAnt(this.getCodMedidaAnt());
        if(this.tipoMedidaNull)
            newObj.setNullTipoMedida();
        else
               newObj.setTipoMedida(this.getTipoMedida());
        if(this.createDateNull)
            newObj.setNullCreateDate();
        else
               newObj.setCreateDate(this.getCreateDate());
        if(this.updateDateNull)
            newObj.setNullUpdateDate();
        else
               newObj.setUpdateDateExtended(this.getUpdateDate());
        if(this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
               newObj.setUpdateProgram(this.getUpdateProgram());
        if(this.updateUserNull)
            newObj.setNullUpdateUser();
        else
               newObj.setUpdateUser(this.getUpdateUser());
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
               newObj.setOptimistLock(this.getOptimistLock());
        return newObj;
    }

    /**
        Resets all flags in Columns to a not-modified value.
    */
    protected void resetModifiedFlags()
    {
        this. idAlarmMeasureModified=false;
        this. codMedidaModified=false;
        this. codMedidaAntModified=false;
        this. tipoMedidaModified=false;
        this. createDateModified=false;
        this. updateDateModified=false;
        this. updateProgramModified=false;
        this. updateUserModified=false;
        this. optimistLockModified=false;
    }

    /**
        Setup all flags in Columns to modified value.
    */
    protected void setModifiedFlags()
    {
        this. idAlarmMeasureModified=true;
        this. codMedidaModified=true;
        this. codMedidaAntModified=true;
        this. tipoMedidaModified=true;
        this. createDateModified=true;
        this. updateDateModified=true;
        this. updateProgramModified=true;
        this. updateUserModified=true;
        this. optimistLockModified=true;
    }

    /**
        Method to insert the present object in the table CENSAP_ALARMS_MEASURES.
        Only the modified columns will be included in the insertion, but optimist lock will be required.
        @param _connection The connection to underliying data base engine.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return true if the data base change was successfull.
    */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns=new StringBuffer(138);
        StringBuffer strValues=new StringBuffer(27);
        char cFirstTime=' ';
        if(this.idAlarmMeasureModified)
        {
            strColumns.append(cFirstTime).append('"').append("ID_ALARM_MEASURE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.codMedidaModified)
        {
            strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.codMedidaAntModified)
        {
            strColumns.append(cFirstTime).append('"').append("COD_MEDIDA_ANT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.tipoMedidaModified)
        {
            strColumns.append(cFirstTime).append('"').append("TIPO_MEDIDA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.createDateModified)
        {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.updateDateModified)
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.updateProgramModified)
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.updateUserModified)
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        // Optimist Lock is REQUIRED
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime=',';
        StringBuffer strSentence=new StringBuffer(46+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENSAP_ALARMS_MEASURES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if(this.idAlarmMeasureModified)
            {
                if  (this.idAlarmMeasureNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                       ps.setLong(iIndex,this.idAlarmMeasure);
                iIndex++;
            }
            if(this.codMedidaModified)
            {
                if  (this.codMedidaNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                       ps.setLong(iIndex,this.codMedida);
                iIndex++;
            }
            if(this.codMedidaAntModified)
            {
                if  (this.codMedidaAntNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                       ps.setLong(iIndex,this.codMedidaAnt);
                iIndex++;
            }
            if(this.tipoMedidaModified)
            {
                if  (this.tipoMedidaNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                       ps.setString(iIndex,this.tipoMedida);
                iIndex++;
            }
            if(this.createDateModified)
            {
                if  (this.createDateNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                       ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
                iIndex++;
            }
            if(this.updateDateModified)
            {
                if  (this.updateDateNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                       ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
                iIndex++;
            }
            if(this.updateProgramModified)
            {
                if  (this.updateProgramNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                       ps.setString(iIndex,this.updateProgram);
                iIndex++;
            }
            if(this.updateUserModified)
            {
                if  (this.updateUserNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                       ps.setString(iIndex,this.updateUser);
                iIndex++;
            }
            // Optimist lock is required always
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            //ALWAYS close the handler.
            if(ps!=null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
        Method to insert the present object in the table CENSAP_ALARMS_MEASURES.
        All the columns will be inserted, included those NOT modified.
        Take care about the columns which SHOULD NOT be included (such as not nullable ones).
        The optimist lock is always inserted as 1.
        @param _connection The connection to underliying data base engine.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return true if the data base change was successfull.
    */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if  (this.idAlarmMeasureNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                   ps.setLong(iIndex,this.idAlarmMeasure);
            iIndex++;
            if  (this.codMedidaNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                   ps.setLong(iIndex,this.codMedida);
            iIndex++;
            if  (this.codMedidaAntNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                   ps.setLong(iIndex,this.codMedidaAnt);
            iIndex++;
            if  (this.tipoMedidaNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                   ps.setString(iIndex,this.tipoMedida);
            iIndex++;
            if  (this.createDateNull)
                ps.setNull(iIndex,Types.DATE);
            else
                   ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
            iIndex++;
            if  (this.updateDateNull)
                ps.setNull(iIndex,Types.DATE);
            else
                   ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
            iIndex++;
            if  (this.updateProgramNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                   ps.setString(iIndex,this.updateProgram);
            iIndex++;
            if  (this.updateUserNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                   ps.setString(iIndex,this.updateUser);
            iIndex++;
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            //ALWAYS close the handler.
            if(ps!=null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
        Method to update the present row in the table CENSAP_ALARMS_MEASURES.
        The operation WILL NOT be executed if no column has changed.
        Only the modified columns will be included in the updating (optimist block lock includes always).
        @param _connection The connection to underliying data base engine.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @exception isf.persistence.GcgcCorruptedRegisterException Wrapped the "No rows updated" condition.
        @return true if the data base change was successfull or nothing had to be changed.
    */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet=new StringBuffer(156);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock=1L;
        if(this.idAlarmMeasureModified)
        {
            strSet.append(cFirstTime).append("ID_ALARM_MEASURE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.codMedidaModified)
        {
            strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.codMedidaAntModified)
        {
            strSet.append(cFirstTime).append("COD_MEDIDA_ANT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.tipoMedidaModified)
        {
            strSet.append(cFirstTime).append("TIPO_MEDIDA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.createDateModified)
        {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.updateDateModified)
        {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.updateProgramModified)
        {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.updateUserModified)
        {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if(hasColumnToUpdate)
        {
            StringBuffer strSentence=new StringBuffer(79+strSet.length());
            strSentence.append("UPDATE CENSAP_ALARMS_MEASURES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_ALARM_MEASURE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            try
            {
                psUpdate=_connection.prepareStatement(strSentence.toString());
                if(this.idAlarmMeasureModified)
                {
                    if  (this.idAlarmMeasureNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                           psUpdate.setLong(iIndex,this.idAlarmMeasure);
                    iIndex++;
                }
                if(this.codMedidaModified)
                {
                    if  (this.codMedidaNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                           psUpdate.setLong(iIndex,this.codMedida);
                    iIndex++;
                }
                if(this.codMedidaAntModified)
                {
                    if  (this.codMedidaAntNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                           psUpdate.setLong(iIndex,this.codMedidaAnt);
                    iIndex++;
                }
                if(this.tipoMedidaModified)
                {
                    if  (this.tipoMedidaNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                           psUpdate.setString(iIndex,this.tipoMedida);
                    iIndex++;
                }
                if(this.createDateModified)
                {
                    if  (this.createDateNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                           psUpdate.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
                    iIndex++;
                }
                if(this.updateDateModified)
                {
                    if  (this.updateDateNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                           psUpdate.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
                    iIndex++;
                }
                if(this.updateProgramModified)
                {
                    if  (this.updateProgramNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                           psUpdate.setString(iIndex,this.updateProgram);
                    iIndex++;
                }
                if(this.updateUserModified)
                {
                    if  (this.updateUserNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                           psUpdate.setString(iIndex,this.updateUser);
                    iIndex++;
                }
                if(this.optimistLock<99L)
                    lNextOptimistLock=this.optimistLock+1L;
                else
                    lNextOptimistLock=1L;
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // In the WHERE part, the optimist lock is COMPULSORY
                psUpdate.setLong(iIndex,this.idAlarmMeasure);
                iIndex++;
                psUpdate.setLong(iIndex,this.optimistLock);
                if(psUpdate.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMS_MEASURES");
            }
            finally
            {
                //ALWAYS close the handler.
                if(psUpdate!=null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
            return true;
        }
        return true;
    }

    /**
        Method to delete the present row in the table CENSAP_ALARMS_MEASURES.
        The deleting will be executed with the current document optimist lock.
        @param _connection The connection to underliying data base engine.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @exception isf.persistence.GcgcCorruptedRegisterException Wrapped the "No rows updated" condition.
        @return true if the data base change was successfull.
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,this.idAlarmMeasure);
            iIndex++;
            ps.setLong(iIndex,this.optimistLock);
            if(ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMS_MEASURES");
        }
        finally
        {
            //ALWAYS close the handler.
            if(ps!=null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
        Method to read the requested row in the table CENSAP_ALARMS_MEASURES.
        If the sql statement implied don't give any row, then null is returned.
        @param _connection The connection to underliying data base engine.
        @param _idAlarmMeasure Table column
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return CensapAlarmsMeasures An CensapAlarmsMeasures object or null if the search didn't returned any row.
    */
    public static CensapAlarmsMeasures read(Connection _connection,long _idAlarmMeasure) throws SQLException
    {
        CensapAlarmsMeasures refCensapAlarmsMeasures=new CensapAlarmsMeasures();
        PreparedStatement ps = null;
        int iIndex=1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idAlarmMeasure);
        iIndex++;
        ResultSet rs=ps.executeQuery();
        if(rs.next())
            refCensapAlarmsMeasures.loadResultSet(rs);
        else
            refCensapAlarmsMeasures=null;
        ps.close();
        return refCensapAlarmsMeasures;
    }

    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idAlarmMeasure=_rs.getLong("ID_ALARM_MEASURE");
        this.idAlarmMeasureNull=_rs.wasNull();
        this.codMedida=_rs.getLong("COD_MEDIDA");
        this.codMedidaNull=_rs.wasNull();
        this.codMedidaAnt=_rs.getLong("COD_MEDIDA_ANT");
        this.codMedidaAntNull=_rs.wasNull();
        this.tipoMedida=_rs.getString("TIPO_MEDIDA");
        this.tipoMedidaNull=_rs.wasNull();
        if(_rs.getDate("CREATE_DATE")!=null)
            this.createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            this.createDate=null;
        this.createDateNull=_rs.wasNull();
        if(_rs.getDate("UPDATE_DATE")!=null)
            this.updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            this.updateDate=null;
        this.updateDateNull=_rs.wasNull();
        this.updateProgram=_rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull=_rs.wasNull();
        this.updateUser=_rs.getString("UPDATE_USER");
        this.updateUserNull=_rs.wasNull();
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull=_rs.wasNull();
        resetModifiedFlags();
    }

    /**
        Method to search the requested rows in the table CENSAP_ALARMS_MEASURES.
        If _where parameter is null, then all the rows will be returned.
        If _sort parameter is null, then the order of the rows could be undetermined.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _sort SQL clause ORDER, could be null.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return Vector A vector with CensapAlarmsMeasures objects (could be empty).
    */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_ALARMS_MEASURES ";
        if(_where!=null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        if(_sort!=null && _sort.trim().length()>0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapAlarmsMeasureses = new Vector();

        while(ls_rs.next())
        {
            CensapAlarmsMeasures myCensapAlarmsMeasures = new CensapAlarmsMeasures();
            myCensapAlarmsMeasures.loadResultSet(ls_rs);
            myCensapAlarmsMeasureses.addElement(myCensapAlarmsMeasures);
        }
        ls_rs.close();
        myStatement.close();
        return myCensapAlarmsMeasureses;
    }

    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException { this.rs=_rs; this.ne=this.rs.next(); }
        public boolean hasNext() throws SQLException { return ne; }
        public Object next() throws SQLException
        {
            if(hasNext())
            {
                CensapAlarmsMeasures myCensapAlarmsMeasures = new CensapAlarmsMeasures();
                myCensapAlarmsMeasures.loadResultSet(rs);
                ne=rs.next();
                return myCensapAlarmsMeasures;
            }
            else
                throw new NoSuchElementException();
        }
        public void close() throws SQLException { Statement st = rs.getStatement(); rs.close(); st.close(); }
    }

    /**
        Method to search the requested rows in the table CENSAP_ALARMS_MEASURES.
        If _where parameter is null, then all the rows will be returned.
        If _sort parameter is null, then the order of the rows could be undetermined.
        This method should be prefered instead of search(Connection,String,String) when the expected amount
        of results have many rows.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _sort SQL clause ORDER, could be null.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return ISQLIterator A iterator with CensapAlarmsMeasures objects (could be empty).
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_ALARMS_MEASURES ";
        if(_where!=null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        if(_sort!=null && _sort.trim().length()>0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCensapAlarmsMeasureses = new SQLIterator(ls_rs);
        return itCensapAlarmsMeasureses;
    }

    /**
        Method to count the requested rows in the table CENSAP_ALARMS_MEASURES.
        If _where parameter is null, then all the rows will be counted.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return long The amount of row entries.
    */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMS_MEASURES ";
        if(_where!=null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
        Private method to calculate the sumatory of the requested column.
        If _where parameter is null, then all the rows will be sumatoried.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _columnName The column name in the SQL sentence.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return double The sum of all column values included in the calculation.
    */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMS_MEASURES ";
        if(_where!=null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
        Private method to calculate a statistics function over the requested column.
        If _where parameter is null, then the function will be calculated over whole table.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _columnName The column name in the SQL sentence.
        @param _function The statistic function to apply (MAX,MIN).
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return Object The function result for the specified statistic function and the column values included in the calculation.
    */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMS_MEASURES ";
        if(_where!=null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result=null;
        if(ls_rs.next())
        {
            obj_result=ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal)
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof Timestamp)
                obj_result=new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
        Method to apply the statistic function MAX over the requested column.
        If _where parameter is null, then the function will be calculated over whole table.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _columnName The column name in the SQL sentence.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return Object The MAX value for the specified column values included in the calculation. Could be null.
    */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    { return functionByCriteria(_connection,_where,_columnName,"MAX"); }

    /**
        Method to apply the statistic function MIN over the requested column.
        If _where parameter is null, then the function will be calculated over whole table.
        @param _connection The connection to underliying data base engine.
        @param _where SQL clause WHERE, could be null.
        @param _columnName The column name in the SQL sentence.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
        @return Object The MIN value for the specified column values included in the calculation. Could be null.
    */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    { return functionByCriteria(_connection,_where,_columnName,"MIN"); }

    /**
        Method to get a new ID from a sequence in the database.
        @param _connection The connection to underliying data base engine.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
    */
    public void newId(Connection _connection) throws SQLException
    {
        // Initialization
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSAP_SEQ_ALARMS_MEASURES.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdAlarmMeasure(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if(st!=null)
                st.close();
        }
    }

    /**
        Method to get a new ID from a sequence in the database,
        using a connection taken from the pool.
        @exception java.sql.SQLException Wrapped any SQL exception, included (if any) driver errors.
    */
    public void newId() throws SQLException
    {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn!=null)
                refPool.freeConnection(conn);
        }
    }

}
