/*
 * Maps one row of CENOPE_PROCA_MIX_CMB_GRUPOS onto an object that holds three things for each of
 * the sixteen columns: a value, a null flag and a modified flag. Setters mark a column modified.
 * insert and update build their SQL only from modified columns and then clear every flag through
 * resetModifiedFlags; loadResultSet fills the fields from a row and clears the flags as well.
 * OPTIMIST_LOCK acts as a version counter: inserts write 1, update writes the next value, and both
 * update and delete match on it, so an object whose lock no longer matches the row gets
 * GcgcCorruptedRegisterException. Static helpers run free-text WHERE and ORDER BY searches, counts
 * and aggregates, and newId draws keys from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
 * Acceso a la tabla <b>CENOPE_PROCA_MIX_CMB_GRUPOS</b>. Esta clase es la que efectúa el acceso a la tabla <i>CENOPE_PROCA_MIX_CMB_GRUPOS</i>.
 * Las clases de este tipo permiten acceder a los
 * registros a través de columnas o campos definidos que permiten recuperar y establecer
 * el valor de una sola columna, así como métodos propios de acceso a la tabla tales como
 * <b>insert</b>, <b>update</b>, <b>delete</b>, etc.
 */
public class CenopeProcaMixCmbGrupos
{
    /**
     * Lists all sixteen columns in the same order that insertAll binds them. The last placeholder
     * is OPTIMIST_LOCK, which insertAll always sets to 1. Adding a column means changing this
     * list, the placeholder count and the binding sequence together.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PROCA_MIX_CMB_GRUPOS(ID_PROCA_MIX_CMB_GRUPOS,ID_PROCA_GRUPOS,N_COMBUSTIBLE,N_SUBTIPO_COMBUSTIBLE,DES_SUBTIPO_COMBUSTIBLE,DES_CORT_SUBTIPO,DES_COMBUSTIBLE,PORC_LIM_EMISION,PORC_UTILIZ_OPR,PORC_DISP_CENTRAL,PORC_PLAN,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the lock still match. A row whose lock was changed after
     * this object last read or wrote it is left in place, and delete sees zero rows.
     */
    private static final String SQL_DELETE="DELETE FROM CENOPE_PROCA_MIX_CMB_GRUPOS WHERE ID_PROCA_MIX_CMB_GRUPOS=? AND OPTIMIST_LOCK=?";

    /**
     * Fetches by key; read uses only the first row returned.
     */
    private static final String SQL_READ="SELECT * FROM CENOPE_PROCA_MIX_CMB_GRUPOS WHERE ID_PROCA_MIX_CMB_GRUPOS=?";

    /**
     * Each column is kept as three fields: the value, a Null flag telling whether the column is
     * SQL NULL, and a Modified flag telling insert and update to include it. Numeric values stay
     * at 0 while null, so the Null flag, not the value, decides what gets written.
     */
    private long idProcaMixCmbGrupos;
    /**
     * Starts true, so a new object has every column null until a setter or loadResultSet says
     * otherwise.
     */
    private boolean idProcaMixCmbGruposNull=true;
    /**
     * Starts false, so a fresh object has nothing for update to send. Setters, setNull methods and
     * setModifiedFlags raise it; resetModifiedFlags lowers it.
     */
    private boolean idProcaMixCmbGruposModified=false;
    private long idProcaGrupos;
    private boolean idProcaGruposNull=true;
    private boolean idProcaGruposModified=false;
    private long nCombustible;
    private boolean nCombustibleNull=true;
    private boolean nCombustibleModified=false;
    private long nSubtipoCombustible;
    private boolean nSubtipoCombustibleNull=true;
    private boolean nSubtipoCombustibleModified=false;
    private String desSubtipoCombustible;
    private boolean desSubtipoCombustibleNull=true;
    private boolean desSubtipoCombustibleModified=false;
    private String desCortSubtipo;
    private boolean desCortSubtipoNull=true;
    private boolean desCortSubtipoModified=false;
    private String desCombustible;
    private boolean desCombustibleNull=true;
    private boolean desCombustibleModified=false;
    private double porcLimEmision;
    private boolean porcLimEmisionNull=true;
    private boolean porcLimEmisionModified=false;
    private double porcUtilizOpr;
    private boolean porcUtilizOprNull=true;
    private boolean porcUtilizOprModified=false;
    private double porcDispCentral;
    private boolean porcDispCentralNull=true;
    private boolean porcDispCentralModified=false;
    private double porcPlan;
    private boolean porcPlanNull=true;
    private boolean porcPlanModified=false;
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
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;

//  ====================================================
//  Acceso a la columna ID_PROCA_MIX_CMB_GRUPOS
//  ====================================================

    public long getIdProcaMixCmbGrupos()
    {
        // Returns 0 when the column is null; isNullIdProcaMixCmbGrupos is the only way to tell
        // that case from a stored 0.
        return idProcaMixCmbGrupos;
    }

    /**
     * Stores the key and marks it modified and non-null. update and delete use this field as their
     * WHERE value, so it must hold the id of the stored row when they run.
     */
    public void setIdProcaMixCmbGrupos(long _idProcaMixCmbGrupos)
    {
        this.idProcaMixCmbGrupos=_idProcaMixCmbGrupos;

        idProcaMixCmbGruposModified=true;
        idProcaMixCmbGruposNull=false;
    }
    /**
     * Zeroes the value and flags the column as both modified and null, so the next insert or
     * update writes NULL for it instead of skipping it.
     */
    public void setNullIdProcaMixCmbGrupos()
    {
        idProcaMixCmbGrupos=0;

        idProcaMixCmbGruposModified=true;
        idProcaMixCmbGruposNull=true;
    }

    /**
     * Adds up the column over the rows matched by the raw WHERE text; sumByCriteria explains why
     * an empty match comes back as 0.
     */
    public static double sumIdProcaMixCmbGrupos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PROCA_MIX_CMB_GRUPOS");
    }

    /**
     * Null flag as last set by a setter or by loadResultSet; insert and update read the same flag
     * to decide between setNull and the value.
     */
    public boolean isNullIdProcaMixCmbGrupos()
    {
        return idProcaMixCmbGruposNull;
    }

