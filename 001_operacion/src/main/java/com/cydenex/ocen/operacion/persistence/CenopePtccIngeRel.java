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

public class CenopePtccIngeRel {

	// Property to the columns of the CENOPE_PTCC_INGE_REL table.
	private long idPtccInge;																														// Column ID_PTCC_INGE
	private boolean idPtccIngeNull = true;
	private boolean idPtccIngeModified = false;
	private String updateProgram;																														// Column UPDATE_PROGRAM
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;																														// Column UPDATE_USER
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;																													// Column CREATE_DATE_TS
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;																													// Column UPDATE_DATE_TS
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private long optimistLock;																														// Column OPTIMIST_LOCK
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPtcc;																														// Column ID_PTCC
	private boolean idPtccNull = true;
	private boolean idPtccModified = false;
	private long idIngeDetalle;																														// Column ID_INGE_DETALLE
	private boolean idIngeDetalleNull = true;
	private boolean idIngeDetalleModified = false;

	// SQL Sentences for the insert, delete and read operations.
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_INGE_REL(ID_PTCC_INGE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PTCC,ID_INGE_DETALLE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)"; // Insert all the fields in the database.
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC_INGE=? AND OPTIMIST_LOCK=?"; // Delete SQL sentence for the row.
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC_INGE=?"; // SQL sentence to read a row.

    // Accessor methods to the ID_PTCC_INGE column.

	/**
	 * Retorna el valor de la columna ID_PTCC_INGE o 0 si es nulo
	 * @see #isNullIdPtccInge
	 */
	public long getIdPtccInge()
	{
		return idPtccInge;
	}


	/**
	 * Asigna valor al campo ID_PTCC_INGE
	 */
	public void setIdPtccInge(long _idPtccInge)
	{
		idPtccInge = _idPtccInge;
		idPtccIngeModified = true;
		idPtccIngeNull = false;
	}


	/**
	 * Asigna null al campo ID_PTCC_INGE
	 */
	public void setNullIdPtccInge()
	{
		idPtccInge = 0;
		idPtccIngeModified = true;
		idPtccIngeNull = true;
	}


	/**
	 * Returns sum of all ID_PTCC_INGE columns in the table that meet the conditions.
	 * @param _connection are the database connection
	 * @param _where is the filters to apply.
	 * @return the sum of the field.
	 */
	public static double sumIdPtccInge(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PTCC_INGE");
	}

	/**
	 * Retorna true si la columna ID_PTCC_INGE es nula
	 * @see #getIdPtccInge
	 */
	public boolean isNullIdPtccInge()
	{
		return idPtccIngeNull;
	}


    // Accessor methods to the UPDATE_PROGRAM column.

