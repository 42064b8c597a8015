package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class is an Entity Language of the table CENOPE_VERTI_VALORES
 *
 */

public class CenopeVertiValores
{
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_VALORES(ID_VERTI_VALOR,ID_VERTIDO,VALOR,FECHA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ROLLING,VAL_ANULADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_VERTI_VALORES WHERE ID_VERTI_VALOR=? AND OPTIMIST_LOCK=?";
    
    private static final String SQL_READ = "SELECT * FROM CENOPE_VERTI_VALORES WHERE ID_VERTI_VALOR=?";

    // Fields
    
    private long idVertiValor;
    private boolean idVertiValorNull = true;
    private boolean idVertiValorModified = false;

    private long idVertido;
    private boolean idVertidoNull = true;
    private boolean idVertidoModified = false;

    private double valor;
    private boolean valorNull = true;
    private boolean valorModified = false;

    private Date fecha;
    private boolean fechaNull = true;
    private boolean fechaModified = false;

    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private double rolling;
    private boolean rollingNull = true;
    private boolean rollingModified = false;

    private double valAnulado;
    private boolean valAnuladoNull = true;
    private boolean valAnuladoModified = false;

    // Methods to set/get the fields

    /**
     * Get the value of IdVertiValor<br/>
     *
     * @return long
     */
    public long getIdVertiValor()
    {
        return idVertiValor;
    }

    /**
     * Set the value of IdVertiValor<br/>
     *
     * @param _idVertiValor the _idVertiValor to set
     */
    public void setIdVertiValor(long _idVertiValor)
    {
        this.idVertiValor = _idVertiValor;
        this.idVertiValorModified = true;
        this.idVertiValorNull = false;
    }

    /**
     * Set null the value of IdVertiValor<br/>
     *
     */
    public void setNullIdVertiValor()
    {
        this.idVertiValor = 0L;
        this.idVertiValorModified = true;
        this.idVertiValorNull = true;
    }

    /**
     * Method to sum column IdVertiValor<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumIdVertiValor(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"ID_VERTI_VALOR");
    }

    /**
     * Check if IdVertiValor is null <br/>
     *
     * @return boolean
     */
    public boolean isNullIdVertiValor()
    {
        return idVertiValorNull;
    }

    /**
     * Get the value of IdVertido<br/>
     *
     * @return long
     */
    public long getIdVertido()
    {
        return idVertido;
    }

    /**
     * Set the value of IdVertido<br/>
     *
     * @param _idVertido the _idVertido to set
     */
    public void setIdVertido(long _idVertido)
    {
        this.idVertido = _idVertido;
        this.idVertidoModified = true;
        this.idVertidoNull = false;
    }

    /**
     * Set null the value of IdVertido<br/>
     *
     */
    public void setNullIdVertido()
    {
        this.idVertido = 0L;
        this.idVertidoModified = true;
        this.idVertidoNull = true;
    }

    /**
     * Method to sum column IdVertido<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumIdVertido(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"ID_VERTIDO");
    }

    /**
     * Check if IdVertido is null <br/>
     *
     * @return boolean
     */
    public boolean isNullIdVertido()
    {
        return idVertidoNull;
    }

    /**
     * Get the value of Valor<br/>
     *
     * @return double
     */
    public double getValor()
    {
        return valor;
    }

    /**
     * Set the value of Valor<br/>
     *
     * @param _valor the _valor to set
     */
    public void setValor(double _valor)
    {
        this.valor = _valor;
        this.valorModified = true;
        this.valorNull = false;
    }

    /**
     * Set null the value of Valor<br/>
     *
     */
    public void setNullValor()
    {
        this.valor = 0.0;
        this.valorModified = true;
        this.valorNull = true;
    }

    /**
     * Method to sum column Valor<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumValor(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"VALOR");
    }

    /**
     * Check if Valor is null <br/>
     *
     * @return boolean
     */
    public boolean isNullValor()
    {
        return valorNull;
    }

    /**
     * Get the value of Fecha<br/>
     *
     * @return Date
     */
    public Date getFecha()
    {
        return fecha;
    }

    /**
     * Set the value of Fecha<br/>
     * Format yyyyMMdd<br/>
     *
     * @param _fecha the _fecha to set
     */
    public void setFecha(Date _fecha)
    {
        this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
        this.fechaModified = true;
        this.fechaNull = (this.fecha == null)?true:false;
    }

    /**
     * Set the value of Fecha full date<br/>
     * yyyyMMdd_hhmmss<br/>
     *
     * @param _fecha the _fecha to set
     */
    public void setFechaExtended(Date _fecha)
    {
        this.fecha = _fecha;
        this.fechaModified = true;
        this.fechaNull = (this.fecha == null)?true:false;
    }

    /**
     * Set null the value of Fecha<br/>
     *
     */
    public void setNullFecha()
    {
        this.fecha = null;
        this.fechaModified = true;
        this.fechaNull = true;
    }

    /**
     * Check if Fecha is null <br/>
     *
     * @return boolean
     */
    public boolean isNullFecha()
    {
        return fechaNull;
    }

    /**
     * Get the value of CreateDate<br/>
     *
     * @return Date
     */
    public Date getCreateDate()
    {
        return createDate;
    }

    /**
     * Set the value of CreateDate<br/>
     * Format yyyyMMdd<br/>
     *
     * @param _createDate the _createDate to set
     */
    public void setCreateDate(Date _createDate)
    {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null)?true:false;
    }