//  ====================================================
//  Acceso a la columna ID_PROCA_GRUPOS
//  ====================================================

    public long getIdProcaGrupos()
    {
        // Returns 0 while the column is null, like every numeric getter here.
        return idProcaGrupos;
    }

    public void setIdProcaGrupos(long _idProcaGrupos)
    {
        this.idProcaGrupos=_idProcaGrupos;

        idProcaGruposModified=true;
        idProcaGruposNull=false;
    }
    public void setNullIdProcaGrupos()
    {
        // The 0 left behind is never written, because every write path checks the Null flag before
        // binding.
        idProcaGrupos=0;

        idProcaGruposModified=true;
        idProcaGruposNull=true;
    }

    /**
     * Sum of ID_PROCA_GRUPOS over the rows matched by _where, returned as a double even though the
     * column is read as long elsewhere.
     */
    public static double sumIdProcaGrupos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PROCA_GRUPOS");
    }

    public boolean isNullIdProcaGrupos()
    {
        return idProcaGruposNull;
    }

//  ====================================================
//  Acceso a la columna N_COMBUSTIBLE
//  ====================================================

    public long getNCombustible()
    {
        return nCombustible;
    }

    public void setNCombustible(long _nCombustible)
    {
        this.nCombustible=_nCombustible;

        nCombustibleModified=true;
        nCombustibleNull=false;
    }
    public void setNullNCombustible()
    {
        nCombustible=0;

        nCombustibleModified=true;
        nCombustibleNull=true;
    }

    /**
     * A null or blank _where sums over the whole table, since sumByCriteria then adds no WHERE
     * clause.
     */
    public static double sumNCombustible(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "N_COMBUSTIBLE");
    }

    public boolean isNullNCombustible()
    {
        return nCombustibleNull;
    }

//  ====================================================
//  Acceso a la columna N_SUBTIPO_COMBUSTIBLE
//  ====================================================

    public long getNSubtipoCombustible()
    {
        return nSubtipoCombustible;
    }

    public void setNSubtipoCombustible(long _nSubtipoCombustible)
    {
        this.nSubtipoCombustible=_nSubtipoCombustible;

        nSubtipoCombustibleModified=true;
        nSubtipoCombustibleNull=false;
    }
    public void setNullNSubtipoCombustible()
    {
        nSubtipoCombustible=0;

        nSubtipoCombustibleModified=true;
        nSubtipoCombustibleNull=true;
    }

    public static double sumNSubtipoCombustible(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "N_SUBTIPO_COMBUSTIBLE");
    }

    public boolean isNullNSubtipoCombustible()
    {
        return nSubtipoCombustibleNull;
    }

//  ====================================================
//  Acceso a la columna DES_SUBTIPO_COMBUSTIBLE
//  ====================================================

    public String getDesSubtipoCombustible()
    {
        if(desSubtipoCombustible==null) return ""; // Siempre devolver al menos el valor ""
        // A stored literal text "null" is also shown as empty. The Null flag still reads false for
        // it, because only a Java null sets that flag.
        if(desSubtipoCombustible.equals("null")) return "";
        return desSubtipoCombustible;
    }

    /**
     * The Null flag follows the argument: passing null behaves like setNullDesSubtipoCombustible,
     * while an empty string is kept as a value and bound through setString.
     */
    public void setDesSubtipoCombustible(String _desSubtipoCombustible)
    {
        this.desSubtipoCombustible=_desSubtipoCombustible;

        desSubtipoCombustibleModified=true;
        desSubtipoCombustibleNull=desSubtipoCombustible==null;
    }
    public void setNullDesSubtipoCombustible()
    {
        // Clears the string to Java null; the getter then returns an empty string and writes send
        // VARCHAR NULL.
        desSubtipoCombustible=null;

        desSubtipoCombustibleModified=true;
        desSubtipoCombustibleNull=true;
    }

    public boolean isNullDesSubtipoCombustible()
    {
        return desSubtipoCombustibleNull;
    }

//  ====================================================
//  Acceso a la columna DES_CORT_SUBTIPO
//  ====================================================

    public String getDesCortSubtipo()
    {
        if(desCortSubtipo==null) return ""; // Siempre devolver al menos el valor ""
        if(desCortSubtipo.equals("null")) return "";
        return desCortSubtipo;
    }

    public void setDesCortSubtipo(String _desCortSubtipo)
    {
        // The Null flag is taken from the argument, so an empty string counts as a value rather
        // than as null.
        this.desCortSubtipo=_desCortSubtipo;

        desCortSubtipoModified=true;
        desCortSubtipoNull=desCortSubtipo==null;
    }
    public void setNullDesCortSubtipo()
    {
        desCortSubtipo=null;

        desCortSubtipoModified=true;
        desCortSubtipoNull=true;
    }

    public boolean isNullDesCortSubtipo()
    {
        return desCortSubtipoNull;
    }

//  ====================================================
//  Acceso a la columna DES_COMBUSTIBLE
//  ====================================================

    public String getDesCombustible()
    {
        if(desCombustible==null) return ""; // Siempre devolver al menos el valor ""
        if(desCombustible.equals("null")) return "";
        return desCombustible;
    }

    public void setDesCombustible(String _desCombustible)
    {
        this.desCombustible=_desCombustible;

        desCombustibleModified=true;
        desCombustibleNull=desCombustible==null;
    }
    public void setNullDesCombustible()
    {
        desCombustible=null;

        desCombustibleModified=true;
        desCombustibleNull=true;
    }

    public boolean isNullDesCombustible()
    {
        return desCombustibleNull;
    }

