/*
 * Maps one row of table CENOPE_RELA_TIPOS_LIBRO onto a Java object and moves it to and from the
 * database through plain JDBC. Each of the ten columns is held as a value plus a null flag and a
 * modified flag. Setters raise these flags, and insert and update build their column lists only
 * from the modified ones. A row reaches an object through read, search or the SQLIterator, and
 * each of these goes through loadResultSet, which clears the modified flags. Concurrency rests on
 * OPTIMIST_LOCK: inserts write 1, while update and delete match the in-memory lock in their WHERE
 * clause and throw GcgcCorruptedRegisterException when no row matches.
 */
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

public class CenopeRelaTiposLibro
{
  	/**
  	 * Column order here fixes the placeholder order in insertAll. The nine data columns come first
  	 * and OPTIMIST_LOCK is tenth, unlike the field order below, where the lock sits sixth.
  	 */
  	private static final String SQL_INSERT_ALL = 
	"INSERT INTO CENOPE_RELA_TIPOS_LIBRO(ID_RELA_TIPO_LIBRO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_RELA_EV_ACT,COD_APUNTE,COD_RELA_TIPO,ID_INSTALACION,OPTIMIST_LOCK) " + "VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the lock match the values held in memory, so a stale lock
     * leaves zero affected rows.
     */
    private static final String SQL_DELETE =
    "DELETE FROM CENOPE_RELA_TIPOS_LIBRO WHERE ID_RELA_TIPO_LIBRO=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ =
    "SELECT * FROM CENOPE_RELA_TIPOS_LIBRO WHERE ID_RELA_TIPO_LIBRO=?";

    /**
     * Each column keeps three fields: the value, a Null flag that stays true until a setter or
     * loadResultSet gives it a value, and a Modified flag that selects it for insert and update.
     * For numeric columns a null is stored as 0 with the Null flag set, so callers must check
     * isNull rather than the value.
     */
    private long idRelaTipoLibro;
    private boolean idRelaTipoLibroNull = true;
    private boolean idRelaTipoLibroModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idRelaEvAct;
    private boolean idRelaEvActNull = true;
    private boolean idRelaEvActModified = false;
    private String codApunte;
    private boolean codApunteNull = true;
    private boolean codApunteModified = false;
    private String codRelaTipo;
    private boolean codRelaTipoNull = true;
    private boolean codRelaTipoModified = false;
    private long idInstalacion;
    private boolean idInstalacionNull = true;
    private boolean idInstalacionModified = false;  
    public long getIdRelaTipoLibro ()
    {
        return idRelaTipoLibro;   
    }
    public void setIdRelaTipoLibro(long _idRelaTipoLibro)
    {
        idRelaTipoLibro = _idRelaTipoLibro;
        idRelaTipoLibroModified = true;
        idRelaTipoLibroNull = false;
    }
    /**
     * Clears the value to 0 but raises the modified flag, so the next insert or update writes SQL
     * NULL for this column.
     */
    public void setNullIdRelaTipoLibro(){
        idRelaTipoLibro = 0;
        idRelaTipoLibroModified = true;
        idRelaTipoLibroNull = true;
    }
    /**
     * Sums the column over the rows matching _where through sumByCriteria; the fragment is placed
     * after WHERE exactly as written.
     */
    public static double sumIdRelaTipoLibro(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaTiposLibro.sumByCriteria(_connection, _where, "ID_RELA_TIPO_LIBRO");
    }
    public boolean isNullIdRelaTipoLibro(){
        return idRelaTipoLibroNull;
    }
    
