/*
 * Maps one row of the CENSAP_REPORT_BATCH table onto an object and reads, inserts, updates and
 * deletes that row through plain JDBC. Each column has three fields: a value, a Null flag and a
 * Modified flag. Setters raise the Modified flag, so insert and update write only the columns
 * touched since the last load or save, while insertAll writes every column. update and delete
 * match both the id and the OPTIMIST_LOCK counter, and fail with GcgcCorruptedRegisterException
 * when no row matches. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries from a
 * caller-supplied WHERE text, and the nested SQLIterator turns an open ResultSet into objects one
 * row at a time.
 */
package com.cydenex.ocen.sap.persistence;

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
 * Every column is held in three fields: the value, a Null flag that starts true, and a Modified
 * flag that starts false. A new instance therefore reports every column as null and none as
 * changed. The Null flag, not the value, decides whether SQL NULL is bound, because a null number
 * or boolean keeps a placeholder value of 0 or false.
 */
public class CensapReportBatch  {
        /**
         * Lists all 22 columns with 22 placeholders. The order here must match the bind order in
         * insertAll exactly, with OPTIMIST_LOCK last.
         */
        private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_REPORT_BATCH(ID_REPORT_BATCH,ID_TEMPLATE,USER_ID,USER_MAIL,REGISTER,FINI,FFIN,FINIGRAPH,FFINGRAPH,REC_YEAR,ANCHO_LINEA,EXCL_VACIAS,FREQ,CODS_VALIDACION,EN_GENERACION,UPDATE_PROGRAM,UPDATE_USER,FEC_HOR_ACT,DATE_EXECUTION_TS,FEC_HOR_CREACION,FORM_CONST,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the id and the current lock value, so a row that another writer has changed
     * since it was read is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_REPORT_BATCH WHERE ID_REPORT_BATCH=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read. At most one row is expected for an id, and read loads only the first row the
     * query returns.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_REPORT_BATCH WHERE ID_REPORT_BATCH=?";
    
    /**
     * Value of the id column. It is also bound in the WHERE clause of update and delete, so it
     * must hold the id of the stored row before either of those is called.
     */
    private long idReportBatch;
    /**
     * True while the column is SQL NULL. insert, insertAll and update bind setNull instead of the
     * value while this is set.
     */
    private boolean idReportBatchNull = true;
    /**
     * True when the column must be written on the next insert or update. The write methods clear
     * it after success, and loadResultSet clears it after a load.
     */
    private boolean idReportBatchModified = false;
    private long idTemplate;
    private boolean idTemplateNull = true;
    private boolean idTemplateModified = false;
    private long userId;
    private boolean userIdNull = true;
    private boolean userIdModified = false;
    private String userMail;
    private boolean userMailNull = true;
    private boolean userMailModified = false;
    private boolean register;
    private boolean registerNull = true;
    private boolean registerModified = false;
    private Date fini;
    private boolean finiNull = true;
    private boolean finiModified = false;
    private Date ffin;
    private boolean ffinNull = true;
    private boolean ffinModified = false;
    private Date finigraph;
    private boolean finigraphNull = true;
    private boolean finigraphModified = false;
    private Date ffingraph;
    private boolean ffingraphNull = true;
    private boolean ffingraphModified = false;
    private boolean recYear;
    private boolean recYearNull = true;
    private boolean recYearModified = false;
    private double anchoLinea;
    private boolean anchoLineaNull = true;
    private boolean anchoLineaModified = false;
    private boolean exclVacias;
    private boolean exclVaciasNull = true;
    private boolean exclVaciasModified = false;
    private boolean freq;
    private boolean freqNull = true;
    private boolean freqModified = false;
    private String codsValidacion;
    private boolean codsValidacionNull = true;
    private boolean codsValidacionModified = false;
    private long enGeneracion;
    private boolean enGeneracionNull = true;
    private boolean enGeneracionModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter compared in the WHERE clauses of update and delete. insert and insertAll set
     * it to 1, and each successful update moves it one step through the cycle 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /**
     * The only column kept as a Timestamp rather than a java.sql.Date. The write methods bind it
     * with setTimestamp and types it as TIMESTAMP when null.
     */
    private Timestamp dateExecutionTs;
    private boolean dateExecutionTsNull = true;
    private boolean dateExecutionTsModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private boolean formConst;
    private boolean formConstNull = true;
    private boolean formConstModified = false;

    /**
     * Leaves every column null and unmodified. Calling insert straight away therefore writes only
     * FEC_HOR_ACT, FEC_HOR_CREACION (both stamped by insert) and OPTIMIST_LOCK.
     */
    public CensapReportBatch() {
        super();
    }
    
    public long getIdReportBatch() {
        return idReportBatch;
    }

    /**
     * Stores the value, marks the column as written and as not null. Every numeric and boolean
     * setter in the class follows this pattern.
     */
    public void setIdReportBatch(long _idReportBatch) {
        this.idReportBatch = _idReportBatch;
        this.idReportBatchModified = true;
        this.idReportBatchNull = false;
    }

    /**
     * Stores 0 as a placeholder and raises both flags. The next insert or update then writes SQL
     * NULL, so callers must test isNullIdReportBatch instead of comparing the getter with 0.
     */
    public void setNullIdReportBatch() {
        this.idReportBatch = 0L;
        this.idReportBatchModified = true;
        this.idReportBatchNull = true;
    }

    /**
     * Adds up the column over the rows matched by the WHERE text, which is passed through
     * unchanged to sumByCriteria. When no row matches, the result is 0.0.
     */
    public static double sumIdReportBatch(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REPORT_BATCH");
    }

    /**
     * Reports the Null flag. After loadResultSet this mirrors ResultSet.wasNull for the column.
     */
    public boolean isNullIdReportBatch() {
        return this.idReportBatchNull;
    }    
    
    public long getIdTemplate() {
        return idTemplate;
    }

    public void setIdTemplate(long _idTemplate) {
        this.idTemplate = _idTemplate;
        this.idTemplateModified = true;
        this.idTemplateNull = false;
    }

    public void setNullIdTemplate() {
        this.idTemplate = 0L;
        this.idTemplateModified = true;
        this.idTemplateNull = true;
    }

    public static double sumIdTemplate(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TEMPLATE");
    }

    public boolean isNullIdTemplate() {
        return this.idTemplateNull;
    }    
    public long getUserId() {
        return userId;
    }

    public void setUserId(long _userId) {
        this.userId = _userId;
        this.userIdModified = true;
        this.userIdNull = false;
    }

    public void setNullUserId() {
        this.userId = 0L;
        this.userIdModified = true;
        this.userIdNull = true;
    }

    public static double sumUserId(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
    }

    public boolean isNullUserId() {
        return this.userIdNull;
    }    
    /**
     * Returns an empty string both when the field is null and when it holds the literal text
     * "null". Callers cannot tell those two cases from a real empty value without isNullUserMail.
     */
    public String getUserMail() {
        if (userMail==null)
            return "";
        if (userMail.equals("null")) {
            return "";
        }
        return userMail;
    }

    /**
     * The Null flag follows the argument, so passing null has the same effect as setNullUserMail.
     * The field itself keeps the value exactly as given.
     */
    public void setUserMail(String _userMail) {
        this.userMail = _userMail;
        this.userMailModified = true;
        this.userMailNull = (userMail == null)?true:false;
    }

    public void setNullUserMail() {
        this.userMail = null;
        this.userMailModified = true;
        this.userMailNull = true;
    }

    public boolean isNullUserMail() {
        return this.userMailNull;
    }    
    /**
     * Stored as the number 1 or 0 by the write methods. When null, the getter returns false, so
     * isNullRegister is the only way to tell null from false.
     */
    public boolean getRegister() {
        return register;
    }

    public void setRegister(boolean _register) {
        this.register = _register;
        this.registerModified = true;
        this.registerNull = false;
    }

    public void setNullRegister() {
        this.register = false;
        this.registerModified = true;
        this.registerNull = true;
    }

    /**
     * Because the write methods store true as 1 and false as 0, this sum counts the matching rows
     * that are true. For example, three rows holding 1, 0 and 1 give 2.0, and NULL rows add
     * nothing.
     */
    public static double sumRegister(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REGISTER");
    }

    public boolean isNullRegister() {
        return this.registerNull;
    }    
    
    public Date getFini() {
        return fini;
    }

    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it. The Null
     * flag is taken from the stored result rather than from the argument.
     */
    public void setFini(Date _fini) {
        this.fini = SQLLanguageHelper.simpleDateWithoutTime(_fini);
        this.finiModified = true;
        this.finiNull = (fini == null);
    }

	/**
	 * Stores the date exactly as given, with no SQLLanguageHelper step. copy uses this variant so
	 * that the copied value matches the source field.
	 */
	public void setFiniExtended(Date _fini) {
		this.fini = _fini;
		this.finiModified = true;
		this.finiNull = (fini == null);		
	}    
    /**
     * Clears the date and raises both flags, so the next insert or update binds setNull with type
     * DATE.
     */
    public void setNullFini() {
        this.fini = null;
        this.finiModified = true;
        this.finiNull = true;
    }

    public boolean isNullFini() {
        return this.finiNull;
    }    
    
    public Date getFfin() {
        return ffin;
    }

    /**
     * Same normalization and Null rule as setFini. setFfinExtended stores the value as given.
     */
    public void setFfin(Date _ffin) {
        this.ffin = SQLLanguageHelper.simpleDateWithoutTime(_ffin);
        this.ffinModified = true;
        this.ffinNull = (ffin == null);
    }

	public void setFfinExtended(Date _ffin) {
		this.ffin = _ffin;
		this.ffinModified = true;
		this.ffinNull = (ffin == null);		
	}    
    public void setNullFfin() {
        this.ffin = null;
        this.ffinModified = true;
        this.ffinNull = true;
    }

    public boolean isNullFfin() {
        return this.ffinNull;
    }    
    
    public Date getFinigraph() {
        return finigraph;
    }

    /**
     * Same normalization and Null rule as setFini. copy goes through setFinigraphExtended instead.
     */
    public void setFinigraph(Date _finigraph) {
        this.finigraph = SQLLanguageHelper.simpleDateWithoutTime(_finigraph);
        this.finigraphModified = true;
        this.finigraphNull = (finigraph == null);
    }

	public void setFinigraphExtended(Date _finigraph) {
		this.finigraph = _finigraph;
		this.finigraphModified = true;
		this.finigraphNull = (finigraph == null);		
	}    
    public void setNullFinigraph() {
        this.finigraph = null;
        this.finigraphModified = true;
        this.finigraphNull = true;
    }

    public boolean isNullFinigraph() {
        return this.finigraphNull;
    }    
    
    public Date getFfingraph() {
        return ffingraph;
    }

    /**
     * Same normalization and Null rule as setFini. copy goes through setFfingraphExtended instead.
     */
    public void setFfingraph(Date _ffingraph) {
        this.ffingraph = SQLLanguageHelper.simpleDateWithoutTime(_ffingraph);
        this.ffingraphModified = true;
        this.ffingraphNull = (ffingraph == null);
    }

	public void setFfingraphExtended(Date _ffingraph) {
		this.ffingraph = _ffingraph;
		this.ffingraphModified = true;
		this.ffingraphNull = (ffingraph == null);		
	}    
    public void setNullFfingraph() {
        this.ffingraph = null;
        this.ffingraphModified = true;
        this.ffingraphNull = true;
    }

    public boolean isNullFfingraph() {
        return this.ffingraphNull;
    }    
    /**
     * Boolean column written as 1 or 0. It reads back through ResultSet.getBoolean in
     * loadResultSet.
     */
    public boolean getRecYear() {
        return recYear;
    }

    public void setRecYear(boolean _recYear) {
        this.recYear = _recYear;
        this.recYearModified = true;
        this.recYearNull = false;
    }

    public void setNullRecYear() {
        this.recYear = false;
        this.recYearModified = true;
        this.recYearNull = true;
    }

    /**
     * Counts the matching rows where the flag is 1, by the same reasoning as sumRegister.
     */
    public static double sumRecYear(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REC_YEAR");
    }

    public boolean isNullRecYear() {
        return this.recYearNull;
    }    
    /**
     * The only floating-point column. It is bound with setDouble, or typed DOUBLE when null.
     */
    public double getAnchoLinea() {
        return anchoLinea;
    }

    public void setAnchoLinea(double _anchoLinea) {
        this.anchoLinea = _anchoLinea;
        this.anchoLineaModified = true;
        this.anchoLineaNull = false;
    }

    /**
     * Stores 0.0 as a placeholder. Only isNullAnchoLinea tells a null width from a real zero.
     */
    public void setNullAnchoLinea() {
        this.anchoLinea = 0.0;
        this.anchoLineaModified = true;
        this.anchoLineaNull = true;
    }

    public static double sumAnchoLinea(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ANCHO_LINEA");
    }

    public boolean isNullAnchoLinea() {
        return this.anchoLineaNull;
    }    
    public boolean getExclVacias() {
        return exclVacias;
    }

    public void setExclVacias(boolean _exclVacias) {
        this.exclVacias = _exclVacias;
        this.exclVaciasModified = true;
        this.exclVaciasNull = false;
    }

    public void setNullExclVacias() {
        this.exclVacias = false;
        this.exclVaciasModified = true;
        this.exclVaciasNull = true;
    }

    /**
     * Counts the matching rows stored as 1, as with the other boolean sums.
     */
    public static double sumExclVacias(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXCL_VACIAS");
    }

    public boolean isNullExclVacias() {
        return this.exclVaciasNull;
    }    
    public boolean getFreq() {
        return freq;
    }

    public void setFreq(boolean _freq) {
        this.freq = _freq;
        this.freqModified = true;
        this.freqNull = false;
    }

    public void setNullFreq() {
        this.freq = false;
        this.freqModified = true;
        this.freqNull = true;
    }

    /**
     * Counts the matching rows stored as 1, as with the other boolean sums.
     */
    public static double sumFreq(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FREQ");
    }

    public boolean isNullFreq() {
        return this.freqNull;
    }    
    /**
     * Same empty-string mapping as getUserMail: null and the literal "null" both come back as "".
     */
    public String getCodsValidacion() {
        if (codsValidacion==null)
            return "";
        if (codsValidacion.equals("null")) {
            return "";
        }
        return codsValidacion;
    }

    /**
     * The Null flag follows the argument. The insert and update paths bind the raw field, not the
     * getter's mapped value.
     */
    public void setCodsValidacion(String _codsValidacion) {
        this.codsValidacion = _codsValidacion;
        this.codsValidacionModified = true;
        this.codsValidacionNull = (codsValidacion == null)?true:false;
    }

    public void setNullCodsValidacion() {
        this.codsValidacion = null;
        this.codsValidacionModified = true;
        this.codsValidacionNull = true;
    }

    public boolean isNullCodsValidacion() {
        return this.codsValidacionNull;
    }    
    /**
     * Long column. A null reads back as 0, with the Null flag set.
     */
    public long getEnGeneracion() {
        return enGeneracion;
    }

    public void setEnGeneracion(long _enGeneracion) {
        this.enGeneracion = _enGeneracion;
        this.enGeneracionModified = true;
        this.enGeneracionNull = false;
    }

    public void setNullEnGeneracion() {
        this.enGeneracion = 0L;
        this.enGeneracionModified = true;
        this.enGeneracionNull = true;
    }

    /**
     * Plain numeric sum over the matching rows. It is 0.0 when no row matches or when all values
     * are NULL.
     */
    public static double sumEnGeneracion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EN_GENERACION");
    }