//  ====================================================
//  Acceso a la columna PORC_LIM_EMISION
//  ====================================================

    public double getPorcLimEmision()
    {
        return porcLimEmision;
    }

    /**
     * Any double is accepted, including 0, which is written as a real value because the Null flag
     * is cleared.
     */
    public void setPorcLimEmision(double _porcLimEmision)
    {
        this.porcLimEmision=_porcLimEmision;

        porcLimEmisionModified=true;
        porcLimEmisionNull=false;
    }
    public void setNullPorcLimEmision()
    {
        // Zeroes the value; writes check the Null flag first, so this 0 never reaches the
        // database.
        porcLimEmision=0;

        porcLimEmisionModified=true;
        porcLimEmisionNull=true;
    }

    /**
     * Sum of PORC_LIM_EMISION over the matched rows; a match with no rows or only NULL values
     * yields 0.
     */
    public static double sumPorcLimEmision(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "PORC_LIM_EMISION");
    }

    public boolean isNullPorcLimEmision()
    {
        return porcLimEmisionNull;
    }

//  ====================================================
//  Acceso a la columna PORC_UTILIZ_OPR
//  ====================================================

    public double getPorcUtilizOpr()
    {
        // Returns 0.0 while the column is null.
        return porcUtilizOpr;
    }

    public void setPorcUtilizOpr(double _porcUtilizOpr)
    {
        this.porcUtilizOpr=_porcUtilizOpr;

        porcUtilizOprModified=true;
        porcUtilizOprNull=false;
    }
    public void setNullPorcUtilizOpr()
    {
        porcUtilizOpr=0;

        porcUtilizOprModified=true;
        porcUtilizOprNull=true;
    }

    public static double sumPorcUtilizOpr(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "PORC_UTILIZ_OPR");
    }

    public boolean isNullPorcUtilizOpr()
    {
        return porcUtilizOprNull;
    }

//  ====================================================
//  Acceso a la columna PORC_DISP_CENTRAL
//  ====================================================

    public double getPorcDispCentral()
    {
        return porcDispCentral;
    }

    public void setPorcDispCentral(double _porcDispCentral)
    {
        this.porcDispCentral=_porcDispCentral;

        porcDispCentralModified=true;
        porcDispCentralNull=false;
    }
    public void setNullPorcDispCentral()
    {
        porcDispCentral=0;

        porcDispCentralModified=true;
        porcDispCentralNull=true;
    }

    public static double sumPorcDispCentral(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "PORC_DISP_CENTRAL");
    }

    public boolean isNullPorcDispCentral()
    {
        return porcDispCentralNull;
    }

//  ====================================================
//  Acceso a la columna PORC_PLAN
//  ====================================================

    public double getPorcPlan()
    {
        return porcPlan;
    }

    public void setPorcPlan(double _porcPlan)
    {
        this.porcPlan=_porcPlan;

        porcPlanModified=true;
        porcPlanNull=false;
    }
    public void setNullPorcPlan()
    {
        porcPlan=0;

        porcPlanModified=true;
        porcPlanNull=true;
    }

    public static double sumPorcPlan(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "PORC_PLAN");
    }

    public boolean isNullPorcPlan()
    {
        return porcPlanNull;
    }


//  ====================================================
//  Acceso a la columna CREATE_DATE
//  ====================================================

    public Date getCreateDate()
    {
        // Returns the stored Date object itself. Changing that object from outside alters this
        // field without setting the modified flag.
        return createDate;
    }

    /**
     * Keeps the time of day as given. insert and update bind it as a Timestamp built from getTime,
     * so the full value is sent.
     */
    public void setCreateDate(Date _createDate)
    {
        this.createDate=_createDate;

        createDateModified=true;
        createDateNull=createDate==null;
    }

    /**
     * Se registran fecha y tiempo
     */
    public void setCreateDateExtended(Date _createDate)
    {
        // Runs the same steps as setCreateDate, so both variants keep the time part.
        this.createDate=_createDate;

        createDateModified=true;
        createDateNull=createDate==null;
    }

    public void setNullCreateDate()
    {
        createDate=null;

        createDateModified=true;
        createDateNull=true;
    }

    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

//  ====================================================
//  Acceso a la columna UPDATE_DATE
//  ====================================================

    public Date getUpdateDate()
    {
        // Returns null when the column is null.
        return updateDate;
    }

    /**
     * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
     * takes the Null flag from what that call returns rather than from the argument. Use
     * setUpdateDateExtended to store the value unchanged.
     */
    public void setUpdateDate(Date _updateDate)
    {
        this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);

        updateDateModified=true;
        updateDateNull=updateDate==null;
    }

    /**
     * Se registran fecha y tiempo
     */
    public void setUpdateDateExtended(Date _updateDate)
    {
        // Stores the argument unchanged. copy uses this variant so the copied value matches the
        // original exactly, without a second pass through the helper.
        this.updateDate=_updateDate;

        updateDateModified=true;
        updateDateNull=updateDate==null;
    }

    public void setNullUpdateDate()
    {
        updateDate=null;

        updateDateModified=true;
        updateDateNull=true;
    }

    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

//  ====================================================
//  Acceso a la columna UPDATE_USER
//  ====================================================

    public String getUpdateUser()
    {
        // Same rule as the other string getters: null and the text "null" both come back as an
        // empty string.
        if(updateUser==null) return ""; // Siempre devolver al menos el valor ""
        if(updateUser.equals("null")) return "";
        return updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        this.updateUser=_updateUser;

        updateUserModified=true;
        // A null argument turns the column null, just as setNullUpdateUser does.
        updateUserNull=updateUser==null;
    }
    public void setNullUpdateUser()
    {
        updateUser=null;

        updateUserModified=true;
        updateUserNull=true;
    }

    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

//  ====================================================
//  Acceso a la columna UPDATE_PROGRAM
//  ====================================================

    public String getUpdateProgram()
    {
        if(updateProgram==null) return ""; // Siempre devolver al menos el valor ""
        if(updateProgram.equals("null")) return "";
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram=_updateProgram;

        updateProgramModified=true;
        updateProgramNull=updateProgram==null;
    }
    public void setNullUpdateProgram()
    {
        updateProgram=null;

        updateProgramModified=true;
        updateProgramNull=true;
    }

    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