    /**
     * Set the value of CreateDate full date<br/>
     * yyyyMMdd_hhmmss<br/>
     *
     * @param _createDate the _createDate to set
     */
    public void setCreateDateExtended(Date _createDate)
    {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null)?true:false;
    }

    /**
     * Set null the value of CreateDate<br/>
     *
     */
    public void setNullCreateDate()
    {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    /**
     * Check if CreateDate is null <br/>
     *
     * @return boolean
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    /**
     * Get the value of UpdateDate<br/>
     *
     * @return Date
     */
    public Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Set the value of UpdateDate<br/>
     * Format yyyyMMdd<br/>
     *
     * @param _updateDate the _updateDate to set
     */
    public void setUpdateDate(Date _updateDate)
    {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null)?true:false;
    }

    /**
     * Set the value of UpdateDate full date<br/>
     * yyyyMMdd_hhmmss<br/>
     *
     * @param _updateDate the _updateDate to set
     */
    public void setUpdateDateExtended(Date _updateDate)
    {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null)?true:false;
    }

    /**
     * Set null the value of UpdateDate<br/>
     *
     */
    public void setNullUpdateDate()
    {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    /**
     * Check if UpdateDate is null <br/>
     *
     * @return boolean
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    /**
     * Get the value of UpdateProgram<br/>
     *
     * @return String
     */
    public String getUpdateProgram()
    {
        if (this.updateProgram == null) return "";
        if (this.updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * Set the value of UpdateProgram<br/>
     *
     * @param _updateProgram the _updateProgram to set
     */
    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null)?true:false;
    }

    /**
     * Set null the value of UpdateProgram<br/>
     *
     */
    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    /**
     * Check if UpdateProgram is null <br/>
     *
     * @return boolean
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * Get the value of UpdateUser<br/>
     *
     * @return String
     */
    public String getUpdateUser()
    {
        if (this.updateUser == null) return "";
        if (this.updateUser.equals("null")) return "";
        return updateUser;
    }

    /**
     * Set the value of UpdateUser<br/>
     *
     * @param _updateUser the _updateUser to set
     */
    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null)?true:false;
    }

    /**
     * Set null the value of UpdateUser<br/>
     *
     */
    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    /**
     * Check if UpdateUser is null <br/>
     *
     * @return boolean
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Get the value of OptimistLock<br/>
     *
     * @return long
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Set the value of OptimistLock<br/>
     *
     * @param _optimistLock the _optimistLock to set
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Set null the value of OptimistLock<br/>
     *
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Method to sum column OptimistLock<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumOptimistLock(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"OPTIMIST_LOCK");
    }

    /**
     * Check if OptimistLock is null <br/>
     *
     * @return boolean
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Get the value of Rolling<br/>
     *
     * @return double
     */
    public double getRolling()
    {
        return rolling;
    }

    /**
     * Set the value of Rolling<br/>
     *
     * @param _rolling the _rolling to set
     */
    public void setRolling(double _rolling)
    {
        this.rolling = _rolling;
        this.rollingModified = true;
        this.rollingNull = false;
    }

    /**
     * Set null the value of Rolling<br/>
     *
     */
    public void setNullRolling()
    {
        this.rolling = 0.0;
        this.rollingModified = true;
        this.rollingNull = true;
    }

    /**
     * Method to sum column Rolling<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumRolling(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"ROLLING");
    }

    /**
     * Check if Rolling is null <br/>
     *
     * @return boolean
     */
    public boolean isNullRolling()
    {
        return rollingNull;
    }

    /**
     * Get the value of ValAnulado<br/>
     *
     * @return double
     */
    public double getValAnulado()
    {
        return valAnulado;
    }

    /**
     * Set the value of ValAnulado<br/>
     *
     * @param _valAnulado the _valAnulado to set
     */
    public void setValAnulado(double _valAnulado)
    {
        this.valAnulado = _valAnulado;
        this.valAnuladoModified = true;
        this.valAnuladoNull = false;
    }

    /**
     * Set null the value of ValAnulado<br/>
     *
     */
    public void setNullValAnulado()
    {
        this.valAnulado = 0.0;
        this.valAnuladoModified = true;
        this.valAnuladoNull = true;
    }

    /**
     * Method to sum column ValAnulado<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where Condition to apply to the SUM<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    public static double sumValAnulado(Connection p_cnn, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(p_cnn,_where,"VAL_ANULADO");
    }

    /**
     * Check if ValAnulado is null <br/>
     *
     * @return boolean
     */
    public boolean isNullValAnulado()
    {
        return valAnuladoNull;
    }

    /**
     * Make a copy of the data of this object
     *
     * @return The copy
     */
    public CenopeVertiValores copy()
    {
        CenopeVertiValores newObj = new CenopeVertiValores();

        if (this.idVertiValorNull) newObj.setNullIdVertiValor();
        else newObj.setIdVertiValor(this.getIdVertiValor());
        if (this.idVertidoNull) newObj.setNullIdVertido();
        else newObj.setIdVertido(this.getIdVertido());
        if (this.valorNull) newObj.setNullValor();
        else newObj.setValor(this.getValor());
        if (this.fechaNull) newObj.setNullFecha();
        else newObj.setFechaExtended(this.getFecha());
        if (this.createDateNull) newObj.setNullCreateDate();
        else newObj.setCreateDateExtended(this.getCreateDate());
        if (this.updateDateNull) newObj.setNullUpdateDate();
        else newObj.setUpdateDateExtended(this.getUpdateDate());
        if (this.updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(this.getUpdateProgram());
        if (this.updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(this.getUpdateUser());
        if (this.optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(this.getOptimistLock());
        if (this.rollingNull) newObj.setNullRolling();
        else newObj.setRolling(this.getRolling());
        if (this.valAnuladoNull) newObj.setNullValAnulado();
        else newObj.setValAnulado(this.getValAnulado());

        return newObj;
    }

    /**
     * Make all modified flags as false
     */
    protected void resetModifiedFlags()
    {

        this.idVertiValorModified = false;
        this.idVertidoModified = false;
        this.valorModified = false;
        this.fechaModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.optimistLockModified = false;
        this.rollingModified = false;
        this.valAnuladoModified = false;

    }

    /**
     * Make all modified flags as true
     */
    protected void setModifiedFlags()
    {

        this.idVertiValorModified = true;
        this.idVertidoModified = true;
        this.valorModified = true;
        this.fechaModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.optimistLockModified = true;
        this.rollingModified = true;
        this.valAnuladoModified = true;

    }

    /**
     * Make an INSERT sentence in DB on the table CENOPE_VERTI_VALORES using the data of the object as data<br/>
     *
     * @param p_cnn Connection<br/>
     * @return boolean
     * @throws java.sql.SQLException
     *
     */
    public boolean insert(Connection p_cnn) throws java.sql.SQLException
    {
        StringBuffer strColumns = new StringBuffer(145);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';

        if (idVertiValorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_VERTI_VALOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idVertidoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_VERTIDO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VALOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (rollingModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ROLLING");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valAnuladoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAL_ANULADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_VERTI_VALORES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = p_cnn.prepareStatement(strSentence.toString());

            if (idVertiValorModified)
            {
                if (this.idVertiValorNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,this.idVertiValor);
                iIndex++;
            }
            if (idVertidoModified)
            {
                if (this.idVertidoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,this.idVertido);
                iIndex++;
            }
            if (valorModified)
            {
                if (this.valorNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex,this.valor);
                iIndex++;
            }
            if (fechaModified)
            {
                if (this.fechaNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecha.getTime()));
                iIndex++;
            }
            if (createDateModified)
            {
                if (this.createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                iIndex++;
            }
            if (updateDateModified)
            {
                if (this.updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (this.updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,this.updateProgram);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (this.updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,this.updateUser);
                iIndex++;
            }
            if (rollingModified)
            {
                if (this.rollingNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex,this.rolling);
                iIndex++;
            }
            if (valAnuladoModified)
            {
                if (this.valAnuladoNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex,this.valAnulado);
                iIndex++;
            }

            ps.setLong(iIndex,1L);
            this.setOptimistLock(1L);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Make an INSERT ALL sentence in DB on the table CENOPE_VERTI_VALORES using the data of the object as data<br/>
     * This sentence inserts all the columns regardless if its values were already loaded<br/>
     *
     * @param p_cnn Connection<br/>
     * @return boolean
     * @throws java.sql.SQLException
     *
     */
    public boolean insertAll(Connection p_cnn) throws java.sql.SQLException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = p_cnn.prepareStatement(SQL_INSERT_ALL);

            // idVertiValor(Field).-

            if (this.idVertiValorNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,this.idVertiValor);
            iIndex++;

            // idVertido(Field).-

            if (this.idVertidoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,this.idVertido);
            iIndex++;

            // valor(Field).-

            if (this.valorNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex,this.valor);
            iIndex++;

            // fecha(Field).-

            if (this.fechaNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecha.getTime()));
            iIndex++;

            // createDate(Field).-

            if (this.createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            iIndex++;

            // updateDate(Field).-

            if (this.updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            iIndex++;

            // updateProgram(Field).-

            if (this.updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,this.updateProgram);
            iIndex++;

            // updateUser(Field).-

            if (this.updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,this.updateUser);
            iIndex++;

            // rolling(Field).-

            if (this.rollingNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex,this.rolling);
            iIndex++;

            // valAnulado(Field).-

            if (this.valAnuladoNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex,this.valAnulado);
            iIndex++;

            // optimistLock(Field).-

            ps.setLong(iIndex,1L);
            this.setOptimistLock(1L);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Make an UPDATE sentence in DB on the table CENOPE_VERTI_VALORES using the data of the object as data<br/>
     *
     * @param p_cnn Connection<br/>
     * @return boolean
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     *
     */
    public boolean update(Connection p_cnn) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(167);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idVertiValorModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_VERTI_VALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idVertidoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_VERTIDO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (valorModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (rollingModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ROLLING");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (valAnuladoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VAL_ANULADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());

            strSentence.append("UPDATE CENOPE_VERTI_VALORES");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_VERTI_VALOR=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = p_cnn.prepareStatement(strSentence.toString());

                if (idVertiValorModified)
                {
                    if (this.idVertiValorNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,this.idVertiValor);
                    iIndex++;
                }
                if (idVertidoModified)
                {
                    if (this.idVertidoNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,this.idVertido);
                    iIndex++;
                }
                if (valorModified)
                {
                    if (this.valorNull) psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
                    else psUpdate.setDouble(iIndex,this.valor);
                    iIndex++;
                }
                if (fechaModified)
                {
                    if (this.fechaNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecha.getTime()));
                    iIndex++;
                }
                if (createDateModified)
                {
                    if (this.createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                    iIndex++;
                }
                if (updateDateModified)
                {
                    if (this.updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (this.updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,this.updateProgram);
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (this.updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,this.updateUser);
                    iIndex++;
                }
                if (rollingModified)
                {
                    if (this.rollingNull) psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
                    else psUpdate.setDouble(iIndex,this.rolling);
                    iIndex++;
                }
                if (valAnuladoModified)
                {
                    if (this.valAnuladoNull) psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
                    else psUpdate.setDouble(iIndex,this.valAnulado);
                    iIndex++;
                }

                if ( optimistLock < 99 ) lNextOptimistLock = optimistLock+1;
                else lNextOptimistLock = 1;
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex,this.idVertiValor);
                iIndex++;
                psUpdate.setLong(iIndex,this.optimistLock);

                if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VALORES");
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }

            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the record of the entity from the table
     *
     * @param p_cnn Connection<br/>
     * @return boolean
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean delete(Connection p_cnn) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {

            ps = p_cnn.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idVertiValor);
            iIndex++;
            ps.setLong(iIndex,optimistLock);

            if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VALORES");
        }
        finally
        {
            if (ps != null) ps.close();
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Read a record of the entity<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _idVertiValor long<br/>
     * @return CenopeVertiValores
     * @throws java.sql.SQLException
     *
     */
    public static CenopeVertiValores read(Connection p_cnn, long _idVertiValor) throws java.sql.SQLException
    {
        CenopeVertiValores refCenopeVertiValores = new CenopeVertiValores();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = p_cnn.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idVertiValor);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) refCenopeVertiValores.loadResultSet(rs);
        else refCenopeVertiValores = null;
        ps.close();

        return refCenopeVertiValores;
    }

    /**
     * Load a result set on the table CENOPE_VERTI_VALORES in the object<br/>
     *
     * @param _rs ResultSet<br/>
     * @throws java.sql.SQLException
     *
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
    {
        idVertiValor = _rs.getLong("ID_VERTI_VALOR");
        idVertiValorNull = _rs.wasNull();
        idVertido = _rs.getLong("ID_VERTIDO");
        idVertidoNull = _rs.wasNull();
        valor = _rs.getDouble("VALOR");
        valorNull = _rs.wasNull();
        if (_rs.getDate("FECHA") != null) fecha = new Date(_rs.getDate("FECHA").getTime());
        else fecha = null;
        fechaNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else createDate = null;
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else updateDate = null;
        updateDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        rolling = _rs.getDouble("ROLLING");
        rollingNull = _rs.wasNull();
        valAnulado = _rs.getDouble("VAL_ANULADO");
        valAnuladoNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Do a search in DB on the table CENOPE_VERTI_VALORES<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _sort String<br/>
     * @return Vector
     * @throws java.sql.SQLException
     *
     */
    public static Vector search(Connection p_cnn,String _where, String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_VERTI_VALORES ";

        if (_where != null && _where.trim().length() >0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() >0)
        {
            query += " ORDER BY "+_sort+" ";
        }

        Statement myStatement =	p_cnn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeVertiValoreses = new Vector();

        while(ls_rs.next())
        {
            CenopeVertiValores myCenopeVertiValores = new CenopeVertiValores();
            myCenopeVertiValores.loadResultSet(ls_rs);
            myCenopeVertiValoreses.addElement(myCenopeVertiValores);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeVertiValoreses;
    }

    /**
     * Do a search in DB on the table CENOPE_VERTI_VALORES<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _sort String<br/>
     * @return ISQLIterator
     * @throws java.sql.SQLException
     *
     */
    public static ISQLIterator searchIterator(Connection p_cnn,String _where, String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_VERTI_VALORES ";

        if (_where != null && _where.trim().length() >0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() >0)
        {
            query += " ORDER BY "+_sort+" ";
        }

        Statement myStatement =	p_cnn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeVertiValoreses = new SQLIterator(ls_rs);

        return itCenopeVertiValoreses;
    }

    /**
     * Count the number of records to a given criteria<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @return long
     * @throws java.sql.SQLException
     *
     */
    public static long countByCriteria(Connection p_cnn,String _where) throws java.sql.SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_VALORES ";

        if (_where != null && _where.trim().length() >0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement =	p_cnn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sum a column for a given criteria<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _columnName String<br/>
     * @return double
     * @throws java.sql.SQLException
     *
     */
    private static double sumByCriteria(Connection p_cnn,String _where, String _columnName) throws java.sql.SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_VERTI_VALORES ";

        if (_where != null && _where.trim().length() >0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement =	p_cnn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Compute the function for a given criteria<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _columnName String<br/>
     * @param _function String<br/>
     * @return Object
     * @throws java.sql.SQLException
     *
     */
    private static Object functionByCriteria(Connection p_cnn,String _where, String _columnName, String _function) throws java.sql.SQLException
    {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_VERTI_VALORES ";

        if (_where != null && _where.trim().length() >0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement =	p_cnn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Get the maximum value for a given criteria and column<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _columnName String<br/>
     * @return Object
     * @throws java.sql.SQLException
     *
     */
    public static Object maxByCriteria(Connection p_cnn,String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(p_cnn,_where,_columnName,"MAX");
    }

    /**
     * Get the minimum value for a given criteria and column<br/>
     *
     * @param p_cnn Connection<br/>
     * @param _where String<br/>
     * @param _columnName String<br/>
     * @return Object
     * @throws java.sql.SQLException
     *
     */
    public static Object minByCriteria(Connection p_cnn,String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(p_cnn,_where,_columnName,"MIN");
    }

    /**
     * This method is used to generate a new id for PKs for an entity that has
     * a single PK. <br> It uses the SequenceGeneratorManager.
     */

    public void newId(Connection p_cnn) throws java.sql.SQLException
    {
        setIdVertiValor(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_VALORES", this.getClass().getName(), p_cnn));
    }

    /**
     * This method is used to generate a new id for PKs for an entity that has
     * a single PK. <br>. It uses the SequenceGeneratorManager. It gets a connection to the default database (based on <code>Pool</code> class)
     * and frees it after.
     */

    public void newId() throws java.sql.SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            newId(conn);
        } finally
        {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws java.sql.SQLException
        {
            return ne;
        }

        public Object next() throws java.sql.SQLException
        {
            if (hasNext())
            {
                CenopeVertiValores myCenopeVertiValores = new CenopeVertiValores();
                myCenopeVertiValores.loadResultSet(rs);
                ne = rs.next();
                return myCenopeVertiValores;
            } else
            {
                throw (new NoSuchElementException());
            }
        }

        @Override
        public void close() throws java.sql.SQLException
        {
            Statement st = rs.getStatement();
            rs.close();

            st.close();
        }

    }

}