    /**
     * Returns an empty string both for a Java null and for the literal text "null", so only
     * isNullUpdateProgram can tell a real null from an empty value.
     */
    public String getUpdateProgram ()
    {
        if (updateProgram == null) return "";
        if (updateProgram.equals("null")) return "";

        return updateProgram;   
    }
    /**
     * The Null flag follows the argument, so passing null acts like setNullUpdateProgram.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }
    public void setNullUpdateProgram(){
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }
    public boolean isNullUpdateProgram(){
        return updateProgramNull;
    }
    
    /**
     * Same masking as getUpdateProgram: a null or the text "null" comes back as an empty string.
     */
    public String getUpdateUser ()
    {
        if (updateUser == null) return "";
        if (updateUser.equals("null")) return "";

        return updateUser;   
    }
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }
    public void setNullUpdateUser(){
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }
    public boolean isNullUpdateUser(){
        return updateUserNull;
    }
    
    public java.sql.Date getCreateDate ()
    {
        return createDate;   
    }
    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself; use setCreateDateExtended to keep the value exactly as passed.
     */
    public void setCreateDate(java.sql.Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }
    /**
     * Stores the date unchanged. copy uses this variant so that the copied value is not passed
     * through the helper a second time.
     */
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }
    public void setNullCreateDate(){
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }
    public boolean isNullCreateDate(){
        return createDateNull;
    }
    
    public java.sql.Date getUpdateDate ()
    {
        return updateDate;   
    }
    /**
     * Like setCreateDate, this stores the helper's result; setUpdateDateExtended keeps the
     * argument as given.
     */
    public void setUpdateDate(java.sql.Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }
    public void setNullUpdateDate(){
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }
    public boolean isNullUpdateDate(){
        return updateDateNull;
    }
    
    public long getOptimistLock ()
    {
        return optimistLock;   
    }
    /**
     * Only sets the in-memory lock used by update and delete. insert and update never consult
     * optimistLockModified, because each handles OPTIMIST_LOCK on its own.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock(){
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaTiposLibro.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }
    
    public long getIdRelaEvAct ()
    {
        return idRelaEvAct;   
    }
    public void setIdRelaEvAct(long _idRelaEvAct)
    {
        idRelaEvAct = _idRelaEvAct;
        idRelaEvActModified = true;
        idRelaEvActNull = false;
    }
    public void setNullIdRelaEvAct(){
        idRelaEvAct = 0;
        idRelaEvActModified = true;
        idRelaEvActNull = true;
    }
    /**
     * Delegates to sumByCriteria with the ID_RELA_EV_ACT column; an empty match returns 0.0.
     */
    public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaTiposLibro.sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
    }
    public boolean isNullIdRelaEvAct(){
        return idRelaEvActNull;
    }
    
    /**
     * A null or the text "null" is returned as an empty string; isNullCodApunte gives the real
     * null state.
     */
    public String getCodApunte ()
    {
        if (codApunte == null) return "";
        if (codApunte.equals("null")) return "";

        return codApunte;   
    }
    public void setCodApunte(String _codApunte)
    {
        codApunte = _codApunte;
        codApunteModified = true;
        codApunteNull = (codApunte == null);
    }
    public void setNullCodApunte(){
        codApunte = null;
        codApunteModified = true;
        codApunteNull = true;
    }
    public boolean isNullCodApunte(){
        return codApunteNull;
    }
    
    public String getCodRelaTipo ()
    {
        if (codRelaTipo == null) return "";
        if (codRelaTipo.equals("null")) return "";

        return codRelaTipo;   
    }
    public void setCodRelaTipo(String _codRelaTipo)
    {
        codRelaTipo = _codRelaTipo;
        codRelaTipoModified = true;
        codRelaTipoNull = (codRelaTipo == null);
    }
    public void setNullCodRelaTipo(){
        codRelaTipo = null;
        codRelaTipoModified = true;
        codRelaTipoNull = true;
    }
    public boolean isNullCodRelaTipo(){
        return codRelaTipoNull;
    }
    
    public long getIdInstalacion ()
    {
        return idInstalacion;   
    }
    public void setIdInstalacion(long _idInstalacion)
    {
        idInstalacion = _idInstalacion;
        idInstalacionModified = true;
        idInstalacionNull = false;
    }
    public void setNullIdInstalacion(){
        idInstalacion = 0;
        idInstalacionModified = true;
        idInstalacionNull = true;
    }
    public static double sumIdInstalacion(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaTiposLibro.sumByCriteria(_connection, _where, "ID_INSTALACION");
    }
    public boolean isNullIdInstalacion(){
        return idInstalacionNull;
    }
    
    /**
     * Builds the new object through its public setters, so every field of the copy, null or not,
     * ends with its modified flag raised, and a later insert writes all columns. String columns
     * are copied from the getters, so a non-null value equal to the text "null" arrives in the
     * copy as an empty string.
     */
    public CenopeRelaTiposLibro copy() 
    {
    	CenopeRelaTiposLibro newObj = new CenopeRelaTiposLibro();
	
    	if (idRelaTipoLibroNull) newObj.setNullIdRelaTipoLibro();
    	else newObj.setIdRelaTipoLibro(getIdRelaTipoLibro()); 
    	if (updateProgramNull) newObj.setNullUpdateProgram();
    	else newObj.setUpdateProgram(getUpdateProgram()); 
    	if (updateUserNull) newObj.setNullUpdateUser();
    	else newObj.setUpdateUser(getUpdateUser()); 
    	if (createDateNull) newObj.setNullCreateDate();
    	else newObj.setCreateDateExtended(getCreateDate()); 
    	if (updateDateNull) newObj.setNullUpdateDate();
    	else newObj.setUpdateDateExtended(getUpdateDate()); 
    	if (optimistLockNull) newObj.setNullOptimistLock();
    	else newObj.setOptimistLock(getOptimistLock()); 
    	if (idRelaEvActNull) newObj.setNullIdRelaEvAct();
    	else newObj.setIdRelaEvAct(getIdRelaEvAct()); 
    	if (codApunteNull) newObj.setNullCodApunte();
    	else newObj.setCodApunte(getCodApunte()); 
    	if (codRelaTipoNull) newObj.setNullCodRelaTipo();
    	else newObj.setCodRelaTipo(getCodRelaTipo()); 
    	if (idInstalacionNull) newObj.setNullIdInstalacion();
    	else newObj.setIdInstalacion(getIdInstalacion()); 
      	
    	return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * the object then counts as matching its row.
     */
    protected void resetModifiedFlags() 
    {
	    idRelaTipoLibroModified = false;
	    updateProgramModified = false;
	    updateUserModified = false;
	    createDateModified = false;
	    updateDateModified = false;
	    optimistLockModified = false;
	    idRelaEvActModified = false;
	    codApunteModified = false;
	    codRelaTipoModified = false;
	    idInstalacionModified = false;
    }

    /**
     * Called after delete, so every column is flagged as pending again.
     */
    protected void setModifiedFlags() 
    {
	    idRelaTipoLibroModified = true;
	    updateProgramModified = true;
	    updateUserModified = true;
	    createDateModified = true;
	    updateDateModified = true;
	    optimistLockModified = true;
	    idRelaEvActModified = true;
	    codApunteModified = true;
	    codRelaTipoModified = true;
	    idInstalacionModified = true;
    }


    /**
     * Writes only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
     * written as 1. For example, with only the key and codApunte modified, the column list is
     * "ID_RELA_TIPO_LIBRO","COD_APUNTE","OPTIMIST_LOCK", the values are ?,?,? and the binds use
     * indexes 1, 2 and 3.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The sizes passed to these buffers are only initial capacities; StringBuffer grows past
        // them when needed.
        StringBuffer strColumns = new StringBuffer (9 * 16 + 15);
        // cFirstTime starts as a space and becomes a comma after the first column, so no trailing
        // separator has to be trimmed.
        char cFirstTime = ' ';
    	if (idRelaTipoLibroModified)
    	{	
    		strColumns.append(cFirstTime);
    		// Names are double-quoted, which makes them delimited identifiers that the database
    		// matches exactly as written.
    		strColumns.append('\"');
    		strColumns.append("ID_RELA_TIPO_LIBRO");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (updateProgramModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("UPDATE_PROGRAM");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (updateUserModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("UPDATE_USER");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (createDateModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("CREATE_DATE");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (updateDateModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("UPDATE_DATE");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (idRelaEvActModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("ID_RELA_EV_ACT");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (codApunteModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("COD_APUNTE");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (codRelaTipoModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("COD_RELA_TIPO");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	if (idInstalacionModified)
    	{	
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("ID_INSTALACION");
    		strColumns.append('\"');
    		cFirstTime = ',';
    	}
    	// OPTIMIST_LOCK is appended unconditionally, so even with no modified column the statement
    	// still inserts one column.
    	strColumns.append(cFirstTime);
    	strColumns.append('\"');
    	strColumns.append("OPTIMIST_LOCK");
    	strColumns.append('\"');
    	cFirstTime = ',';

        StringBuffer strValues = new StringBuffer (30);
        // Reset so the value list starts without a leading comma.
        cFirstTime = ' ';
    	// The placeholder list must mirror the column checks above in the same order, one ? for
    	// each appended column.
    	if (idRelaTipoLibroModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (updateProgramModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (updateUserModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (createDateModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (updateDateModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (idRelaEvActModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (codApunteModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (codRelaTipoModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	if (idInstalacionModified)
    	{	
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	strValues.append(cFirstTime);
    	strValues.append('?');
    	cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer (47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_TIPOS_LIBRO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

      	PreparedStatement ps = null;
    	// iIndex is the next placeholder to bind; each bound column advances it, so the binding
    	// order follows the column order.
    	int iIndex = 1;

      	try
      	{
      		ps = _connection.prepareStatement(strSentence.toString());
    		// These bindings repeat the column checks in the same order. A check added above
    		// without a matching one here would shift every later placeholder.
    		if (idRelaTipoLibroModified)
			{
				if (idRelaTipoLibroNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idRelaTipoLibro);
    			iIndex++;
			}
    		if (updateProgramModified)
			{
				if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateProgram);
    			iIndex++;
			}
    		if (updateUserModified)
			{
				if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateUser);
    			iIndex++;
			}
    		if (createDateModified)
			{

				// Dates are bound as a Timestamp built from the millisecond value, so any time
				// part held in the Date reaches the column.
				if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
    			iIndex++;
			}
    		if (updateDateModified)
			{

				if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
    			iIndex++;
			}
    		if (idRelaEvActModified)
			{
				if (idRelaEvActNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idRelaEvAct);
    			iIndex++;
			}
    		if (codApunteModified)
			{
				if (codApunteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, codApunte);
    			iIndex++;
			}
    		if (codRelaTipoModified)
			{
				if (codRelaTipoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, codRelaTipo);
    			iIndex++;
			}
    		if (idInstalacionModified)
			{
				if (idInstalacionNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idInstalacion);
    			iIndex++;
			}
			// The lock takes the last placeholder, and the in-memory lock is set to 1 to match
			// what the row will hold.
			ps.setLong(iIndex, 1);  setOptimistLock(1);

          ps.executeUpdate();
      	}
      	finally
      	{
          // Closing in finally releases the statement even when executeUpdate throws.
          if (ps != null) ps.close();
      	}      
        // Reached only after a successful execute. On an exception the modified flags stay raised,
        // so a retry sends the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends all ten columns through SQL_INSERT_ALL whatever their modified flags, and writes SQL
     * NULL for each column whose Null flag is set. Binding follows the order of SQL_INSERT_ALL
     * rather than the field order, with the lock tenth at value 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
        	ps = _connection.prepareStatement(SQL_INSERT_ALL);

						if (idRelaTipoLibroNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
						else ps.setLong(iIndex, idRelaTipoLibro);
						iIndex++;

						if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
						else ps.setString(iIndex, updateProgram);
						iIndex++;

						if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
						else ps.setString(iIndex, updateUser);
						iIndex++;

						if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
						else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
						iIndex++;

						if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
						else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
						iIndex++;

						if (idRelaEvActNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
						else ps.setLong(iIndex, idRelaEvAct);
						iIndex++;

						if (codApunteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
						else ps.setString(iIndex, codApunte);
						iIndex++;

						if (codRelaTipoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
						else ps.setString(iIndex, codRelaTipo);
						iIndex++;

						if (idInstalacionNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
						else ps.setLong(iIndex, idInstalacion);
						iIndex++;

						ps.setLong(iIndex, 1);  setOptimistLock(1);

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
     * Writes the modified columns and advances OPTIMIST_LOCK, matching the row by the in-memory
     * key and lock. If none of the nine data columns is modified, no statement runs and the method
     * still returns true.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(179);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1; 

		if (idRelaTipoLibroModified)
		{
			strSet.append(cFirstTime);
	    	strSet.append("ID_RELA_TIPO_LIBRO");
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
		if (idRelaEvActModified)
		{
			strSet.append(cFirstTime);
	    	strSet.append("ID_RELA_EV_ACT");
	    	strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codApunteModified)
		{
			strSet.append(cFirstTime);
	    	strSet.append("COD_APUNTE");
	    	strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codRelaTipoModified)
		{
			strSet.append(cFirstTime);
	    	strSet.append("COD_RELA_TIPO");
	    	strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idInstalacionModified)
		{
			strSet.append(cFirstTime);
	    	strSet.append("ID_INSTALACION");
	    	strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is added to SET in every case, but the statement runs only when
		// hasColumnToUpdate is true.
		strSet.append(cFirstTime);
    	strSet.append("OPTIMIST_LOCK");
    	strSet.append("=?");

		if(hasColumnToUpdate)
		{
      		StringBuffer strSentence = new StringBuffer(82 + strSet.length());
       	    strSentence.append("UPDATE CENOPE_RELA_TIPOS_LIBRO SET ");
      		strSentence.append(strSet);
      		strSentence.append(" WHERE ID_RELA_TIPO_LIBRO=? AND OPTIMIST_LOCK=?");
      		PreparedStatement psUpdate = null;
      		int iIndex = 1;
      		try
      		{
        		psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idRelaTipoLibroModified)
				{
					if (idRelaTipoLibroNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idRelaTipoLibro);
					iIndex++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified)
				{
					if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified)
				{

					if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified)
				{

					if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (idRelaEvActModified)
				{
					if (idRelaEvActNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idRelaEvAct);
					iIndex++;
				}
				if (codApunteModified)
				{
					if (codApunteNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, codApunte);
					iIndex++;
				}
				if (codRelaTipoModified)
				{
					if (codRelaTipoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, codRelaTipo);
					iIndex++;
				}
				if (idInstalacionModified)
				{
					if (idInstalacionNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idInstalacion);
					iIndex++;
				}
				
				// The lock cycles upward and wraps: a held value of 5 is written as 6, while 99 or
				// any larger value is written as 1.
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);  
				iIndex++;

        		// The WHERE placeholders come last and take the current in-memory key and the old
        		// lock. A row whose lock has moved on since it was read therefore updates nothing.
        		psUpdate.setLong(iIndex, idRelaTipoLibro);  iIndex++;
        		psUpdate.setLong(iIndex, optimistLock);

        		// Zero affected rows means the key was not found or its lock has changed. The
        		// exception leaves the in-memory lock and the modified flags as they were.
        		if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_LIBRO");
      		}
    		finally
      		{
         		if (psUpdate != null) psUpdate.close();
      		}

      		// Done only after success, so the object carries the lock now stored in the row and a
      		// second update can match it.
      		setOptimistLock(lNextOptimistLock);  
      		resetModifiedFlags();  
      		
      	}
        return true;
    }

    /**
     * Removes the row only when both key and lock match; zero affected rows throws
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
    	int iIndex = 1;

        try
        {
          ps = _connection.prepareStatement(SQL_DELETE); 

          ps.setLong(iIndex, idRelaTipoLibro);  iIndex++;
          ps.setLong(iIndex, optimistLock);

          if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_LIBRO");
        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Raising all modified flags means a later insert on this object sends every column.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given key; otherwise returns a new object filled by
     * loadResultSet, with its modified flags cleared.
     */
    public static CenopeRelaTiposLibro read(Connection _connection, long _idRelaTipoLibro) throws SQLException
    {
        CenopeRelaTiposLibro refCenopeRelaTiposLibro = new CenopeRelaTiposLibro();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        
	// The key is bound as a parameter, unlike the WHERE fragments that search accepts.
	ps.setLong(iIndex, _idRelaTipoLibro);  iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) 
        { 
            refCenopeRelaTiposLibro.loadResultSet(rs); 
        }
        else refCenopeRelaTiposLibro = null;
        ps.close();  
        return refCenopeRelaTiposLibro;
    }

    /**
     * Reads every column by name and takes wasNull right after each read, because wasNull reports
     * only on the most recent getter call.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
	idRelaTipoLibro = _rs.getLong("ID_RELA_TIPO_LIBRO");
	idRelaTipoLibroNull = _rs.wasNull();
	updateProgram = _rs.getString("UPDATE_PROGRAM");
	updateProgramNull = _rs.wasNull();
	updateUser = _rs.getString("UPDATE_USER");
	updateUserNull = _rs.wasNull();

	// getDate is called a second time to build a fresh java.sql.Date. createDateNull comes from
	// whichever getDate ran last, and both calls read CREATE_DATE.
	if (_rs.getDate("CREATE_DATE") != null) createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
	else createDate = null;
	createDateNull = _rs.wasNull();

	if (_rs.getDate("UPDATE_DATE") != null) updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
	else updateDate = null;
	updateDateNull = _rs.wasNull();

	optimistLock = _rs.getLong("OPTIMIST_LOCK");
	optimistLockNull = _rs.wasNull();
	idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
	idRelaEvActNull = _rs.wasNull();
	codApunte = _rs.getString("COD_APUNTE");
	codApunteNull = _rs.wasNull();
	codRelaTipo = _rs.getString("COD_RELA_TIPO");
	codRelaTipoNull = _rs.wasNull();
	idInstalacion = _rs.getLong("ID_INSTALACION");
	idInstalacionNull = _rs.wasNull();

        // Clearing the flags means a freshly loaded object updates nothing until a setter runs.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are placed into the SQL as written, without their WHERE or ORDER BY
     * keywords, and a null or blank value drops that clause. All matching rows are loaded into
     * memory before the method returns.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_TIPOS_LIBRO "; 
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaTiposLibroes= new Vector();
        while(ls_rs.next())
        {
            CenopeRelaTiposLibro myCenopeRelaTiposLibro = new CenopeRelaTiposLibro();
            myCenopeRelaTiposLibro.loadResultSet(ls_rs);
            myCenopeRelaTiposLibroes.addElement(myCenopeRelaTiposLibro);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaTiposLibroes;
    }

    /**
     * Works like search but returns rows one at a time. The ResultSet and its Statement stay open
     * until the caller closes the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_TIPOS_LIBRO "; 
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaTiposLibroes= new CenopeRelaTiposLibro.SQLIterator(ls_rs);
        return itCenopeRelaTiposLibroes;
    }

    /**
     * COUNT(*) returns exactly one row even when nothing matches, so a single next() is enough,
     * and an empty match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TIPOS_LIBRO "; 
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM yields SQL NULL when no row matches, and getDouble turns that into 0.0, so an empty
     * match and a true zero sum look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_TIPOS_LIBRO "; 
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs one aggregate function over one column. A BigDecimal result becomes a Double and a
     * Timestamp becomes a java.sql.Date; other types pass through unchanged. A NULL aggregate,
     * such as MAX over no rows, gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_TIPOS_LIBRO "; 
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date (((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * _columnName goes into the SQL as written.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return CenopeRelaTiposLibro.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return CenopeRelaTiposLibro.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_RELA_TIPOS_LIBRO from the default generator,
     * passing this class name, and stores it as the key, which flags the key for the next insert.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdRelaTipoLibro(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_TIPOS_LIBRO", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and returns it in finally,
     * even when the call throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Wraps an open ResultSet as an ISQLIterator and turns one row at a time into a new object.
     */
    protected static class SQLIterator implements ISQLIterator {

    	ResultSet rs;
        /**
         * True while the cursor sits on a row that has not yet been returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {

            rs = _rs;
            // Advances once here so hasNext can answer without moving the cursor. With two rows,
            // ne is true after this call, still true after the first next and false after the
            // second, and a third next throws NoSuchElementException.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaTiposLibro myCenopeRelaTiposLibro = new CenopeRelaTiposLibro();
                // The current row must be loaded before the cursor advances, because loadResultSet
                // reads whatever row the cursor is on.
                myCenopeRelaTiposLibro.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaTiposLibro;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet closes and then closed as well, since
            // the iterator holds the only reference to it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