	/**
	 * Retorna el valor de la columna UPDATE_PROGRAM o una cadena vacia si es nulo
	 * @see #setUpdateProgram
	 * @see #setNullUpdateProgram
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}


	/**
	 * Asigna el valor UPDATE_PROGRAM
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}


	/**
	 * Asigna null al campo UPDATE_PROGRAM
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}


	/**
	 * Retorna true si la columna UPDATE_PROGRAM es nula
	 * @see #getUpdateProgram
	 * @see #setUpdateProgram
	 * @see #setNullUpdateProgram
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}


    // Accessor methods to the UPDATE_USER column.

	/**
	 * Retorna el valor de la columna UPDATE_USER o una cadena vacia si es nulo
	 * @see #setUpdateUser
	 * @see #setNullUpdateUser
	 */
	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}


	/**
	 * Asigna el valor UPDATE_USER
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}


	/**
	 * Asigna null al campo UPDATE_USER
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}


	/**
	 * Retorna true si la columna UPDATE_USER es nula
	 * @see #getUpdateUser
	 * @see #setUpdateUser
	 * @see #setNullUpdateUser
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}


    // Accessor methods to the CREATE_DATE_TS column.

	/**
	 * Retorna el valor de la columna CREATE_DATE_TS o null si es nulo
	 * @see #isNullCreateDateTs
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}


	/**
	 * Asigna valor al campo CREATE_DATE_TS
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}


	/**
	 * Asigna null al campo CREATE_DATE_TS
	 */
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}


	/**
	 * Retorna true si la columna CREATE_DATE_TS es nula
	 * @see #getCreateDateTs
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}


    // Accessor methods to the UPDATE_DATE_TS column.

	/**
	 * Retorna el valor de la columna UPDATE_DATE_TS o null si es nulo
	 * @see #isNullUpdateDateTs
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}


	/**
	 * Asigna valor al campo UPDATE_DATE_TS
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}


	/**
	 * Asigna null al campo UPDATE_DATE_TS
	 */
	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}


	/**
	 * Retorna true si la columna UPDATE_DATE_TS es nula
	 * @see #getUpdateDateTs
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}


    // Accessor methods to the OPTIMIST_LOCK column.

	/**
	 * Retorna el valor de la columna OPTIMIST_LOCK o 0 si es nulo
	 * @see #isNullOptimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}


	/**
	 * Asigna valor al campo OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	/**
	 * Asigna null al campo OPTIMIST_LOCK
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/**
	 * Returns sum of all OPTIMIST_LOCK columns in the table that meet the conditions.
	 * @param _connection are the database connection
	 * @param _where is the filters to apply.
	 * @return the sum of the field.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Retorna true si la columna OPTIMIST_LOCK es nula
	 * @see #getOptimistLock
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


    // Accessor methods to the ID_PTCC column.

	/**
	 * Retorna el valor de la columna ID_PTCC o 0 si es nulo
	 * @see #isNullIdPtcc
	 */
	public long getIdPtcc()
	{
		return idPtcc;
	}


	/**
	 * Asigna valor al campo ID_PTCC
	 */
	public void setIdPtcc(long _idPtcc)
	{
		idPtcc = _idPtcc;
		idPtccModified = true;
		idPtccNull = false;
	}


	/**
	 * Asigna null al campo ID_PTCC
	 */
	public void setNullIdPtcc()
	{
		idPtcc = 0;
		idPtccModified = true;
		idPtccNull = true;
	}


	/**
	 * Returns sum of all ID_PTCC columns in the table that meet the conditions.
	 * @param _connection are the database connection
	 * @param _where is the filters to apply.
	 * @return the sum of the field.
	 */
	public static double sumIdPtcc(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PTCC");
	}

	/**
	 * Retorna true si la columna ID_PTCC es nula
	 * @see #getIdPtcc
	 */
	public boolean isNullIdPtcc()
	{
		return idPtccNull;
	}


    // Accessor methods to the ID_INGE_DETALLE column.

	/**
	 * Retorna el valor de la columna ID_INGE_DETALLE o 0 si es nulo
	 * @see #isNullIdIngeDetalle
	 */
	public long getIdIngeDetalle()
	{
		return idIngeDetalle;
	}


	/**
	 * Asigna valor al campo ID_INGE_DETALLE
	 */
	public void setIdIngeDetalle(long _idIngeDetalle)
	{
		idIngeDetalle = _idIngeDetalle;
		idIngeDetalleModified = true;
		idIngeDetalleNull = false;
	}


	/**
	 * Asigna null al campo ID_INGE_DETALLE
	 */
	public void setNullIdIngeDetalle()
	{
		idIngeDetalle = 0;
		idIngeDetalleModified = true;
		idIngeDetalleNull = true;
	}


	/**
	 * Returns sum of all ID_INGE_DETALLE columns in the table that meet the conditions.
	 * @param _connection are the database connection
	 * @param _where is the filters to apply.
	 * @return the sum of the field.
	 */
	public static double sumIdIngeDetalle(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE_DETALLE");
	}

	/**
	 * Retorna true si la columna ID_INGE_DETALLE es nula
	 * @see #getIdIngeDetalle
	 */
	public boolean isNullIdIngeDetalle()
	{
		return idIngeDetalleNull;
	}


    /**
    * Copy the values to a new object.
    * @return the new object.
    */
    public CenopePtccIngeRel copy()
    {
        CenopePtccIngeRel newObj = new CenopePtccIngeRel();
	    if (idPtccIngeNull)
	        newObj.setNullIdPtccInge();
	    else
    	    newObj.setIdPtccInge(getIdPtccInge());
	    if (updateProgramNull)
	        newObj.setNullUpdateProgram();
	    else
    	    newObj.setUpdateProgram(getUpdateProgram());
	    if (updateUserNull)
	        newObj.setNullUpdateUser();
	    else
    	    newObj.setUpdateUser(getUpdateUser());
	    if (createDateTsNull)
	        newObj.setNullCreateDateTs();
	    else
    	    newObj.setCreateDateTs(getCreateDateTs());
	    if (updateDateTsNull)
	        newObj.setNullUpdateDateTs();
	    else
    	    newObj.setUpdateDateTs(getUpdateDateTs());
	    if (optimistLockNull)
	        newObj.setNullOptimistLock();
	    else
    	    newObj.setOptimistLock(getOptimistLock());
	    if (idPtccNull)
	        newObj.setNullIdPtcc();
	    else
    	    newObj.setIdPtcc(getIdPtcc());
	    if (idIngeDetalleNull)
	        newObj.setNullIdIngeDetalle();
	    else
    	    newObj.setIdIngeDetalle(getIdIngeDetalle());
        return newObj;
    }


	/**
	 * Resetea los flags para saber que columnas deben actualizarse.
	 * @see #setModifiedFlags
	 */
    protected void resetModifiedFlags()
    {
	    idPtccIngeModified = false;
	    updateProgramModified = false;
	    updateUserModified = false;
	    createDateTsModified = false;
	    updateDateTsModified = false;
	    optimistLockModified = false;
	    idPtccModified = false;
	    idIngeDetalleModified = false;
    }


	/**
	 * Marca todos los flags que representan columnas como modificados
	 * @see #resetModifiedFlags
	 */
    protected void setModifiedFlags()
    {
	    idPtccIngeModified = true;
	    updateProgramModified = true;
	    updateUserModified = true;
	    createDateTsModified = true;
	    updateDateTsModified = true;
	    optimistLockModified = true;
	    idPtccModified = true;
	    idIngeDetalleModified = true;
    }


	/**
	 * insert the content of the object for a new row in the CENOPE_PTCC_INGE_REL
	 * table. Only the modified columns and OPTIMIST_LOCK are inserted.
	 * @param _connection the connection to the database.
 	 * @return true always.
 	 */
    public boolean insert(Connection _connection)
    	throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(124);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
    	if (idPtccIngeModified)
    	{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_PTCC_INGE");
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
    	if (createDateTsModified)
    	{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("CREATE_DATE_TS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
    	}
    	if (updateDateTsModified)
    	{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("UPDATE_DATE_TS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
    	}
    	if (idPtccModified)
    	{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_PTCC");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
    	}
    	if (idIngeDetalleModified)
    	{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_INGE_DETALLE");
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
        strSentence.append("INSERT INTO CENOPE_PTCC_INGE_REL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
        	ps = _connection.prepareStatement(strSentence.toString());
	    	if (idPtccIngeModified)
	    	{
	    		if (idPtccIngeNull)
	    			ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    		else
	    			ps.setLong(iIndex, idPtccInge);
	    		iIndex += 1;
	    	}
	    	if (updateProgramModified)
	    	{
	    		if (updateProgramNull)
	    			ps.setNull(iIndex, java.sql.Types.VARCHAR);
	    		else
	    			ps.setString(iIndex, updateProgram);
	    		iIndex += 1;
	    	}
	    	if (updateUserModified)
	    	{
	    		if (updateUserNull)
	    			ps.setNull(iIndex, java.sql.Types.VARCHAR);
	    		else
	    			ps.setString(iIndex, updateUser);
	    		iIndex += 1;
	    	}
	    	if (createDateTsModified)
	    	{
	    		if (createDateTsNull)
	    			ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    		else
	    			ps.setTimestamp(iIndex, createDateTs);
	    		iIndex += 1;
	    	}
	    	if (updateDateTsModified)
	    	{
	    		if (updateDateTsNull)
	    			ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    		else
	    			ps.setTimestamp(iIndex, updateDateTs);
	    		iIndex += 1;
	    	}
	    	if (idPtccModified)
	    	{
	    		if (idPtccNull)
	    			ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    		else
	    			ps.setLong(iIndex, idPtcc);
	    		iIndex += 1;
	    	}
	    	if (idIngeDetalleModified)
	    	{
	    		if (idIngeDetalleNull)
	    			ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    		else
	    			ps.setLong(iIndex, idIngeDetalle);
	    		iIndex += 1;
	    	}
	    	ps.setLong(iIndex, 1);
	    	setOptimistLock(1);
        	ps.executeUpdate();
        }
        finally
        {
		    if (ps != null)
			    ps.close();
        }

        resetModifiedFlags();
        return true;
    }


	/**
	 * insert all the content of the object for a new row in the
	 * CENOPE_PTCC_INGE_REL table.
	 * @param _connection the connection to the database.
	 * @return true always.
	 */
    public boolean insertAll(Connection _connection)
    	throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
        	ps = _connection.prepareStatement(SQL_INSERT_ALL);

	    	if (idPtccIngeNull)
	    		ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    	else
	    		ps.setLong(iIndex, idPtccInge);
	    	iIndex += 1;

	    	if (updateProgramNull)
	    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
	    	else
	    		ps.setString(iIndex, updateProgram);
	    	iIndex += 1;

	    	if (updateUserNull)
	    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
	    	else
	    		ps.setString(iIndex, updateUser);
	    	iIndex += 1;

	    	if (createDateTsNull)
	    		ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    	else
	    		ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
	    	iIndex += 1;

	    	if (updateDateTsNull)
	    		ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    	else
	    		ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
	    	iIndex += 1;

	    	if (idPtccNull)
	    		ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    	else
	    		ps.setLong(iIndex, idPtcc);
	    	iIndex += 1;

	    	if (idIngeDetalleNull)
	    		ps.setNull(iIndex, java.sql.Types.NUMERIC);
	    	else
	    		ps.setLong(iIndex, idIngeDetalle);
	    	iIndex += 1;

	    	ps.setLong(iIndex, 1);
	    	setOptimistLock(1);
        	ps.executeUpdate();
        }
        finally
        {
		    if (ps != null)
			    ps.close();
        }

        resetModifiedFlags();
        return true;
    }


	/**
	 * update the contents of the object in the row that represents
	 * in the CENOPE_PTCC_INGE_REL table.
	 * @param _connection the connection to the database.
	 * @return true always.
	 * @exception isf.persistence.GcgcCorruptedRegisterException when the register has been updated
	 * by other object.
	 */
    public boolean update(Connection _connection)
		throws isf.persistence.GcgcCorruptedRegisterException, SQLException
	{
        StringBuffer strSet = new StringBuffer(140);
	    char cFirstTime = ' ';
	    boolean hasColumnToUpdate = false;
    	long lNextOptimistLock = 1;

    	if (idPtccIngeModified)
	    {
	        strSet.append(cFirstTime);
	        strSet.append("ID_PTCC_INGE");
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
    	if (createDateTsModified)
	    {
	        strSet.append(cFirstTime);
	        strSet.append("CREATE_DATE_TS");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
    	if (updateDateTsModified)
	    {
	        strSet.append(cFirstTime);
	        strSet.append("UPDATE_DATE_TS");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
    	if (idPtccModified)
	    {
	        strSet.append(cFirstTime);
	        strSet.append("ID_PTCC");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
    	if (idIngeDetalleModified)
	    {
	        strSet.append(cFirstTime);
	        strSet.append("ID_INGE_DETALLE");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	    strSet.append(cFirstTime);
	    strSet.append("OPTIMIST_LOCK");
	    strSet.append("=?");
	    if (hasColumnToUpdate)
	    {
	        StringBuffer strSentence = new StringBuffer(73 + strSet.length());
	        strSentence.append("UPDATE CENOPE_PTCC_INGE_REL SET ");
	        strSentence.append(strSet);
	        strSentence.append(" WHERE ID_PTCC_INGE=? AND OPTIMIST_LOCK=?");
	        PreparedStatement psUpdate = null;
	        int iIndex = 1;

	        try
	        {
				psUpdate = _connection.prepareStatement(strSentence.toString());


	    		if (idPtccIngeModified)
	    		{
	    			if (idPtccIngeNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	    			else
	    				psUpdate.setLong(iIndex, idPtccInge);
	    			iIndex += 1;
	    		}
	    		if (updateProgramModified)
	    		{
	    			if (updateProgramNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	    			else
	    				psUpdate.setString(iIndex, updateProgram);
	    			iIndex += 1;
	    		}
	    		if (updateUserModified)
	    		{
	    			if (updateUserNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	    			else
	    				psUpdate.setString(iIndex, updateUser);
	    			iIndex += 1;
	    		}
	    		if (createDateTsModified)
	    		{
	    			if (createDateTsNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    			else
	    				psUpdate.setTimestamp(iIndex, createDateTs);
	    			iIndex += 1;
	    		}
	    		if (updateDateTsModified)
	    		{
	    			if (updateDateTsNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
	    			else
	    				psUpdate.setTimestamp(iIndex, updateDateTs);
	    			iIndex += 1;
	    		}
	    		if (idPtccModified)
	    		{
	    			if (idPtccNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	    			else
	    				psUpdate.setLong(iIndex, idPtcc);
	    			iIndex += 1;
	    		}
	    		if (idIngeDetalleModified)
	    		{
	    			if (idIngeDetalleNull)
	    				psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	    			else
	    				psUpdate.setLong(iIndex, idIngeDetalle);
	    			iIndex += 1;
	    		}

	        	if (optimistLock < 99)
	        		lNextOptimistLock = optimistLock + 1;
	        	else
	        		lNextOptimistLock = 1;
	        	psUpdate.setLong(iIndex, lNextOptimistLock);
	        	iIndex += 1;
	            psUpdate.setLong(iIndex, idPtccInge);
	            iIndex += 1;
	            psUpdate.setLong(iIndex, optimistLock);
	            if (psUpdate.executeUpdate() == 0)
		            throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INGE_REL");
	        }
	        finally
	        {
		        if (psUpdate != null)
			        psUpdate.close();
	        }

        	setOptimistLock(lNextOptimistLock);
	        resetModifiedFlags();
	    }

		return true;
	}


	/**
	 * Delete the row that represents the contents of the object from the
	 * CENOPE_PTCC_INGE_REL table. When the delete is executed it is verified if the row still
	 * contents the same values that has the object (optimist lock), if not so,
	 * an exception is throw.
	 * @param _connection the connection to the database.
	 * @return true when the object is deleted.
	 * @exception isf.persistence.GcgcCorruptedRegisterException when the register has been updated
	 * by other object.
	 */
    public boolean delete(Connection _connection)
		throws isf.persistence.GcgcCorruptedRegisterException, SQLException
	{
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
        	ps = _connection.prepareStatement(SQL_DELETE);
	    	ps.setLong(iIndex, idPtccInge);
	    	iIndex += 1;
	    	ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INGE_REL");
        }
        finally
        {
            if (ps != null)
                ps.close();
        }

	    setModifiedFlags();
		return true;
	}


	/**
	 * read a row from the CENOPE_PTCC_INGE_REL table with the same primary key
	 * than the received key and it returns a CenopePtccIngeRel object with
	 * the values of the columns of the row.
	 * @param _connection is the connection to the database.
	 * @param _idPtccInge is the primary key to search for.
	 * @return the CenopePtccIngeRel object with the values of the row or null if there is not any
	 * row with the primary key received.
	 */
    public static CenopePtccIngeRel read(Connection _connection, long _idPtccInge)
    	throws SQLException
    {
        CenopePtccIngeRel refCenopePtccIngeRel  = new CenopePtccIngeRel();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
    	ps.setLong(iIndex, _idPtccInge);
    	iIndex += 1;

        ResultSet rs = ps.executeQuery();
        if (rs.next())
   		    refCenopePtccIngeRel.loadResultSet(rs);
   		else
   		    refCenopePtccIngeRel = null;
        ps.close();

        return refCenopePtccIngeRel;
    }


	/**
	 * loadResultSet loads the values of the row in the ResultSet in the object.
	 * @param _rs is the ResultSet in wich is placed the cursor (<b>next</b> has been
	 * call at least one time) whit the row to be read.
	 */
	public void loadResultSet(ResultSet _rs)
    	throws SQLException
    {
        idPtccInge = _rs.getLong("ID_PTCC_INGE");
    	idPtccIngeNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
    	updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
    	updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else
            createDateTs = null;
    	createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else
            updateDateTs = null;
    	updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
    	optimistLockNull = _rs.wasNull();
        idPtcc = _rs.getLong("ID_PTCC");
    	idPtccNull = _rs.wasNull();
        idIngeDetalle = _rs.getLong("ID_INGE_DETALLE");
    	idIngeDetalleNull = _rs.wasNull();
        resetModifiedFlags();
    }


	/**
	 * <b>Search in the database the contents of the CENOPE_PTCC_INGE_REL table, filtered by the _where
	 * String sentence between the word WHERE and the sort String sentence between
	 * ORDER BY.</b><br><br><b>NOTE:</b> this method load all the result set in a
	 * Vector, and can be time and system resources consuming.
	 * @param _connection the connection to the database.
	 * @param _where the filter to apply. This string must be valid SQL.
	 * @param _sort the sort criteria. This string must be valid SQL.
	 * @return a Vector with all the objects that meet the filter in the sort order.
	 */
    public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
	    String query = "SELECT * FROM CENOPE_PTCC_INGE_REL ";
	    if (_where != null && _where.trim().length() > 0)
	    	query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
		    query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopePtccIngeReles = new Vector();

        while (ls_rs.next())
        {
 		    CenopePtccIngeRel myCenopePtccIngeRel = new CenopePtccIngeRel();
 		    myCenopePtccIngeRel.loadResultSet(ls_rs);
 		    myCenopePtccIngeReles.addElement(myCenopePtccIngeRel);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopePtccIngeReles;
	}


	/**
	 * <b>Search in the database the contents of the CENOPE_PTCC_INGE_REL table, filtered by the _where
	 * String sentence between the word WHERE and the sort String sentence between
	 * ORDER BY, and it return a ISQLIterator object.</b>
	 * @param _connection the connection to the database.
	 * @param _where the filter to apply. This string must be valid SQL.
	 * @param _sort the sort criteria. This string must be valid SQL.
	 * @return a ISQLIterator object with all the objects that meet the filter in the sort order.
	 * @see CenopePtccIngeRel.SQLIterator
	 */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
	    String query = "SELECT * FROM CENOPE_PTCC_INGE_REL ";
	    if (_where != null && _where.trim().length() > 0)
	    	query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
		    query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopePtccIngeReles = new SQLIterator(ls_rs);
        return itCenopePtccIngeReles;
	}


	/**
	 * <b>Count the quantity of rows in the database of the CENOPE_PTCC_INGE_REL table that
	 * meet the _where condition.</b>
	 * @param _connection is the database connection.
	 * @param _where is the filter for the count.
	 * @return the number of register that meet the condition.
	 */
    public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
	    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_INGE_REL ";
	    if (_where != null && _where.trim().length() > 0)
	    	query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
	}


	/**
	 * <b>Sum the value of a field in all the records in the CENOPE_PTCC_INGE_REL table that
	 * meet the _where condition.</b>
	 * @param _connection is the database connection.
	 * @param _where is the filter for the sum.
	 * @param _columnName is the name of the column to sum.
	 * @return the sum of the column name for the records that meet the filter.
	 */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
	    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_INGE_REL ";
	    if (_where != null && _where.trim().length() > 0)
	    	query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
	}


	/**
	 * <b>Execute a function in the _columnName for the records in the
	 * CENOPE_PTCC_INGE_REL table that meet the _where condition.</b>
	 * @param _connection is the database connection.
	 * @param _where is the filter for the function.
	 * @param _columnName is the name of the column to execute the function.
	 * @param _function is the function to execute in the _columnName, for example SUM, AVG,
	 * MIN or MAX.
	 * @return is the object that returns the call to the execute query.
	 */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
	    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_INGE_REL ";
	    if (_where != null && _where.trim().length() > 0)
	    	query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
		    obj_result = ls_rs.getObject("CALCULATION");
		    if (obj_result instanceof BigDecimal)
		    	obj_result = new Double(((BigDecimal)obj_result).doubleValue());
		    else
			    if (obj_result instanceof Timestamp)
			    	obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
	}


	/**
	 * <b>Get the maximum value of a field in all the records in the CENOPE_PTCC_INGE_REL table that
	 * meet the _where condition.</b>
	 * @param _connection is the database connection.
	 * @param _where is the filter to apply.
	 * @param _columnName is the name of the column.
	 * @return the maximum value of the column for the records that meet the condition.
	 */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	 * <b>Get the minimum value of a field in all the records in the CENOPE_PTCC_INGE_REL table that
	 * meet the _where condition.</b>
	 * @param _connection is the database connection.
	 * @param _where is the filter to apply.
	 * @param _columnName is the name of the column.
	 * @return the minimum value of the column for the records that meet the condition.
	 */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * get a new value for the ID_PTCC_INGE column. The value is taken
	 * from the sequence CENOPE_SEQ_PTCC_INGE_REL of the default generator.
	 */
    public void newId(Connection _connection)
    	throws SQLException
	{
        setIdPtccInge(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_INGE_REL", this.getClass().getName(), _connection));
	}


	/**
	 * get a new value for the ID_PTCC_INGE column, using a connection
	 * taken from the pool.
	 */
    public void newId()
    	throws SQLException
	{
    Pool refPool = Pool.getInstance();
    Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

/**
 * SQLIterator es la clase para iterar el resultset de una consulta a la tabla CENOPE_PTCC_INGE_REL.
 */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
        	throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
        	throws SQLException
        {
        	return ne;
        }

        public Object next()
        	throws SQLException
        {
            if (hasNext())
            {
		        CenopePtccIngeRel myCenopePtccIngeRel = new CenopePtccIngeRel();
		        myCenopePtccIngeRel.loadResultSet(rs);
        	    ne = rs.next();
            	return myCenopePtccIngeRel;
        	}
        	else
            	throw new NoSuchElementException();
        }

        public void close()
        	throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