//  ====================================================
//  Acceso a la columna OPTIMIST_LOCK
//  ====================================================

    public long getOptimistLock()
    {
        // Holds 0 until a row is loaded or an insert sets 1. update and delete send this value as
        // the lock they expect to find.
        return optimistLock;
    }

    /**
     * Changes the lock that update and delete put in their WHERE clause. The column value written
     * never comes from this setter, because insert always writes 1 and update writes the next
     * value, whatever optimistLockModified says.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock=_optimistLock;

        optimistLockModified=true;
        optimistLockNull=false;
    }
    public void setNullOptimistLock()
    {
        optimistLock=0;

        optimistLockModified=true;
        optimistLockNull=true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    
//  ====================================================
//  Otros métodos
//  ====================================================

    public CenopeProcaMixCmbGrupos copy()
    {
        // Builds a detached duplicate through the public setters, so every column of the copy ends
        // up flagged as modified whatever its state here. Inserting the copy therefore writes
        // every column. Null columns are copied with the setNull methods so the Null flags match.
        CenopeProcaMixCmbGrupos newObj=new CenopeProcaMixCmbGrupos();

        if(this.idProcaMixCmbGruposNull)
            newObj.setNullIdProcaMixCmbGrupos();
        else
            newObj.setIdProcaMixCmbGrupos(this.getIdProcaMixCmbGrupos());
            
        if(this.idProcaGruposNull)
            newObj.setNullIdProcaGrupos();
        else
            newObj.setIdProcaGrupos(this.getIdProcaGrupos());
            
        if(this.nCombustibleNull)
            newObj.setNullNCombustible();
        else
            newObj.setNCombustible(this.getNCombustible());
            
        if(this.nSubtipoCombustibleNull)
            newObj.setNullNSubtipoCombustible();
        else
            newObj.setNSubtipoCombustible(this.getNSubtipoCombustible());
            
        // Goes through the getter, so a value holding the text "null" arrives in the copy as an
        // empty string.
        if(this.desSubtipoCombustibleNull)
            newObj.setNullDesSubtipoCombustible();
        else
            newObj.setDesSubtipoCombustible(this.getDesSubtipoCombustible());
            
        if(this.desCortSubtipoNull)
            newObj.setNullDesCortSubtipo();
        else
            newObj.setDesCortSubtipo(this.getDesCortSubtipo());
            
        if(this.desCombustibleNull)
            newObj.setNullDesCombustible();
        else
            newObj.setDesCombustible(this.getDesCombustible());
            
        if(this.porcLimEmisionNull)
            newObj.setNullPorcLimEmision();
        else
            newObj.setPorcLimEmision(this.getPorcLimEmision());
            
        if(this.porcUtilizOprNull)
            newObj.setNullPorcUtilizOpr();
        else
            newObj.setPorcUtilizOpr(this.getPorcUtilizOpr());
            
        if(this.porcDispCentralNull)
            newObj.setNullPorcDispCentral();
        else
            newObj.setPorcDispCentral(this.getPorcDispCentral());
            
        if(this.porcPlanNull)
            newObj.setNullPorcPlan();
        else
            newObj.setPorcPlan(this.getPorcPlan());
            
        if(this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDate(this.getCreateDate());
            
        // The Extended setter keeps the stored value, time part included, exactly as it is here.
        if(this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
            
        if(this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
            
        if(this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
            
        // The lock is copied too, so the copy can update or delete the same row while that lock is
        // still current.
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
            
        return newObj;
    }

    /**
     * Clears the state of all modification flags to "unmodified". Don't use
     * explicitly unless you know what you're doing.
     */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet,
        // so a later update sends only what changed after that point. Values and Null flags are
        // left as they are.
        this.idProcaMixCmbGruposModified=false;
        this.idProcaGruposModified=false;
        this.nCombustibleModified=false;
        this.nSubtipoCombustibleModified=false;
        this.desSubtipoCombustibleModified=false;
        this.desCortSubtipoModified=false;
        this.desCombustibleModified=false;
        this.porcLimEmisionModified=false;
        this.porcUtilizOprModified=false;
        this.porcDispCentralModified=false;
        this.porcPlanModified=false;
        this.createDateModified=false;
        this.updateDateModified=false;
        this.updateUserModified=false;
        this.updateProgramModified=false;
        this.optimistLockModified=false;
    }

    protected void setModifiedFlags()
    {
        // Used by delete so that, once the row is gone, a following insert writes every column
        // from this object.
        this.idProcaMixCmbGruposModified=true;
        this.idProcaGruposModified=true;
        this.nCombustibleModified=true;
        this.nSubtipoCombustibleModified=true;
        this.desSubtipoCombustibleModified=true;
        this.desCortSubtipoModified=true;
        this.desCombustibleModified=true;
        this.porcLimEmisionModified=true;
        this.porcUtilizOprModified=true;
        this.porcDispCentralModified=true;
        this.porcPlanModified=true;
        this.createDateModified=true;
        this.updateDateModified=true;
        this.updateUserModified=true;
        this.updateProgramModified=true;
        this.optimistLockModified=true;
    }

    /**
     * Inserts the current object in DB
     *
     * @return true if successfully inserted
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The capacities are starting sizes only; the buffers grow if the text needs more room.
        StringBuffer strColumns=new StringBuffer(291);
        StringBuffer strValues=new StringBuffer(48);
        // Separator written before each entry: a space before the first and a comma before the
        // rest, so the lists need no trimming. Example: with only ID_PROCA_GRUPOS and CREATE_DATE
        // modified, the columns read ' "ID_PROCA_GRUPOS","CREATE_DATE","OPTIMIST_LOCK"' and the
        // values ' ?,?,?'.
        char cFirstTime=' ';

        // Se rellenan columnas obligatorias
        if(!createDateModified)
        {
            // Fills CREATE_DATE with the current time only when the caller neither set nor nulled
            // it. This also sets createDateModified, so the column joins the list built below.
            setCreateDate(new java.sql.Date(System.currentTimeMillis()));
        }

        // Each block appends one double-quoted column name and one placeholder per modified
        // column. The binding section further down must test the flags in exactly this order, or
        // values land in the wrong columns.
        if(idProcaMixCmbGruposModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PROCA_MIX_CMB_GRUPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(idProcaGruposModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PROCA_GRUPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(nCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("N_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(nSubtipoCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("N_SUBTIPO_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(desSubtipoCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_SUBTIPO_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(desCortSubtipoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CORT_SUBTIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(desCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(porcLimEmisionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORC_LIM_EMISION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(porcUtilizOprModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORC_UTILIZ_OPR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(porcDispCentralModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORC_DISP_CENTRAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(porcPlanModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORC_PLAN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // OPTIMIST_LOCK is added unconditionally, whatever optimistLockModified says, and is
        // always the last placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        // The 51 extra characters equal the fixed SQL text appended below, so the buffer needs no
        // growth.
        StringBuffer strSentence=new StringBuffer(51+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO CENOPE_PROCA_MIX_CMB_GRUPOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;
        int iIndex=1;

        // Debe mantenerse el orden de las columnas y campos utilizados
        // previamente al construir los String
        try
        {
            // iIndex advances once per bound value. The number of placeholders and bound values
            // stays equal only while both sequences test the same flags.
            ps=_connection.prepareStatement(strSentence.toString());

            // Same flag test as the column list above. A modified column that is null binds SQL
            // NULL of its type; otherwise its value is bound.
            if(this.idProcaMixCmbGruposModified)
            {
                if(this.idProcaMixCmbGruposNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,idProcaMixCmbGrupos);
            }
            if(this.idProcaGruposModified)
            {
                if(this.idProcaGruposNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,idProcaGrupos);
            }
            if(this.nCombustibleModified)
            {
                if(this.nCombustibleNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,nCombustible);
            }
            if(this.nSubtipoCombustibleModified)
            {
                if(this.nSubtipoCombustibleNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,nSubtipoCombustible);
            }
            if(this.desSubtipoCombustibleModified)
            {
                if(this.desSubtipoCombustibleNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,desSubtipoCombustible);
            }
            if(this.desCortSubtipoModified)
            {
                if(this.desCortSubtipoNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,desCortSubtipo);
            }
            if(this.desCombustibleModified)
            {
                if(this.desCombustibleNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,desCombustible);
            }
            if(this.porcLimEmisionModified)
            {
                if(this.porcLimEmisionNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,porcLimEmision);
            }
            if(this.porcUtilizOprModified)
            {
                if(this.porcUtilizOprNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,porcUtilizOpr);
            }
            if(this.porcDispCentralModified)
            {
                if(this.porcDispCentralNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,porcDispCentral);
            }
            if(this.porcPlanModified)
            {
                if(this.porcPlanNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,porcPlan);
            }
            if(this.createDateModified)
            {
                // A null date is bound as Types.DATE NULL. A set date goes in as a Timestamp, so
                // the time of day is kept.
                if(this.createDateNull)
                    ps.setNull(iIndex++,Types.DATE);
                else
                    ps.setTimestamp(iIndex++,new Timestamp(createDate.getTime()));
            }
            if(this.updateDateModified)
            {
                if(this.updateDateNull)
                    ps.setNull(iIndex++,Types.DATE);
                else
                    ps.setTimestamp(iIndex++,new Timestamp(updateDate.getTime()));
            }
            if(this.updateUserModified)
            {
                if(this.updateUserNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,updateUser);
            }
            if(this.updateProgramModified)
            {
                if(this.updateProgramNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,updateProgram);
            }
            // A new row always starts with lock 1, and the object takes the same value so a later
            // update or delete matches it. setOptimistLock marks the column modified, but the
            // reset after the statement clears that again.
            ps.setLong(iIndex++,1);
            this.setOptimistLock(1);

            // If executeUpdate throws, the finally block still closes the statement and the
            // exception propagates. The modified flags are then kept, while the object's lock
            // already reads 1.
            ps.executeUpdate();
        }
        finally
        {
            if(ps!=null)
                ps.close();
        }

        // Después de insertar ya no hay campos modificados
        resetModifiedFlags();

        // The result is always true; failures surface only as SQLException.
        return true;
    }

    /**
     * Inserts all fields in the objects in DB
     *
     * @return true if successfully inserted
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps=null;
        int iIndex=1;

        try
        {
            // Unlike insert, this binds every column from its Null flag, ignores the Modified
            // flags and does not fill CREATE_DATE, so an unset createDate is written as NULL.
            ps=_connection.prepareStatement(SQL_INSERT_ALL);

            // Binding order here must match the column order written in SQL_INSERT_ALL.
            if(this.idProcaMixCmbGruposNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,this.idProcaMixCmbGrupos);
            if(this.idProcaGruposNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,this.idProcaGrupos);
            if(this.nCombustibleNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,this.nCombustible);
            if(this.nSubtipoCombustibleNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,this.nSubtipoCombustible);
            if(this.desSubtipoCombustibleNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,this.desSubtipoCombustible);
            if(this.desCortSubtipoNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,this.desCortSubtipo);
            if(this.desCombustibleNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,this.desCombustible);
            if(this.porcLimEmisionNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,this.porcLimEmision);
            if(this.porcUtilizOprNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,this.porcUtilizOpr);
            if(this.porcDispCentralNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,this.porcDispCentral);
            if(this.porcPlanNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,this.porcPlan);
            if(this.createDateNull)
                ps.setNull(iIndex++,Types.DATE);
            else
                ps.setTimestamp(iIndex++,new Timestamp(this.createDate.getTime()));
            if(this.updateDateNull)
                ps.setNull(iIndex++,Types.DATE);
            else
                ps.setTimestamp(iIndex++,new Timestamp(this.updateDate.getTime()));
            if(this.updateUserNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,this.updateUser);
            if(this.updateProgramNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,this.updateProgram);
            // Same rule as insert: every new row starts with lock 1, and the object is given that
            // value.
            ps.setLong(iIndex++,1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if(ps!=null)
                ps.close();
        }

        // Después de insertar ya no hay campos modificados
        resetModifiedFlags();

        return true;
    }

    /**
     * Updates the current object in DB
     *
     * @return true; throws GcgcCorruptedRegisterException if no row was updated
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet=new StringBuffer(323);
        char cFirstTime=' ';
        // Records whether any real column was modified. OPTIMIST_LOCK alone never counts, so an
        // object with no changes sends no statement.
        boolean hasColumnToUpdate=false;
        // Holds the lock value to write; the default of 1 is replaced below before it is used.
        long lNextOptimistLock=1;

        // Each entry is name=? with the same space-then-comma separator used by insert. The order
        // here is the order the values must be bound below.
        if(idProcaMixCmbGruposModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PROCA_MIX_CMB_GRUPOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(idProcaGruposModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PROCA_GRUPOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(nCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(nSubtipoCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N_SUBTIPO_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(desSubtipoCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_SUBTIPO_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(desCortSubtipoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_CORT_SUBTIPO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(desCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(porcLimEmisionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PORC_LIM_EMISION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(porcUtilizOprModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PORC_UTILIZ_OPR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(porcDispCentralModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PORC_DISP_CENTRAL");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(porcPlanModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PORC_PLAN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        // Aunque OPTIMIST_LOCK no se haya modificado explícitamente por el usuario,
        // la consistencia de datos requiere aumentar el valor en una unidad. Si
        // no hay columnas que modificar, no se actualiza ni siquiera el valor de este campo.
        strSet.append(cFirstTime);
        // When nothing was modified, the separator before this entry is still a space, but the
        // statement is then never run.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // With nothing modified, the method returns true without touching the database, the lock
        // or the flags.
        if(hasColumnToUpdate)
        {
            // The 91 extra characters equal the fixed UPDATE prefix and WHERE suffix appended
            // below.
            StringBuffer strSentence=new StringBuffer(91+strSet.length());

            strSentence.append("UPDATE CENOPE_PROCA_MIX_CMB_GRUPOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PROCA_MIX_CMB_GRUPOS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate=null;
            int iIndex=1;

            // Debe mantenerse el orden de las columnas y campos utilizados
            // previamente al construir los String
            try
            {
                psUpdate=_connection.prepareStatement(strSentence.toString());

                // Bound in the order the SET list was built. The three values after these are the
                // new lock, the key and the old lock, matching the tail of the statement.
                if(this.idProcaMixCmbGruposModified)
                {
                    if(this.idProcaMixCmbGruposNull)
                        psUpdate.setNull(iIndex++,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex++,idProcaMixCmbGrupos);
                }

                if(this.idProcaGruposModified)
                {
                    if(this.idProcaGruposNull)
                        psUpdate.setNull(iIndex++,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex++,idProcaGrupos);
                }

                if(this.nCombustibleModified)
                {
                    if(this.nCombustibleNull)
                        psUpdate.setNull(iIndex++,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex++,nCombustible);
                }

                if(this.nSubtipoCombustibleModified)
                {
                    if(this.nSubtipoCombustibleNull)
                        psUpdate.setNull(iIndex++,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex++,nSubtipoCombustible);
                }

                if(this.desSubtipoCombustibleModified)
                {
                    if(this.desSubtipoCombustibleNull)
                        psUpdate.setNull(iIndex++,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex++,desSubtipoCombustible);
                }

                if(this.desCortSubtipoModified)
                {
                    if(this.desCortSubtipoNull)
                        psUpdate.setNull(iIndex++,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex++,desCortSubtipo);
                }

                if(this.desCombustibleModified)
                {
                    if(this.desCombustibleNull)
                        psUpdate.setNull(iIndex++,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex++,desCombustible);
                }

                if(this.porcLimEmisionModified)
                {
                    if(this.porcLimEmisionNull)
                        psUpdate.setNull(iIndex++,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex++,porcLimEmision);
                }

                if(this.porcUtilizOprModified)
                {
                    if(this.porcUtilizOprNull)
                        psUpdate.setNull(iIndex++,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex++,porcUtilizOpr);
                }

                if(this.porcDispCentralModified)
                {
                    if(this.porcDispCentralNull)
                        psUpdate.setNull(iIndex++,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex++,porcDispCentral);
                }

                if(this.porcPlanModified)
                {
                    if(this.porcPlanNull)
                        psUpdate.setNull(iIndex++,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex++,porcPlan);
                }

                if(this.createDateModified)
                {
                    // Dates are bound as a Timestamp taken from getTime, keeping the time of day;
                    // a null date is sent as Types.DATE NULL.
                    if(this.createDateNull)
                        psUpdate.setNull(iIndex++,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex++,new Timestamp(createDate.getTime()));
                }

                if(this.updateDateModified)
                {
                    if(this.updateDateNull)
                        psUpdate.setNull(iIndex++,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex++,new Timestamp(updateDate.getTime()));
                }

                if(this.updateUserModified)
                {
                    if(this.updateUserNull)
                        psUpdate.setNull(iIndex++,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex++,updateUser);
                }

                if(this.updateProgramModified)
                {
                    if(this.updateProgramNull)
                        psUpdate.setNull(iIndex++,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex++,updateProgram);
                }

                // La clave optimista vuelve a 1 tras alcanzar 99
                if(optimistLock<99)
                    lNextOptimistLock=optimistLock+1;
                else
                    lNextOptimistLock=1;
                // Worked values: a stored lock of 5 writes 6, 98 writes 99, and 99 writes 1, so
                // the counter stays within 1 to 99. An object whose lock was never set holds 0 and
                // writes 1.
                psUpdate.setLong(iIndex++,lNextOptimistLock);

                // The WHERE key is the field as it stands now, so it must hold the id of the
                // stored row.
                psUpdate.setLong(iIndex++,idProcaMixCmbGrupos);

                // The WHERE lock is the value last read or written, not the new one. If another
                // update has raised the row's lock since then, the row is not matched.
                psUpdate.setLong(iIndex++,optimistLock);

                // Zero rows also results when the key does not exist. Because the exception skips
                // everything after the finally block, the object keeps its old lock and its
                // modified flags.
                if(psUpdate.executeUpdate()==0)
                {
                    // Ningún registro actualizado. O el registro no existe,
                    // o el identificador era incorrecto, o la clave optimista no servía.
                    // En cualquier caso, puede significar que el registro ya no exista.
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_MIX_CMB_GRUPOS");
                }
            }
            finally
            {
                if(psUpdate!=null)
                    psUpdate.close();
            }

            // The object takes the new lock only after a successful statement, so the next update
            // or delete matches the row as it is now stored. The modified mark set here is cleared
            // by the reset that follows.
            this.setOptimistLock(lNextOptimistLock);

            // Después de actualizar ya no hay campos modificados
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes this object from DB and sets all columns as modified
     *
     * @return true if successfully deleted
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        int iIndex=1;

        try
        {
            ps=_connection.prepareStatement(SQL_DELETE);

            // Both values come from the object. After a load they hold the stored key and lock;
            // after an update, the lock already holds the value just written.
            ps.setLong(iIndex++,idProcaMixCmbGrupos);
            ps.setLong(iIndex++,optimistLock);

            // Zero rows means no row carries this key and lock pair. The exception leaves the
            // modified flags untouched.
            if(ps.executeUpdate()==0)
            {
                // Ningún registro borrado. O el registro no existe,
                // o el identificador era incorrecto. En cualquier caso,
                // puede significar que el registro ya no exista.
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_MIX_CMB_GRUPOS");
            }
        }
        finally
        {
            if(ps!=null)
                ps.close();
        }

        // Marks every column modified, so the object, which now describes a deleted row, can be
        // written back whole with insert.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns all data from CENOPE_PROCA_MIX_CMB_GRUPOS in a new CenopeProcaMixCmbGrupos object
     *
     * @return A CenopeProcaMixCmbGrupos object or null if not found
     */
    public static CenopeProcaMixCmbGrupos read(Connection _connection, long _idProcaMixCmbGrupos) throws SQLException
    {
        // Created before the query so loadResultSet can fill it; it is replaced by null when no
        // row matches.
        CenopeProcaMixCmbGrupos refCenopeProcaMixCmbGrupos=new CenopeProcaMixCmbGrupos();
        PreparedStatement ps=null;
        ResultSet rs=null;
        int iIndex=1;

        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++,_idProcaMixCmbGrupos);

        // Only the first row is used. Closing the statement below also closes this ResultSet under
        // JDBC rules.
        rs=ps.executeQuery();
        if(rs.next())
            refCenopeProcaMixCmbGrupos.loadResultSet(rs);
        else
            refCenopeProcaMixCmbGrupos=null;
        ps.close();

        return refCenopeProcaMixCmbGrupos;
    }

    /**
     * Loads into the object the current row from a ResultSet
     *
     * @param _rs an active ResultSet with the cursor in the desired row
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Columns are read by name, so the ResultSet may have extra columns in any order, but it
        // must carry all sixteen names. wasNull must come right after each getter, because it
        // reports only the last read.
        idProcaMixCmbGrupos=_rs.getLong("ID_PROCA_MIX_CMB_GRUPOS");
        idProcaMixCmbGruposNull=_rs.wasNull();
        idProcaGrupos=_rs.getLong("ID_PROCA_GRUPOS");
        idProcaGruposNull=_rs.wasNull();
        nCombustible=_rs.getLong("N_COMBUSTIBLE");
        nCombustibleNull=_rs.wasNull();
        nSubtipoCombustible=_rs.getLong("N_SUBTIPO_COMBUSTIBLE");
        nSubtipoCombustibleNull=_rs.wasNull();
        desSubtipoCombustible=_rs.getString("DES_SUBTIPO_COMBUSTIBLE");
        desSubtipoCombustibleNull=_rs.wasNull();
        desCortSubtipo=_rs.getString("DES_CORT_SUBTIPO");
        desCortSubtipoNull=_rs.wasNull();
        desCombustible=_rs.getString("DES_COMBUSTIBLE");
        desCombustibleNull=_rs.wasNull();
        porcLimEmision=_rs.getDouble("PORC_LIM_EMISION");
        porcLimEmisionNull=_rs.wasNull();
        porcUtilizOpr=_rs.getDouble("PORC_UTILIZ_OPR");
        porcUtilizOprNull=_rs.wasNull();
        porcDispCentral=_rs.getDouble("PORC_DISP_CENTRAL");
        porcDispCentralNull=_rs.wasNull();
        porcPlan=_rs.getDouble("PORC_PLAN");
        porcPlanNull=_rs.wasNull();
        // getDate runs twice here, and wasNull below reflects the second call on the same column.
        // The copy into a new java.sql.Date keeps the milliseconds the driver returned.
        if(_rs.getDate("CREATE_DATE")!=null)
            createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate=null;
        createDateNull=_rs.wasNull();
        if(_rs.getDate("UPDATE_DATE")!=null)
            updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate=null;
        updateDateNull=_rs.wasNull();
        updateUser=_rs.getString("UPDATE_USER");
        updateUserNull=_rs.wasNull();
        updateProgram=_rs.getString("UPDATE_PROGRAM");
        updateProgramNull=_rs.wasNull();
        // The lock is loaded like any other column; update and delete later match against this
        // value.
        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();

        // Después de cargar un registro ya no hay campos modificados
        resetModifiedFlags();
    }

    /**
     * Returns all the registers that satisfy your search
     *
     * @return A Vector of CenopeProcaMixCmbGrupos objects that is never null
     *         although it may be empty
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // The WHERE and ORDER BY text is pasted into the query as given, and null or blank strings
        // leave the clause out. Example: _where "ID_PROCA_GRUPOS=3" and _sort "PORC_PLAN DESC"
        // give SELECT * FROM CENOPE_PROCA_MIX_CMB_GRUPOS WHERE ID_PROCA_GRUPOS=3  ORDER BY
        // PORC_PLAN DESC.
        String query="SELECT * FROM CENOPE_PROCA_MIX_CMB_GRUPOS ";
        if(_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        if(_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY "+_sort+" ";
        // A plain Statement is used because the query text changes with every call.
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // Every row is loaded into its own object, so the whole result is held in memory at once;
        // searchIterator loads one row per next call instead.
        Vector myCenopeProcaMixCmbGruposes=new Vector();

        // Se hace un bucle para recuperar todos los registros
        while(ls_rs.next())
        {
            // Se crea una instancia de la clase para ese registro
            CenopeProcaMixCmbGrupos myCenopeProcaMixCmbGrupos=new CenopeProcaMixCmbGrupos();
            // Se cargan los datos del registro
            myCenopeProcaMixCmbGrupos.loadResultSet(ls_rs);
            // Se añade al vector que contendrá
            // todos los registros
            myCenopeProcaMixCmbGruposes.addElement(myCenopeProcaMixCmbGrupos);
        }

        // Closed only after the loop has copied every row into objects.
        ls_rs.close();
        myStatement.close();

        return myCenopeProcaMixCmbGruposes;
    }

    /**
     * Returns an iterator over all the registers that satisfy your search
     *
     * @return A ISQLIterator object that is never null
     *         although it may be empty
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query="SELECT * FROM CENOPE_PROCA_MIX_CMB_GRUPOS ";
        // Builds the same query text as search.
        if(_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        if(_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY "+_sort+" ";
        // The statement and ResultSet stay open and pass to the iterator. The caller must call the
        // iterator's close method, which closes both.
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ISQLIterator itCenopeProcaMixCmbGruposes=new SQLIterator(ls_rs);
        return itCenopeProcaMixCmbGruposes;
    }

    /**
     * Returns the number of registers that satisfy a search criteria
     *
     * @return The record count
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // Accepts a WHERE clause only, with no sort, since the count does not depend on order.
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_MIX_CMB_GRUPOS ";
        if(_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) returns exactly one row even when nothing matches, so a single next positions
        // the cursor on it.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Generic sumatory function, does the sumatory of any field
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // The column name is pasted into the SQL, which lets every sumXxx wrapper share this
        // method. SUM over no matching rows is SQL NULL, and getDouble turns that into 0, so an
        // empty match and a real total of 0 look the same.
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PROCA_MIX_CMB_GRUPOS ";
        if(_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns one row, so the result of next is not checked.
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Calculates a function for a specified column
     *
     * @param _connection The connection to use
     * @param _where The where clause of the query
     * @param _columnName The column name affected by the function
     * @param _function The function to apply (max, min, etc.)
     * @return The calculated value, max field for example or null if no record fits the query
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        // _function and _columnName go straight into the SQL text; maxByCriteria and minByCriteria
        // pass MAX and MIN.
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PROCA_MIX_CMB_GRUPOS ";

        if(_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        Object obj_result=null;

        if(ls_rs.next())
        {
            // A BigDecimal is returned as Double and a Timestamp as java.sql.Date; other types
            // pass through unchanged. A SQL NULL result, as when no rows match, gives null.
            obj_result=ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof Timestamp) obj_result=new Date(((Timestamp)obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Maximum function, returns the maximun value for the selected column
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Takes any column name, including string and date columns, whereas sumXxx wrappers exist
        // only for the numeric columns.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Minimum function
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Same conversions and null result as maxByCriteria, using MIN.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtiene un nuevo identificador en la columna idProcaMixCmbGrupos
     *
     * @param _connection La conexión a utilizar
     * @exception SQLException Errores de SQL
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs=null;
        Statement st=null;

        try
        {
            st=_connection.createStatement();
            // Reads the next value of the CENOPE_SEQ_PROCA_MIX_CMB_GRUPO sequence using the
            // NEXTVAL FROM DUAL form. Each call uses up a value whether or not the object is ever
            // inserted.
            rs=st.executeQuery("SELECT CENOPE_SEQ_PROCA_MIX_CMB_GRUPO.NEXTVAL FROM DUAL");

            // Goes through the setter, so the key becomes non-null and modified and insert will
            // include it. If no row comes back, the key is left as it was.
            if(rs.next())
                setIdProcaMixCmbGrupos(rs.getLong(1));
            // The ResultSet is closed here when the query succeeds. If an exception occurs,
            // closing the statement in the finally block also closes it.
            rs.close();
        }
        finally
        {
            if(st!=null)
                st.close();
        }
    }

    /**
     * Obtiene un nuevo identificador en la columna idProcaMixCmbGrupos
     * usando una conexión del pool
     *
     * @exception SQLException Errores de SQL
     */
    public void newId() throws SQLException
    {
        // Borrows a connection from Pool.getInstance() for this one query and hands it back in the
        // finally block, including when newId throws.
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

    /**
     * Iterates over a ResultSet and returns CenopeProcaMixCmbGrupos objects
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The iterator owns this ResultSet; close releases it together with its statement.
         */
        ResultSet rs;
        /**
         * Read-ahead flag: true while rs is on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs=_rs;
            // Moves to the first row during construction, so hasNext answers without touching the
            // database and an empty result reports false at once.
            ne=rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row into a fresh object before advancing, because loadResultSet reads
         * wherever the cursor is. A call after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if(hasNext())
            {
                CenopeProcaMixCmbGrupos myCenopeProcaMixCmbGrupos=new CenopeProcaMixCmbGrupos();
                myCenopeProcaMixCmbGrupos.loadResultSet(rs);
                ne=rs.next();
                return myCenopeProcaMixCmbGrupos;
            }
            else
                throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException
        {
            // The statement is taken from the ResultSet first, while it is still open, so both
            // objects opened by searchIterator can be closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