    public boolean isNullEnGeneracion() {
        return this.enGeneracionNull;
    }    
    /**
     * Maps null and the literal "null" to "", like the other string getters.
     */
    public String getUpdateProgram() {
        if (updateProgram==null)
            return "";
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    /**
     * Null flag follows the argument. The raw value goes to the statement unchanged.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (updateProgram == null)?true:false;
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }    
    /**
     * Maps null and the literal "null" to "", like the other string getters.
     */
    public String getUpdateUser() {
        if (updateUser==null)
            return "";
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    /**
     * Null flag follows the argument. The raw value goes to the statement unchanged.
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (updateUser == null)?true:false;
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }    
    
    /**
     * Unlike the string getters, this returns the raw field, which can be null.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Stores the value with no SQLLanguageHelper step. When this column is not marked modified,
     * insert and update call this setter themselves with the current time.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

	/**
	 * Has the same body as setFecHorAct. copy uses the plain setter for this column.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);		
	}    
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }    
    /**
     * Holds the lock value last read or written. update and delete bind it as the expected value
     * in their WHERE clauses.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Raising the Modified flag here has no effect on the column lists. insert and update always
     * add OPTIMIST_LOCK themselves and bind their own value for it.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Plain numeric sum of the lock counters over the matching rows.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }    
    public Timestamp getDateExecutionTs() {
        return dateExecutionTs;
    }

    /**
     * The Null flag follows the argument. update binds this Timestamp object directly, while
     * insertAll rebuilds it from getTime.
     */
    public void setDateExecutionTs(Timestamp _dateExecutionTs) {
        this.dateExecutionTs = _dateExecutionTs;
        this.dateExecutionTsModified = true;
        this.dateExecutionTsNull = (dateExecutionTs == null)?true:false;
    }

    public void setNullDateExecutionTs() {
        this.dateExecutionTs = null;
        this.dateExecutionTsModified = true;
        this.dateExecutionTsNull = true;
    }

    public boolean isNullDateExecutionTs() {
        return this.dateExecutionTsNull;
    }    
    
    /**
     * Returns the raw field, which is null when the column is null.
     */
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * No normalization. insert stamps the current time through this setter when the column is not
     * marked modified. update does not stamp it.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (fecHorCreacion == null);
    }

	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (fecHorCreacion == null);		
	}    
    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }

    public boolean isNullFecHorCreacion() {
        return this.fecHorCreacionNull;
    }    
    /**
     * Boolean column stored as 1 or 0, like the other flags.
     */
    public boolean getFormConst() {
        return formConst;
    }

    public void setFormConst(boolean _formConst) {
        this.formConst = _formConst;
        this.formConstModified = true;
        this.formConstNull = false;
    }

    public void setNullFormConst() {
        this.formConst = false;
        this.formConstModified = true;
        this.formConstNull = true;
    }

    /**
     * Counts the matching rows stored as 1.
     */
    public static double sumFormConst(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FORM_CONST");
    }

    public boolean isNullFormConst() {
        return this.formConstNull;
    }    
    
    /**
     * Builds a new object column by column. Null columns go through the setNull methods and other
     * columns through the setters, so every column of the copy is marked modified and a following
     * insert writes them all. String values are read through the getters, so a stored literal
     * "null" arrives in the copy as "".
     */
    public CensapReportBatch copy() {
        CensapReportBatch newObj = new CensapReportBatch();
        if (idReportBatchNull) {
           newObj.setNullIdReportBatch();
        } else {
           newObj.setIdReportBatch(this.getIdReportBatch());        
        }
        if (idTemplateNull) {
           newObj.setNullIdTemplate();
        } else {
           newObj.setIdTemplate(this.getIdTemplate());        
        }
        if (userIdNull) {
           newObj.setNullUserId();
        } else {
           newObj.setUserId(this.getUserId());        
        }
        if (userMailNull) {
           newObj.setNullUserMail();
        } else {
           newObj.setUserMail(this.getUserMail());        
        }
        if (registerNull) {
           newObj.setNullRegister();
        } else {
           newObj.setRegister(this.getRegister());        
        }
        if (finiNull) {
           newObj.setNullFini();
        } else {
           // Uses the Extended setter so that the date is stored exactly as held here, without
           // another pass through SQLLanguageHelper.
           newObj.setFiniExtended(this.getFini());        
        }
        if (ffinNull) {
           newObj.setNullFfin();
        } else {
           newObj.setFfinExtended(this.getFfin());        
        }
        if (finigraphNull) {
           newObj.setNullFinigraph();
        } else {
           newObj.setFinigraphExtended(this.getFinigraph());        
        }
        if (ffingraphNull) {
           newObj.setNullFfingraph();
        } else {
           newObj.setFfingraphExtended(this.getFfingraph());        
        }
        if (recYearNull) {
           newObj.setNullRecYear();
        } else {
           newObj.setRecYear(this.getRecYear());        
        }
        if (anchoLineaNull) {
           newObj.setNullAnchoLinea();
        } else {
           newObj.setAnchoLinea(this.getAnchoLinea());        
        }
        if (exclVaciasNull) {
           newObj.setNullExclVacias();
        } else {
           newObj.setExclVacias(this.getExclVacias());        
        }
        if (freqNull) {
           newObj.setNullFreq();
        } else {
           newObj.setFreq(this.getFreq());        
        }
        if (codsValidacionNull) {
           newObj.setNullCodsValidacion();
        } else {
           newObj.setCodsValidacion(this.getCodsValidacion());        
        }
        if (enGeneracionNull) {
           newObj.setNullEnGeneracion();
        } else {
           newObj.setEnGeneracion(this.getEnGeneracion());        
        }
        if (updateProgramNull) {
           newObj.setNullUpdateProgram();
        } else {
           newObj.setUpdateProgram(this.getUpdateProgram());        
        }
        if (updateUserNull) {
           newObj.setNullUpdateUser();
        } else {
           newObj.setUpdateUser(this.getUpdateUser());        
        }
        if (fecHorActNull) {
           newObj.setNullFecHorAct();
        } else {
           // The plain setter stores the value unchanged; this column has no normalizing variant.
           newObj.setFecHorAct(this.getFecHorAct());        
        }
        if (optimistLockNull) {
           newObj.setNullOptimistLock();
        } else {
           newObj.setOptimistLock(this.getOptimistLock());        
        }
        if (dateExecutionTsNull) {
           newObj.setNullDateExecutionTs();
        } else {
           newObj.setDateExecutionTs(this.getDateExecutionTs());        
        }
        if (fecHorCreacionNull) {
           newObj.setNullFecHorCreacion();
        } else {
           newObj.setFecHorCreacion(this.getFecHorCreacion());        
        }
        if (formConstNull) {
           newObj.setNullFormConst();
        } else {
           newObj.setFormConst(this.getFormConst());        
        }
        return newObj;        
    }

    /**
     * Clears every Modified flag so that the next update writes only columns changed after this
     * point. Called after a successful insert, insertAll or update, and at the end of
     * loadResultSet.
     */
    protected void resetModifiedFlags() {
           this.idReportBatchModified = false;
           this.idTemplateModified = false;
           this.userIdModified = false;
           this.userMailModified = false;
           this.registerModified = false;
           this.finiModified = false;
           this.ffinModified = false;
           this.finigraphModified = false;
           this.ffingraphModified = false;
           this.recYearModified = false;
           this.anchoLineaModified = false;
           this.exclVaciasModified = false;
           this.freqModified = false;
           this.codsValidacionModified = false;
           this.enGeneracionModified = false;
           this.updateProgramModified = false;
           this.updateUserModified = false;
           this.fecHorActModified = false;
           this.optimistLockModified = false;
           this.dateExecutionTsModified = false;
           this.fecHorCreacionModified = false;
           this.formConstModified = false;
    }

    /**
     * Marks every column as modified. delete calls this so that a later insert of the same object
     * writes all columns again.
     */
    protected void setModifiedFlags() {
           this.idReportBatchModified = true;
           this.idTemplateModified = true;
           this.userIdModified = true;
           this.userMailModified = true;
           this.registerModified = true;
           this.finiModified = true;
           this.ffinModified = true;
           this.finigraphModified = true;
           this.ffingraphModified = true;
           this.recYearModified = true;
           this.anchoLineaModified = true;
           this.exclVaciasModified = true;
           this.freqModified = true;
           this.codsValidacionModified = true;
           this.enGeneracionModified = true;
           this.updateProgramModified = true;
           this.updateUserModified = true;
           this.fecHorActModified = true;
           this.optimistLockModified = true;
           this.dateExecutionTsModified = true;
           this.fecHorCreacionModified = true;
           this.formConstModified = true;
    }
    /**
     * Builds the column list and the placeholder list from the Modified flags. It then binds
     * values in the same order, with OPTIMIST_LOCK always last and set to 1. Returns true when the
     * statement runs. On an exception the flags stay as they were, and the object's lock may
     * already have been set to 1.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(296);
        StringBuffer strValues = new StringBuffer(66);
        
    
        // Holds a space before the first column and a comma after it. This gives lists like '
        // "ID_TEMPLATE","USER_ID"' and ' ?,?' without a trailing separator.
        char cFirstTime = '\u0020';
      
        PreparedStatement ps=null;
      
       // Stamps the current time into both audit dates unless the caller has set them, which also
       // makes both columns part of the insert.
       if (!fecHorActModified) {
          setFecHorAct(new Date(System.currentTimeMillis()));
       }
       if (!fecHorCreacionModified) {
          setFecHorCreacion(new Date(System.currentTimeMillis()));
       }
        
        // Each block appends one quoted column name and one placeholder when that column is
        // modified. The order of these blocks must match the binding blocks below, or values land
        // in the wrong columns.
        if (idReportBatchModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_REPORT_BATCH");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (idTemplateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TEMPLATE");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (userIdModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_ID");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (userMailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_MAIL");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (registerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REGISTER");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (finiModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FINI");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (ffinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FFIN");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (finigraphModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FINIGRAPH");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (ffingraphModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FFINGRAPH");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (recYearModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REC_YEAR");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (anchoLineaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ANCHO_LINEA");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (exclVaciasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXCL_VACIAS");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (freqModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FREQ");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (codsValidacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODS_VALIDACION");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (enGeneracionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EN_GENERACION");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (dateExecutionTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DATE_EXECUTION_TS");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        if (formConstModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FORM_CONST");
               strColumns.append('"');
            strValues.append(cFirstTime);
               strValues.append('?');
               cFirstTime = '\u002c';
        }
        // OPTIMIST_LOCK is appended on every insert, whatever its Modified flag says. Since the
        // list always has at least this column, the statement is never empty.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
           strColumns.append('"');
        strValues.append(cFirstTime);
           strValues.append('?');
           cFirstTime = '\u002c';
        // The fixed text adds 43 characters: 32 for the INSERT INTO prefix with the opening
        // parenthesis, 10 for ') VALUES (' and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(43+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENSAP_REPORT_BATCH(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
         // Placeholders are numbered from 1, and iIndex advances only for modified columns. With
         // only ID_TEMPLATE set by the caller, for example, it is bound at 1, FEC_HOR_ACT at 2,
         // FEC_HOR_CREACION at 3 and OPTIMIST_LOCK at 4.
         int iIndex = 1;
         try {
            ps = _connection.prepareStatement(strSentence.toString());
            // When the column is modified, either SQL NULL with a matching JDBC type or the value
            // is bound, and then the index moves on.
            if (idReportBatchModified) {
                if (idReportBatchNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  ps.setLong(iIndex,idReportBatch);
                }
                iIndex++;
            }
            if (idTemplateModified) {
                if (idTemplateNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  ps.setLong(iIndex,idTemplate);
                }
                iIndex++;
            }
            if (userIdModified) {
                if (userIdNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  ps.setLong(iIndex,userId);
                }
                iIndex++;
            }
            if (userMailModified) {
                if (userMailNull) {
                  ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  ps.setString(iIndex,userMail);
                }
                iIndex++;
            }
            // Booleans are written as the integer 1 or 0.
            if (registerModified) {
                if (registerNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  if (register) {
                    ps.setInt(iIndex,1);
                  } else {
                    ps.setInt(iIndex,0);
                  }
                }
                iIndex++;
            }
            if (finiModified) {
                if (finiNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  // java.sql.Date values are widened to a Timestamp with the same millisecond
                  // value, so any time of day held in the Date is passed on to the driver.
                  Timestamp tst = new Timestamp(fini.getTime());
                  ps.setTimestamp(iIndex,tst );
                }
                iIndex++;
            }
            if (ffinModified) {
                if (ffinNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  Timestamp tst = new Timestamp(ffin.getTime());
                  ps.setTimestamp(iIndex,tst );
                }
                iIndex++;
            }
            if (finigraphModified) {
                if (finigraphNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  Timestamp tst = new Timestamp(finigraph.getTime());
                  ps.setTimestamp(iIndex,tst );
                }
                iIndex++;
            }
            if (ffingraphModified) {
                if (ffingraphNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  Timestamp tst = new Timestamp(ffingraph.getTime());
                  ps.setTimestamp(iIndex,tst);
                }
                iIndex++;
            }
            if (recYearModified) {
                if (recYearNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  if (recYear) {
                    ps.setInt(iIndex,1);
                  } else {
                    ps.setInt(iIndex,0);
                  }
                }
                iIndex++;
            }
            if (anchoLineaModified) {
                if (anchoLineaNull) {
                  ps.setNull(iIndex,java.sql.Types.DOUBLE);
                } else {
                  ps.setDouble(iIndex,anchoLinea);
                }
                iIndex++;
            }
            if (exclVaciasModified) {
                if (exclVaciasNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  if (exclVacias) {
                    ps.setInt(iIndex,1);
                  } else {
                    ps.setInt(iIndex,0);
                  }
                }
                iIndex++;
            }
            if (freqModified) {
                if (freqNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  if (freq) {
                    ps.setInt(iIndex,1);
                  } else {
                    ps.setInt(iIndex,0);
                  }
                }
                iIndex++;
            }
            if (codsValidacionModified) {
                if (codsValidacionNull) {
                  ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  ps.setString(iIndex,codsValidacion);
                }
                iIndex++;
            }
            if (enGeneracionModified) {
                if (enGeneracionNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  ps.setLong(iIndex,enGeneracion);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                  ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  ps.setString(iIndex,updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                  ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  ps.setString(iIndex,updateUser);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  Timestamp tst = new Timestamp(fecHorAct.getTime());
                  ps.setTimestamp(iIndex,tst );
                }
                iIndex++;
            }
            // The Timestamp field is bound as it is, without conversion.
            if (dateExecutionTsModified) {
                if (dateExecutionTsNull) {
                  ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                  ps.setTimestamp(iIndex,dateExecutionTs);
                }                
                iIndex++;
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                  ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                  Timestamp tst = new Timestamp(fecHorCreacion.getTime());
                  ps.setTimestamp(iIndex,tst );
                }
                iIndex++;
            }
            if (formConstModified) {
                if (formConstNull) {
                  ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  if (formConst) {
                    ps.setInt(iIndex,1);
                  } else {
                    ps.setInt(iIndex,0);
                  }
                }
                iIndex++;
            }
			// Every new row starts its lock counter at 1. The field is set to 1 as well, so a
			// following update or delete on this object matches the row.
			ps.setLong(iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
         } finally {
            if (ps != null) {               
               ps.close();
            }
         }
        // Runs only after executeUpdate returns, so a failed insert leaves the Modified flags in
        // place.
        resetModifiedFlags();
        return true;
    }
    /**
     * Writes all 22 columns from the Null flags alone, whatever the Modified flags say, using the
     * fixed SQL_INSERT_ALL text. Unlike insert, it does not stamp FEC_HOR_ACT or FEC_HOR_CREACION,
     * so unset dates go in as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Binding order follows the column order of SQL_INSERT_ALL one to one. Each block
            // advances iIndex unconditionally, ending with OPTIMIST_LOCK at position 22.
            if (idReportBatchNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex,idReportBatch);
            }
            iIndex++;
            if (idTemplateNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex,idTemplate);
            }
            iIndex++;
            if (userIdNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex,userId);
            }
            iIndex++;
            if (userMailNull) {
               ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex,userMail);
            }
            iIndex++;
            if (registerNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex,(register)?1:0);
            }
            iIndex++;
            if (finiNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(fini.getTime()));
            }
            iIndex++;
            if (ffinNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(ffin.getTime()));
            }
            iIndex++;
            if (finigraphNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(finigraph.getTime()));
            }
            iIndex++;
            if (ffingraphNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(ffingraph.getTime()));
            }
            iIndex++;
            if (recYearNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex,(recYear)?1:0);
            }
            iIndex++;
            if (anchoLineaNull) {
               ps.setNull(iIndex,java.sql.Types.DOUBLE);
            } else {
               ps.setDouble(iIndex,anchoLinea);
            }
            iIndex++;
            if (exclVaciasNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex,(exclVacias)?1:0);
            }
            iIndex++;
            if (freqNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex,(freq)?1:0);
            }
            iIndex++;
            if (codsValidacionNull) {
               ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex,codsValidacion);
            }
            iIndex++;
            if (enGeneracionNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex,enGeneracion);
            }
            iIndex++;
            if (updateProgramNull) {
               ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex,updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
               ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex,updateUser);
            }
            iIndex++;
            if (fecHorActNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (dateExecutionTsNull) {
               ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
               // Rebuilds the Timestamp from its millisecond value, whereas insert and update bind
               // the stored object directly.
               ps.setTimestamp(iIndex,new Timestamp(dateExecutionTs.getTime()));
            }
            iIndex++;
            if (fecHorCreacionNull) {
               ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if (formConstNull) {
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex,(formConst)?1:0);
            }
            iIndex++;
			// Position 22 is OPTIMIST_LOCK. It always starts at 1, matching insert.
			ps.setLong(iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
         } finally {
            if (ps != null) {               
               ps.close();
            }
         }
        // Clears the Modified flags once the row is written, so a following update writes only
        // later changes.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Writes only the modified columns plus the next lock value, and matches the row by id and
     * current lock. If nothing matches, it throws GcgcCorruptedRegisterException and leaves both
     * the lock field and the Modified flags unchanged. After success, the object holds the new
     * lock value, so it can be updated again without rereading.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
       StringBuffer strSentence = null;
       StringBuffer strSet = new StringBuffer(340);
       char cFirstTime = '\u0020';
       boolean hasColumnToUpdate = false;
       // Next value for OPTIMIST_LOCK. It is worked out only after the other bindings and is
       // stored in the object only when the statement succeeds.
       long lNextOptimistLock = 1;
       // Always refreshes FEC_HOR_ACT unless the caller set it. FEC_HOR_CREACION is not stamped
       // here, unlike in insert.
       if(!fecHorActModified)
       {
         setFecHorAct(new Date(System.currentTimeMillis()));
       }

       // Builds 'COL=?' pairs separated by commas for each modified column. Column names are not
       // quoted here, unlike in insert.
       if (idReportBatchModified) {
          strSet.append(cFirstTime);
          strSet.append("ID_REPORT_BATCH");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (idTemplateModified) {
          strSet.append(cFirstTime);
          strSet.append("ID_TEMPLATE");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (userIdModified) {
          strSet.append(cFirstTime);
          strSet.append("USER_ID");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (userMailModified) {
          strSet.append(cFirstTime);
          strSet.append("USER_MAIL");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (registerModified) {
          strSet.append(cFirstTime);
          strSet.append("REGISTER");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (finiModified) {
          strSet.append(cFirstTime);
          strSet.append("FINI");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (ffinModified) {
          strSet.append(cFirstTime);
          strSet.append("FFIN");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (finigraphModified) {
          strSet.append(cFirstTime);
          strSet.append("FINIGRAPH");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (ffingraphModified) {
          strSet.append(cFirstTime);
          strSet.append("FFINGRAPH");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (recYearModified) {
          strSet.append(cFirstTime);
          strSet.append("REC_YEAR");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (anchoLineaModified) {
          strSet.append(cFirstTime);
          strSet.append("ANCHO_LINEA");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (exclVaciasModified) {
          strSet.append(cFirstTime);
          strSet.append("EXCL_VACIAS");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (freqModified) {
          strSet.append(cFirstTime);
          strSet.append("FREQ");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (codsValidacionModified) {
          strSet.append(cFirstTime);
          strSet.append("CODS_VALIDACION");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (enGeneracionModified) {
          strSet.append(cFirstTime);
          strSet.append("EN_GENERACION");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (updateProgramModified) {
          strSet.append(cFirstTime);
          strSet.append("UPDATE_PROGRAM");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (updateUserModified) {
          strSet.append(cFirstTime);
          strSet.append("UPDATE_USER");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (fecHorActModified) {
          strSet.append(cFirstTime);
          strSet.append("FEC_HOR_ACT");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (dateExecutionTsModified) {
          strSet.append(cFirstTime);
          strSet.append("DATE_EXECUTION_TS");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (fecHorCreacionModified) {
          strSet.append(cFirstTime);
          strSet.append("FEC_HOR_CREACION");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       if (formConstModified) {
          strSet.append(cFirstTime);
          strSet.append("FORM_CONST");
          strSet.append("=?");
          cFirstTime = '\u002c';
          hasColumnToUpdate = true;
       }
       // OPTIMIST_LOCK=? is always the last SET item, followed only by the two WHERE placeholders.
       strSet.append(cFirstTime);
          strSet.append("OPTIMIST_LOCK");
          strSet.append("=?");
       // FEC_HOR_ACT is stamped above whenever the caller has not marked it, so its flag is true
       // by this point and the block runs on every call.
       if (hasColumnToUpdate) {
           // The fixed text is 75 characters: 31 for 'UPDATE CENSAP_REPORT_BATCH SET ' and 44 for
           // the WHERE clause on id and lock.
           strSentence = new StringBuffer(75+strSet.length());
           strSentence.append("UPDATE CENSAP_REPORT_BATCH SET ");
           strSentence.append(strSet);
           
           // The WHERE clause uses the id and the lock value held before this update. The row is
           // matched only if no other writer has moved the counter in the meantime.
           strSentence.append( " WHERE ID_REPORT_BATCH=? AND OPTIMIST_LOCK=?");
           PreparedStatement psUpdate = null;
           int iIndex = 1;
           try {
              psUpdate = _connection.prepareStatement(strSentence.toString());
              // Binding blocks follow the same column order as the SET clause above, and iIndex
              // advances only for modified columns.
              if (idReportBatchModified) {
                  if (idReportBatchNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     psUpdate.setLong(iIndex,idReportBatch);
                  }
                  iIndex++;
              }
              if (idTemplateModified) {
                  if (idTemplateNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     psUpdate.setLong(iIndex,idTemplate);
                  }
                  iIndex++;
              }
              if (userIdModified) {
                  if (userIdNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     psUpdate.setLong(iIndex,userId);
                  }
                  iIndex++;
              }
              if (userMailModified) {
                  if (userMailNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                     psUpdate.setString(iIndex,userMail);
                  }
                  iIndex++;
              }
              if (registerModified) {
                  if (registerNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     if (register) {
                       psUpdate.setInt(iIndex,1);
                     } else {
                       psUpdate.setInt(iIndex,0);
                     }
                  }
                  iIndex++;
              }
              if (finiModified) {
                  if (finiNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                     Timestamp tst = new Timestamp(fini.getTime());
                     psUpdate.setTimestamp(iIndex,tst );
                  }
                  iIndex++;
              }
              if (ffinModified) {
                  if (ffinNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                     Timestamp tst = new Timestamp(ffin.getTime());
                     psUpdate.setTimestamp(iIndex,tst);
                  }
                  iIndex++;
              }
              if (finigraphModified) {
                  if (finigraphNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                     Timestamp tst = new Timestamp(finigraph.getTime());
                     psUpdate.setTimestamp(iIndex,tst);
                  }
                  iIndex++;
              }
              if (ffingraphModified) {
                  if (ffingraphNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                     Timestamp tst = new Timestamp(ffingraph.getTime());
                     psUpdate.setTimestamp(iIndex,tst);
                  }
                  iIndex++;
              }
              if (recYearModified) {
                  if (recYearNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     if (recYear) {
                       psUpdate.setInt(iIndex,1);
                     } else {
                       psUpdate.setInt(iIndex,0);
                     }
                  }
                  iIndex++;
              }
              if (anchoLineaModified) {
                  if (anchoLineaNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
                  } else {
                     psUpdate.setDouble(iIndex,anchoLinea);
                  }
                  iIndex++;
              }
              if (exclVaciasModified) {
                  if (exclVaciasNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     if (exclVacias) {
                       psUpdate.setInt(iIndex,1);
                     } else {
                       psUpdate.setInt(iIndex,0);
                     }
                  }
                  iIndex++;
              }
              if (freqModified) {
                  if (freqNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     if (freq) {
                       psUpdate.setInt(iIndex,1);
                     } else {
                       psUpdate.setInt(iIndex,0);
                     }
                  }
                  iIndex++;
              }
              if (codsValidacionModified) {
                  if (codsValidacionNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                     psUpdate.setString(iIndex,codsValidacion);
                  }
                  iIndex++;
              }
              if (enGeneracionModified) {
                  if (enGeneracionNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                     psUpdate.setLong(iIndex,enGeneracion);
                  }
                  iIndex++;
              }
              if (updateProgramModified) {
                  if (updateProgramNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                     psUpdate.setString(iIndex,updateProgram);
                  }
                  iIndex++;
              }
              if (updateUserModified) {
                  if (updateUserNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                     psUpdate.setString(iIndex,updateUser);
                  }
                  iIndex++;
              }
              if (fecHorActModified) {
                  if (fecHorActNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                     Timestamp tst = new Timestamp(fecHorAct.getTime());
                     psUpdate.setTimestamp(iIndex,tst );
                  }
                  iIndex++;
              }
              if (dateExecutionTsModified) {
                  if (dateExecutionTsNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                  } else {
                     psUpdate.setTimestamp(iIndex,dateExecutionTs); 
                  }
                  iIndex++;
              }
              if (fecHorCreacionModified) {
                  if (fecHorCreacionNull) {
                     psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
					 Timestamp tst = new Timestamp(fecHorCreacion.getTime());
					 psUpdate.setTimestamp(iIndex,tst );
                  }
                  iIndex++;
              }
				  if (formConstModified) {
						  if (formConstNull) {
							 psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						  } else {
							 if (formConst) {
							   psUpdate.setInt(iIndex,1);
							 } else {
							   psUpdate.setInt(iIndex,0);
							 }
						  }
					iIndex++;
				  }
				   // the optimistic lock cycles from 1 to 99
				   if (optimistLock<99) {
					  lNextOptimistLock = optimistLock + 1;
				   } else {
					   lNextOptimistLock = 1;
				   }
				   psUpdate.setLong(iIndex,lNextOptimistLock);
				   iIndex++;
              // Binds the current field, so if the id itself was changed through setIdReportBatch
              // before this call, the WHERE clause looks for the new id and not the stored one.
              psUpdate.setLong(iIndex,idReportBatch);
              iIndex++;
              // The expected lock is the value read or last written by this object, not
              // lNextOptimistLock.
              psUpdate.setLong(iIndex,optimistLock);
              
               // Zero rows means either no row has this id or its lock differs from the one held
               // here. Both cases raise the same exception, and the finally block still closes the
               // statement.
               if (psUpdate.executeUpdate() == 0) {
                  throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_BATCH");
               }
           } finally {
              if (psUpdate != null) {
                 psUpdate.close();
              }
           }
           // Only reached after a successful update, so the object and the row hold the same
           // counter afterwards.
           setOptimistLock(lNextOptimistLock);
           resetModifiedFlags();
       }
       return true;
    }

    /**
     * Deletes the row only if both the id and the lock match. It raises
     * GcgcCorruptedRegisterException when no row is removed and returns true otherwise.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
           ps = _connection.prepareStatement(SQL_DELETE);
           // The first placeholder is the id, the second the expected lock value, in the order of
           // SQL_DELETE.
           ps.setLong(iIndex,idReportBatch);
           iIndex++;
           ps.setLong(iIndex,optimistLock);
            if (ps.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_BATCH");
           }
        } finally {
           if (ps != null) {
              ps.close();
           }
        }
        // After the row is gone, every column is marked modified so that insert on this same
        // object would write all of its values back.
        setModifiedFlags();
        return true;
    }


    /**
     * Returns a fully loaded object with cleared Modified flags, or null when no row has the id.
     * Closing the statement also closes its ResultSet under JDBC rules.
     */
    public static CensapReportBatch read(Connection _connection, long _idReportBatch) throws SQLException {
        CensapReportBatch refCensapReportBatch = new CensapReportBatch();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idReportBatch);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first returned row is loaded.
        if(rs.next()) {
			refCensapReportBatch.loadResultSet( rs);
        } else {
           refCensapReportBatch=null;
        }
        ps.close();
        return refCensapReportBatch;
    }
    	/**
    	 * Copies the current row of the ResultSet into the fields. Each Null flag is taken from
    	 * wasNull right after reading its column. It does not move the cursor, so callers position
    	 * it first. Ends by clearing every Modified flag.
    	 */
    	public void loadResultSet( ResultSet _rs) throws SQLException {
			// getLong returns 0 for SQL NULL, which is why the next line records the Null flag.
			idReportBatch = _rs.getLong("ID_REPORT_BATCH");
			idReportBatchNull = _rs.wasNull();	
			idTemplate = _rs.getLong("ID_TEMPLATE");
			idTemplateNull = _rs.wasNull();	
			userId = _rs.getLong("USER_ID");
			userIdNull = _rs.wasNull();	
			userMail = _rs.getString("USER_MAIL");
			userMailNull = _rs.wasNull();	
			// The integer 1 or 0 written by the insert and update methods reads back as true or
			// false.
			register = _rs.getBoolean("REGISTER");
			registerNull = _rs.wasNull();	
        // getDate is used only as a null test. The value is then taken from getTimestamp so that
        // the time of day read from the column is kept. wasNull on the following line refers to
        // whichever of the two calls ran last, and both read this same column.
        if (_rs.getDate("FINI")!= null) {
           fini = new Date(_rs.getTimestamp("FINI").getTime());
        } else {
           fini = null;
        }
			finiNull = _rs.wasNull();	
        if (_rs.getDate("FFIN")!= null) {
           ffin = new Date(_rs.getTimestamp("FFIN").getTime());
        } else {
           ffin = null;
        }
			ffinNull = _rs.wasNull();	
        if (_rs.getDate("FINIGRAPH")!= null) {
           finigraph = new Date(_rs.getTimestamp("FINIGRAPH").getTime());
        } else {
           finigraph = null;
        }
			finigraphNull = _rs.wasNull();	
        if (_rs.getDate("FFINGRAPH")!= null) {
           ffingraph = new Date(_rs.getTimestamp("FFINGRAPH").getTime());
        } else {
           ffingraph = null;
        }
			ffingraphNull = _rs.wasNull();	
			recYear = _rs.getBoolean("REC_YEAR");
			recYearNull = _rs.wasNull();	
			anchoLinea = _rs.getDouble("ANCHO_LINEA");
			anchoLineaNull = _rs.wasNull();	
			exclVacias = _rs.getBoolean("EXCL_VACIAS");
			exclVaciasNull = _rs.wasNull();	
			freq = _rs.getBoolean("FREQ");
			freqNull = _rs.wasNull();	
			codsValidacion = _rs.getString("CODS_VALIDACION");
			codsValidacionNull = _rs.wasNull();	
			enGeneracion = _rs.getLong("EN_GENERACION");
			enGeneracionNull = _rs.wasNull();	
			updateProgram = _rs.getString("UPDATE_PROGRAM");
			updateProgramNull = _rs.wasNull();	
			updateUser = _rs.getString("UPDATE_USER");
			updateUserNull = _rs.wasNull();	
        // FEC_HOR_ACT and FEC_HOR_CREACION are taken from getDate, not getTimestamp, unlike the
        // four period dates above.
        if (_rs.getDate("FEC_HOR_ACT")!= null) {
           fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
           fecHorAct = null;
        }
			fecHorActNull = _rs.wasNull();	
			optimistLock = _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull = _rs.wasNull();	
			// The Timestamp object from the driver is stored as it is.
			if (_rs.getTimestamp("DATE_EXECUTION_TS")!= null) {
              dateExecutionTs = _rs.getTimestamp("DATE_EXECUTION_TS");
           } else {
              dateExecutionTs = null;
           }
			dateExecutionTsNull = _rs.wasNull();	
			if (_rs.getDate("FEC_HOR_CREACION")!= null) {
              fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
            } else {
              fecHorCreacion = null;
           }
			fecHorCreacionNull = _rs.wasNull();	
			formConst = _rs.getBoolean("FORM_CONST");
			formConstNull = _rs.wasNull();	
        // The loaded state counts as unchanged, so a following update writes only the columns set
        // after loading.
        resetModifiedFlags();
    }
    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, and loads every
     * row into a Vector. Null or blank text leaves that clause out. No match gives an empty
     * Vector, not null.
     */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
          String query = "SELECT * FROM CENSAP_REPORT_BATCH ";
          // A WHERE text made only of spaces counts as absent, since it is trimmed before the
          // length test.
          if (_where != null && _where.trim().length()>0) {
             query += "WHERE "+ _where+" ";
          }
          if (_sort != null && _sort.trim().length()>0) {
             query += " ORDER BY " + _sort+" ";
          }
          // A plain Statement is used because the criteria arrive as finished SQL text with no
          // placeholders.
          Statement myStatement = _connection.createStatement();
          ResultSet ls_rs = myStatement.executeQuery(query);
          Vector myCensapReportBatches = new Vector();
          while (ls_rs.next() ) {
             CensapReportBatch myCensapReportBatch = new CensapReportBatch();
             myCensapReportBatch.loadResultSet(ls_rs);
             myCensapReportBatches.addElement(myCensapReportBatch);
          }
          ls_rs.close();
          myStatement.close();
          return myCensapReportBatches;
    }
    /**
     * Builds the same query as search but returns an iterator over the open ResultSet. The caller
     * owns the result and must call close on the iterator, which also closes the underlying
     * Statement.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_REPORT_BATCH ";
        if (_where != null && _where.trim().length()>0) {
           query += "WHERE "+ _where+" ";
        }
        if (_sort != null && _sort.trim().length()>0) {
           query += " ORDER BY " + _sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCensapReportBatches = new SQLIterator(ls_rs);
        return itCensapReportBatches;
    }
    /**
     * Returns how many rows match the WHERE text, or all rows when it is null or blank. COUNT(*)
     * always yields exactly one row, so next is not checked.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_REPORT_BATCH ";
        if (_where != null && _where.trim().length()>0) {
           query += "WHERE "+ _where+" ";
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
     * Shared by all the sum methods. The column name and the WHERE text are both inserted into the
     * SQL as given.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSAP_REPORT_BATCH ";
        if (_where != null && _where.trim().length()>0) {
           query += "WHERE "+ _where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows gives SQL NULL, and getDouble turns that into 0.0. An empty match
        // therefore returns 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Applies the given aggregate function name to a column. Returns null when the aggregate is
     * NULL, for example MAX over no rows, or when no row comes back at all.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSAP_REPORT_BATCH ";
        if (_where != null && _where.trim().length()>0) {
           query += "WHERE "+ _where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
           obj_result = ls_rs.getObject("CALCULATION");
           // Converts BigDecimal results to Double and Timestamp results to java.sql.Date, so
           // numeric columns come back as Double and date columns as Date. Other types are
           // returned as the driver gives them.
           if (obj_result instanceof BigDecimal)  
              obj_result = new Double(((BigDecimal)obj_result).doubleValue());
           else if (obj_result instanceof Timestamp)  
              obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    /**
     * Uses functionByCriteria with MAX. The column name is any expression valid inside MAX.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        return  functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    /**
     * Uses functionByCriteria with MIN, with the same result conversions as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        return  functionByCriteria(_connection,_where,_columnName,"MIN");
    }
	/**
	 * Takes the next value from the CENSAP_SEQ_REPORT_BATCH sequence through the default
	 * generator, passing this class name, and stores it as the id with setIdReportBatch. The id
	 * column is then marked modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
	   setIdReportBatch(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_REPORT_BATCH",this.getClass().getName(),_connection));
	}    
    /**
     * Borrows a connection from the shared Pool for the id lookup and returns it in the finally
     * block, even when the lookup throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
               refPool.freeConnection(conn);           
            }
        }
    }
    /**
     * Wraps an open ResultSet and hands out one loaded object per row. The constructor moves to
     * the first row in advance, so hasNext reports whether an unread row is waiting.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean  ne;
        public SQLIterator(ResultSet _rs)   throws SQLException {
            this.rs=_rs;
            // The first row is fetched here. An empty result therefore gives an iterator whose
            // hasNext is false from the start.
            this.ne = rs.next();
        }
        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }
        @Override
        public Object next() throws SQLException {
            // Loads the waiting row and then advances the cursor. The flag then tells whether a
            // further row exists. Calling next when none is left throws NoSuchElementException.
            if (this.hasNext()) {
                CensapReportBatch myCensapReportBatch = new CensapReportBatch();
                myCensapReportBatch.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCensapReportBatch;
            } else {
                throw new NoSuchElementException();
            }
        }
        @Override
        public void close() throws SQLException {
               // The Statement is fetched before the ResultSet is closed, because it cannot be
               // read from a closed ResultSet. Closing both releases what searchIterator opened.
               Statement st = this.rs.getStatement();
               this.rs.close();
               st.close();
        }

    }
}
