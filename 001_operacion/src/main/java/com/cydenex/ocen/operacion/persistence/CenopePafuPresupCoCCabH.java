package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupCoCCabH
{
	/**
	 * The query that is used to insert all the fields of this table.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PAFU_PRESUP_CO_C_CAB_H" +
		"(ID_PRESUP_CO_C_C_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO_H,FC_CEN,COL1,COL2,COL3,COL4,COL5,COL6,COL7,COL8,COL9,COL10,COL11,COL12,COL13,COL14,COL15,COL16,COL17,COL18,OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The query that is used to delete the current record.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H WHERE ID_PRESUP_CO_C_C_H=? AND OPTIMIST_LOCK=?";

	/**
	 * The query that is used to read the current record.
	 */
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H WHERE ID_PRESUP_CO_C_C_H=?";


	////////////////////////////////////////////////////////////////////////
	// ATTRIBUTES OF THE TABLE
	////////////////////////////////////////////////////////////////////////
	private long idPresupCoCCH;
	private boolean idPresupCoCCHNull = true;
	private boolean idPresupCoCCHModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuPresupuestoH;
	private boolean idPafuPresupuestoHNull = true;
	private boolean idPafuPresupuestoHModified = false;
	private String fcCen;
	private boolean fcCenNull = true;
	private boolean fcCenModified = false;
	private double col1;
	private boolean col1Null = true;
	private boolean col1Modified = false;
	private double col2;
	private boolean col2Null = true;
	private boolean col2Modified = false;
	private double col3;
	private boolean col3Null = true;
	private boolean col3Modified = false;
	private double col4;
	private boolean col4Null = true;
	private boolean col4Modified = false;
	private double col5;
	private boolean col5Null = true;
	private boolean col5Modified = false;
	private double col6;
	private boolean col6Null = true;
	private boolean col6Modified = false;
	private double col7;
	private boolean col7Null = true;
	private boolean col7Modified = false;
	private double col8;
	private boolean col8Null = true;
	private boolean col8Modified = false;
	private double col9;
	private boolean col9Null = true;
	private boolean col9Modified = false;
	private double col10;
	private boolean col10Null = true;
	private boolean col10Modified = false;
	private double col11;
	private boolean col11Null = true;
	private boolean col11Modified = false;
	private double col12;
	private boolean col12Null = true;
	private boolean col12Modified = false;
	private double col13;
	private boolean col13Null = true;
	private boolean col13Modified = false;
	private double col14;
	private boolean col14Null = true;
	private boolean col14Modified = false;
	private double col15;
	private boolean col15Null = true;
	private boolean col15Modified = false;
	private double col16;
	private boolean col16Null = true;
	private boolean col16Modified = false;
	private double col17;
	private boolean col17Null = true;
	private boolean col17Modified = false;
	private double col18;
	private boolean col18Null = true;
	private boolean col18Modified = false;


	////////////////////////////////////////////////////////////////////////
	// PROPERTIES OF THE TABLE
	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: ID_PRESUP_CO_C_C_H
	 */
	public long getIdPresupCoCCH()
	{
		return idPresupCoCCH;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: ID_PRESUP_CO_C_C_H
     */
	public void setIdPresupCoCCH(long _idPresupCoCCH)
	{
		this.idPresupCoCCH = _idPresupCoCCH;
		this.idPresupCoCCHModified = true;
		this.idPresupCoCCHNull = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column ID_PRESUP_CO_C_C_H to null
     */
    public void setNullIdPresupCoCCH()
    {
        this.idPresupCoCCH = 0;
        this.idPresupCoCCHModified = true;
        this.idPresupCoCCHNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: ID_PRESUP_CO_C_C_H 
	 */
	public static double sumIdPresupCoCCH(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PRESUP_CO_C_C_H");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: ID_PRESUP_CO_C_C_H
	 */
	public boolean isNullIdPresupCoCCH()
	{
		return idPresupCoCCHNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: UPDATE_PROGRAM
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: UPDATE_PROGRAM
     */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column UPDATE_PROGRAM to null
     */
    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: UPDATE_PROGRAM
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: UPDATE_USER
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: UPDATE_USER
     */
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column UPDATE_USER to null
     */
    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: UPDATE_USER
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: CREATE_DATE_TS
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: CREATE_DATE_TS
     */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs == null);
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column CREATE_DATE_TS to null
     */
    public void setNullCreateDateTs()
    {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: CREATE_DATE_TS
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: UPDATE_DATE_TS
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: UPDATE_DATE_TS
     */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs == null);
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column UPDATE_DATE_TS to null
     */
    public void setNullUpdateDateTs()
    {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: UPDATE_DATE_TS
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: OPTIMIST_LOCK
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: OPTIMIST_LOCK
     */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column OPTIMIST_LOCK to null
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: OPTIMIST_LOCK 
	 */
	public static double sumOptimistLock(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: OPTIMIST_LOCK
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: ID_PAFU_PRESUPUESTO_H
	 */
	public long getIdPafuPresupuestoH()
	{
		return idPafuPresupuestoH;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: ID_PAFU_PRESUPUESTO_H
     */
	public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
	{
		this.idPafuPresupuestoH = _idPafuPresupuestoH;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column ID_PAFU_PRESUPUESTO_H to null
     */
    public void setNullIdPafuPresupuestoH()
    {
        this.idPafuPresupuestoH = 0;
        this.idPafuPresupuestoHModified = true;
        this.idPafuPresupuestoHNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: ID_PAFU_PRESUPUESTO_H 
	 */
	public static double sumIdPafuPresupuestoH(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: ID_PAFU_PRESUPUESTO_H
	 */
	public boolean isNullIdPafuPresupuestoH()
	{
		return idPafuPresupuestoHNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: FC_CEN
	 */
	public String getFcCen()
	{
		if (this.fcCen == null)
			return "";
		if (this.fcCen.equals("null"))
			return "";
		return this.fcCen;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: FC_CEN
     */
	public void setFcCen(String _fcCen)
	{
		this.fcCen = _fcCen;
		this.fcCenModified = true;
		this.fcCenNull = (this.fcCen == null);
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column FC_CEN to null
     */
    public void setNullFcCen()
    {
        this.fcCen = null;
        this.fcCenModified = true;
        this.fcCenNull = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: FC_CEN
	 */
	public boolean isNullFcCen()
	{
		return fcCenNull;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL1
	 */
	public double getCol1()
	{
		return col1;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL1
     */
	public void setCol1(double _col1)
	{
		this.col1 = _col1;
		this.col1Modified = true;
		this.col1Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL1 to null
     */
    public void setNullCol1()
    {
        this.col1 = 0;
        this.col1Modified = true;
        this.col1Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL1 
	 */
	public static double sumCol1(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL1");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL1
	 */
	public boolean isNullCol1()
	{
		return col1Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL2
	 */
	public double getCol2()
	{
		return col2;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL2
     */
	public void setCol2(double _col2)
	{
		this.col2 = _col2;
		this.col2Modified = true;
		this.col2Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL2 to null
     */
    public void setNullCol2()
    {
        this.col2 = 0;
        this.col2Modified = true;
        this.col2Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL2 
	 */
	public static double sumCol2(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL2");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL2
	 */
	public boolean isNullCol2()
	{
		return col2Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL3
	 */
	public double getCol3()
	{
		return col3;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL3
     */
	public void setCol3(double _col3)
	{
		this.col3 = _col3;
		this.col3Modified = true;
		this.col3Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL3 to null
     */
    public void setNullCol3()
    {
        this.col3 = 0;
        this.col3Modified = true;
        this.col3Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL3 
	 */
	public static double sumCol3(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL3");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL3
	 */
	public boolean isNullCol3()
	{
		return col3Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL4
	 */
	public double getCol4()
	{
		return col4;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL4
     */
	public void setCol4(double _col4)
	{
		this.col4 = _col4;
		this.col4Modified = true;
		this.col4Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL4 to null
     */
    public void setNullCol4()
    {
        this.col4 = 0;
        this.col4Modified = true;
        this.col4Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL4 
	 */
	public static double sumCol4(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL4");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL4
	 */
	public boolean isNullCol4()
	{
		return col4Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL5
	 */
	public double getCol5()
	{
		return col5;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL5
     */
	public void setCol5(double _col5)
	{
		this.col5 = _col5;
		this.col5Modified = true;
		this.col5Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL5 to null
     */
    public void setNullCol5()
    {
        this.col5 = 0;
        this.col5Modified = true;
        this.col5Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL5 
	 */
	public static double sumCol5(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL5");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL5
	 */
	public boolean isNullCol5()
	{
		return col5Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL6
	 */
	public double getCol6()
	{
		return col6;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL6
     */
	public void setCol6(double _col6)
	{
		this.col6 = _col6;
		this.col6Modified = true;
		this.col6Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL6 to null
     */
    public void setNullCol6()
    {
        this.col6 = 0;
        this.col6Modified = true;
        this.col6Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL6 
	 */
	public static double sumCol6(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL6");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL6
	 */
	public boolean isNullCol6()
	{
		return col6Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL7
	 */
	public double getCol7()
	{
		return col7;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL7
     */
	public void setCol7(double _col7)
	{
		this.col7 = _col7;
		this.col7Modified = true;
		this.col7Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL7 to null
     */
    public void setNullCol7()
    {
        this.col7 = 0;
        this.col7Modified = true;
        this.col7Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL7 
	 */
	public static double sumCol7(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL7");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL7
	 */
	public boolean isNullCol7()
	{
		return col7Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL8
	 */
	public double getCol8()
	{
		return col8;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL8
     */
	public void setCol8(double _col8)
	{
		this.col8 = _col8;
		this.col8Modified = true;
		this.col8Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL8 to null
     */
    public void setNullCol8()
    {
        this.col8 = 0;
        this.col8Modified = true;
        this.col8Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL8 
	 */
	public static double sumCol8(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL8");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL8
	 */
	public boolean isNullCol8()
	{
		return col8Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL9
	 */
	public double getCol9()
	{
		return col9;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL9
     */
	public void setCol9(double _col9)
	{
		this.col9 = _col9;
		this.col9Modified = true;
		this.col9Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL9 to null
     */
    public void setNullCol9()
    {
        this.col9 = 0;
        this.col9Modified = true;
        this.col9Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL9 
	 */
	public static double sumCol9(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL9");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL9
	 */
	public boolean isNullCol9()
	{
		return col9Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL10
	 */
	public double getCol10()
	{
		return col10;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL10
     */
	public void setCol10(double _col10)
	{
		this.col10 = _col10;
		this.col10Modified = true;
		this.col10Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL10 to null
     */
    public void setNullCol10()
    {
        this.col10 = 0;
        this.col10Modified = true;
        this.col10Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL10 
	 */
	public static double sumCol10(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL10");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL10
	 */
	public boolean isNullCol10()
	{
		return col10Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL11
	 */
	public double getCol11()
	{
		return col11;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL11
     */
	public void setCol11(double _col11)
	{
		this.col11 = _col11;
		this.col11Modified = true;
		this.col11Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL11 to null
     */
    public void setNullCol11()
    {
        this.col11 = 0;
        this.col11Modified = true;
        this.col11Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL11 
	 */
	public static double sumCol11(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL11");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL11
	 */
	public boolean isNullCol11()
	{
		return col11Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL12
	 */
	public double getCol12()
	{
		return col12;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL12
     */
	public void setCol12(double _col12)
	{
		this.col12 = _col12;
		this.col12Modified = true;
		this.col12Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL12 to null
     */
    public void setNullCol12()
    {
        this.col12 = 0;
        this.col12Modified = true;
        this.col12Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL12 
	 */
	public static double sumCol12(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL12");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL12
	 */
	public boolean isNullCol12()
	{
		return col12Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL13
	 */
	public double getCol13()
	{
		return col13;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL13
     */
	public void setCol13(double _col13)
	{
		this.col13 = _col13;
		this.col13Modified = true;
		this.col13Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL13 to null
     */
    public void setNullCol13()
    {
        this.col13 = 0;
        this.col13Modified = true;
        this.col13Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL13 
	 */
	public static double sumCol13(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL13");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL13
	 */
	public boolean isNullCol13()
	{
		return col13Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL14
	 */
	public double getCol14()
	{
		return col14;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL14
     */
	public void setCol14(double _col14)
	{
		this.col14 = _col14;
		this.col14Modified = true;
		this.col14Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL14 to null
     */
    public void setNullCol14()
    {
        this.col14 = 0;
        this.col14Modified = true;
        this.col14Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL14 
	 */
	public static double sumCol14(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL14");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL14
	 */
	public boolean isNullCol14()
	{
		return col14Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL15
	 */
	public double getCol15()
	{
		return col15;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL15
     */
	public void setCol15(double _col15)
	{
		this.col15 = _col15;
		this.col15Modified = true;
		this.col15Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL15 to null
     */
    public void setNullCol15()
    {
        this.col15 = 0;
        this.col15Modified = true;
        this.col15Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL15 
	 */
	public static double sumCol15(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL15");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL15
	 */
	public boolean isNullCol15()
	{
		return col15Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL16
	 */
	public double getCol16()
	{
		return col16;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL16
     */
	public void setCol16(double _col16)
	{
		this.col16 = _col16;
		this.col16Modified = true;
		this.col16Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL16 to null
     */
    public void setNullCol16()
    {
        this.col16 = 0;
        this.col16Modified = true;
        this.col16Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL16 
	 */
	public static double sumCol16(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL16");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL16
	 */
	public boolean isNullCol16()
	{
		return col16Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL17
	 */
	public double getCol17()
	{
		return col17;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL17
     */
	public void setCol17(double _col17)
	{
		this.col17 = _col17;
		this.col17Modified = true;
		this.col17Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL17 to null
     */
    public void setNullCol17()
    {
        this.col17 = 0;
        this.col17Modified = true;
        this.col17Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL17 
	 */
	public static double sumCol17(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL17");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL17
	 */
	public boolean isNullCol17()
	{
		return col17Null;
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 *Return the value associated with the column: COL18
	 */
	public double getCol18()
	{
		return col18;
	}


	////////////////////////////////////////////////////////////////////////
	/**
     *Sets the value associated with the column: COL18
     */
	public void setCol18(double _col18)
	{
		this.col18 = _col18;
		this.col18Modified = true;
		this.col18Null = false;
	}


    ////////////////////////////////////////////////////////////////////////
    /**
     * Sets the value associated with the column COL18 to null
     */
    public void setNullCol18()
    {
        this.col18 = 0;
        this.col18Modified = true;
        this.col18Null = true;
    }


	////////////////////////////////////////////////////////////////////////
	/**
	 * Calculates the sum of the column over a select of the records: COL18 
	 */
	public static double sumCol18(
		Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL18");
	}


	////////////////////////////////////////////////////////////////////////
	/**
	 * Check if the value for the column is null: COL18
	 */
	public boolean isNullCol18()
	{
		return col18Null;
	}


	/**
     * This method return a tansient copy (not persistent) of the object.
	 */
	public CenopePafuPresupCoCCabH copy()
	{
		CenopePafuPresupCoCCabH newObj = new CenopePafuPresupCoCCabH();

		if (idPresupCoCCHNull)
			newObj.setNullIdPresupCoCCH();
		else
			newObj.setIdPresupCoCCH(getIdPresupCoCCH());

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

		if (idPafuPresupuestoHNull)
			newObj.setNullIdPafuPresupuestoH();
		else
			newObj.setIdPafuPresupuestoH(getIdPafuPresupuestoH());

		if (fcCenNull)
			newObj.setNullFcCen();
		else
			newObj.setFcCen(getFcCen());

		if (col1Null)
			newObj.setNullCol1();
		else
			newObj.setCol1(getCol1());

		if (col2Null)
			newObj.setNullCol2();
		else
			newObj.setCol2(getCol2());

		if (col3Null)
			newObj.setNullCol3();
		else
			newObj.setCol3(getCol3());

		if (col4Null)
			newObj.setNullCol4();
		else
			newObj.setCol4(getCol4());

		if (col5Null)
			newObj.setNullCol5();
		else
			newObj.setCol5(getCol5());

		if (col6Null)
			newObj.setNullCol6();
		else
			newObj.setCol6(getCol6());

		if (col7Null)
			newObj.setNullCol7();
		else
			newObj.setCol7(getCol7());

		if (col8Null)
			newObj.setNullCol8();
		else
			newObj.setCol8(getCol8());

		if (col9Null)
			newObj.setNullCol9();
		else
			newObj.setCol9(getCol9());

		if (col10Null)
			newObj.setNullCol10();
		else
			newObj.setCol10(getCol10());

		if (col11Null)
			newObj.setNullCol11();
		else
			newObj.setCol11(getCol11());

		if (col12Null)
			newObj.setNullCol12();
		else
			newObj.setCol12(getCol12());

		if (col13Null)
			newObj.setNullCol13();
		else
			newObj.setCol13(getCol13());

		if (col14Null)
			newObj.setNullCol14();
		else
			newObj.setCol14(getCol14());

		if (col15Null)
			newObj.setNullCol15();
		else
			newObj.setCol15(getCol15());

		if (col16Null)
			newObj.setNullCol16();
		else
			newObj.setCol16(getCol16());

		if (col17Null)
			newObj.setNullCol17();
		else
			newObj.setCol17(getCol17());

		if (col18Null)
			newObj.setNullCol18();
		else
			newObj.setCol18(getCol18());

		return newObj;
	}


	/**
     * Reset the flags.
	 */
	protected void resetModifiedFlags()
	{
		idPresupCoCCHModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPafuPresupuestoHModified = false;
		fcCenModified = false;
		col1Modified = false;
		col2Modified = false;
		col3Modified = false;
		col4Modified = false;
		col5Modified = false;
		col6Modified = false;
		col7Modified = false;
		col8Modified = false;
		col9Modified = false;
		col10Modified = false;
		col11Modified = false;
		col12Modified = false;
		col13Modified = false;
		col14Modified = false;
		col15Modified = false;
		col16Modified = false;
		col17Modified = false;
		col18Modified = false;
	}


	/**
     * Set the flags.
	 */
	protected void setModifiedFlags()
	{
		idPresupCoCCHModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPafuPresupuestoHModified = true;
		fcCenModified = true;
		col1Modified = true;
		col2Modified = true;
		col3Modified = true;
		col4Modified = true;
		col5Modified = true;
		col6Modified = true;
		col7Modified = true;
		col8Modified = true;
		col9Modified = true;
		col10Modified = true;
		col11Modified = true;
		col12Modified = true;
		col13Modified = true;
		col14Modified = true;
		col15Modified = true;
		col16Modified = true;
		col17Modified = true;
		col18Modified = true;
	}


	/**
     * Using the values of the flags, insert only the columns that have been
     * modified (setter). OPTIMIST_LOCK is always inserted with the value 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Header of the query
		final StringBuffer strColumns = new StringBuffer(270);
		final StringBuffer strValues = new StringBuffer(78);

		char cFirstTime = ' ';

		if (idPresupCoCCHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRESUP_CO_C_C_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuPresupuestoHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fcCenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FC_CEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col3Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL3");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col4Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL4");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col5Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL5");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col6Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL6");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col7Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL7");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col8Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL8");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col9Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL9");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col10Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL10");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col11Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL11");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col12Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL12");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col13Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL13");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col14Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL14");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col15Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL15");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col16Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL16");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col17Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL17");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col18Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL18");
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

		final StringBuffer strSentence = new StringBuffer(
			"INSERT INTO CENOPE_PAFU_PRESUP_CO_C_CAB_H(".length() +
			strColumns.length() +
			") VALUES (".length() +
			strValues.length() +
			")".length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CO_C_CAB_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// The following declaration sets the statement of the query
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// The following line initializes the statement.
			ps = _connection.prepareStatement(strSentence.toString());

			if (idPresupCoCCHModified) {
				if (idPresupCoCCHNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, idPresupCoCCH);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idPafuPresupuestoHModified) {
				if (idPafuPresupuestoHNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, idPafuPresupuestoH);
				iIndex++;
			}
			if (fcCenModified) {
				if (fcCenNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, fcCen);
				iIndex++;
			}
			if (col1Modified) {
				if (col1Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col1);
				iIndex++;
			}
			if (col2Modified) {
				if (col2Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col2);
				iIndex++;
			}
			if (col3Modified) {
				if (col3Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col3);
				iIndex++;
			}
			if (col4Modified) {
				if (col4Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col4);
				iIndex++;
			}
			if (col5Modified) {
				if (col5Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col5);
				iIndex++;
			}
			if (col6Modified) {
				if (col6Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col6);
				iIndex++;
			}
			if (col7Modified) {
				if (col7Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col7);
				iIndex++;
			}
			if (col8Modified) {
				if (col8Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col8);
				iIndex++;
			}
			if (col9Modified) {
				if (col9Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col9);
				iIndex++;
			}
			if (col10Modified) {
				if (col10Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col10);
				iIndex++;
			}
			if (col11Modified) {
				if (col11Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col11);
				iIndex++;
			}
			if (col12Modified) {
				if (col12Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col12);
				iIndex++;
			}
			if (col13Modified) {
				if (col13Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col13);
				iIndex++;
			}
			if (col14Modified) {
				if (col14Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col14);
				iIndex++;
			}
			if (col15Modified) {
				if (col15Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col15);
				iIndex++;
			}
			if (col16Modified) {
				if (col16Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col16);
				iIndex++;
			}
			if (col17Modified) {
				if (col17Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col17);
				iIndex++;
			}
			if (col18Modified) {
				if (col18Null) ps.setNull(iIndex, Types.DOUBLE);
				else ps.setDouble(iIndex, col18);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
     * Insert all the fields, whether they have been modified or not.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// This variable declarations set the statement of the query
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// The following line initializes the statement.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idPresupCoCCHNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, idPresupCoCCH);
			iIndex++;
			if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (idPafuPresupuestoHNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, idPafuPresupuestoH);
			iIndex++;
			if (fcCenNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, fcCen);
			iIndex++;
			if (col1Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col1);
			iIndex++;
			if (col2Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col2);
			iIndex++;
			if (col3Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col3);
			iIndex++;
			if (col4Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col4);
			iIndex++;
			if (col5Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col5);
			iIndex++;
			if (col6Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col6);
			iIndex++;
			if (col7Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col7);
			iIndex++;
			if (col8Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col8);
			iIndex++;
			if (col9Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col9);
			iIndex++;
			if (col10Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col10);
			iIndex++;
			if (col11Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col11);
			iIndex++;
			if (col12Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col12);
			iIndex++;
			if (col13Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col13);
			iIndex++;
			if (col14Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col14);
			iIndex++;
			if (col15Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col15);
			iIndex++;
			if (col16Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col16);
			iIndex++;
			if (col17Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col17);
			iIndex++;
			if (col18Null) ps.setNull(iIndex, Types.DOUBLE);
			else ps.setDouble(iIndex, col18);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
     * Using the values of the flags, update only the columns that have been
     * modified (setter). If no column has been modified, the method does nothing.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Header of the query
		final StringBuffer strSet = new StringBuffer(322);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idPresupCoCCHModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_CO_C_C_H");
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
		if (idPafuPresupuestoHModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fcCenModified) {
			strSet.append(cFirstTime);
			strSet.append("FC_CEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col1Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col2Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col3Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL3");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col4Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL4");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col5Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL5");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col6Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL6");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col7Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL7");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col8Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL8");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col9Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL9");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col10Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL10");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col11Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL11");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col12Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL12");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col13Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL13");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col14Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL14");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col15Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL15");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col16Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL16");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col17Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL17");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col18Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL18");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// Assembly query
			final StringBuffer strSentence = new StringBuffer("UPDATE CENOPE_PAFU_PRESUP_CO_C_CAB_H SET ".length() + strSet.length() + " WHERE ID_PRESUP_CO_C_C_H=? AND OPTIMIST_LOCK=?".length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CO_C_CAB_H SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PRESUP_CO_C_C_H=? AND OPTIMIST_LOCK=?");

			// The following declaration sets the statement of the query
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				// The following line initializes the statement.
   			  	psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idPresupCoCCHModified) {
					if (idPresupCoCCHNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPresupCoCCH);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if (idPafuPresupuestoHModified) {
					if (idPafuPresupuestoHNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPafuPresupuestoH);
					iIndex++;
				}
				if (fcCenModified) {
					if (fcCenNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, fcCen);
					iIndex++;
				}
				if (col1Modified) {
					if (col1Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col1);
					iIndex++;
				}
				if (col2Modified) {
					if (col2Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col2);
					iIndex++;
				}
				if (col3Modified) {
					if (col3Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col3);
					iIndex++;
				}
				if (col4Modified) {
					if (col4Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col4);
					iIndex++;
				}
				if (col5Modified) {
					if (col5Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col5);
					iIndex++;
				}
				if (col6Modified) {
					if (col6Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col6);
					iIndex++;
				}
				if (col7Modified) {
					if (col7Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col7);
					iIndex++;
				}
				if (col8Modified) {
					if (col8Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col8);
					iIndex++;
				}
				if (col9Modified) {
					if (col9Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col9);
					iIndex++;
				}
				if (col10Modified) {
					if (col10Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col10);
					iIndex++;
				}
				if (col11Modified) {
					if (col11Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col11);
					iIndex++;
				}
				if (col12Modified) {
					if (col12Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col12);
					iIndex++;
				}
				if (col13Modified) {
					if (col13Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col13);
					iIndex++;
				}
				if (col14Modified) {
					if (col14Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col14);
					iIndex++;
				}
				if (col15Modified) {
					if (col15Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col15);
					iIndex++;
				}
				if (col16Modified) {
					if (col16Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col16);
					iIndex++;
				}
				if (col17Modified) {
					if (col17Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col17);
					iIndex++;
				}
				if (col18Modified) {
					if (col18Null) psUpdate.setNull(iIndex, Types.DOUBLE);
					else psUpdate.setDouble(iIndex, col18);
					iIndex++;
				}

				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idPresupCoCCH);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CO_C_CAB_H");
			}
			finally {
				if (psUpdate != null) psUpdate.close();
			}

			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}


	/**
     * Delete the record based on the primary key.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// The following declaration sets the statement of the query
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// The following line initializes the statement.
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idPresupCoCCH);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CO_C_CAB_H");
			}
		}
		finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();
		return true;
	}


	/**
     * Read the table based on the primary key.
	 */
	public static CenopePafuPresupCoCCabH read(
		Connection _connection,
		long _idPresupCoCCH) throws SQLException
	{
		CenopePafuPresupCoCCabH refCenopePafuPresupCoCCabH = new CenopePafuPresupCoCCabH();

		// The following declaration sets the statement of the query
		PreparedStatement ps = null;
		int iIndex = 1;

		// The following line initializes the statement.
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idPresupCoCCH);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopePafuPresupCoCCabH.loadResultSet(rs);
		else
			refCenopePafuPresupCoCCabH = null;
		ps.close();

		return refCenopePafuPresupCoCCabH;
	}


	/**
     * Load the result set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPresupCoCCH = _rs.getLong("ID_PRESUP_CO_C_C_H");
		idPresupCoCCHNull = _rs.wasNull();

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

		idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
		idPafuPresupuestoHNull = _rs.wasNull();

		fcCen = _rs.getString("FC_CEN");
		fcCenNull = _rs.wasNull();

		col1 = _rs.getDouble("COL1");
		col1Null = _rs.wasNull();

		col2 = _rs.getDouble("COL2");
		col2Null = _rs.wasNull();

		col3 = _rs.getDouble("COL3");
		col3Null = _rs.wasNull();

		col4 = _rs.getDouble("COL4");
		col4Null = _rs.wasNull();

		col5 = _rs.getDouble("COL5");
		col5Null = _rs.wasNull();

		col6 = _rs.getDouble("COL6");
		col6Null = _rs.wasNull();

		col7 = _rs.getDouble("COL7");
		col7Null = _rs.wasNull();

		col8 = _rs.getDouble("COL8");
		col8Null = _rs.wasNull();

		col9 = _rs.getDouble("COL9");
		col9Null = _rs.wasNull();

		col10 = _rs.getDouble("COL10");
		col10Null = _rs.wasNull();

		col11 = _rs.getDouble("COL11");
		col11Null = _rs.wasNull();

		col12 = _rs.getDouble("COL12");
		col12Null = _rs.wasNull();

		col13 = _rs.getDouble("COL13");
		col13Null = _rs.wasNull();

		col14 = _rs.getDouble("COL14");
		col14Null = _rs.wasNull();

		col15 = _rs.getDouble("COL15");
		col15Null = _rs.wasNull();

		col16 = _rs.getDouble("COL16");
		col16Null = _rs.wasNull();

		col17 = _rs.getDouble("COL17");
		col17Null = _rs.wasNull();

		col18 = _rs.getDouble("COL18");
		col18Null = _rs.wasNull();

		resetModifiedFlags();
	}


	/**
     * Return a vector with the records of a select query.
	 */
	public static Vector search(
		Connection _connection,
		String _where,
		String _sort) throws SQLException
	{
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupCoCCabHes = new Vector();

		while(ls_rs.next()) {
			CenopePafuPresupCoCCabH myCenopePafuPresupCoCCabH = new CenopePafuPresupCoCCabH();
			myCenopePafuPresupCoCCabH.loadResultSet(ls_rs);
			myCenopePafuPresupCoCCabHes.addElement(myCenopePafuPresupCoCCabH);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupCoCCabHes;
	}


	/**
     * Iterator over a select query.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection,
		String _where,
		String _sort) throws SQLException
	{
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuPresupCoCCabHes = new SQLIterator(ls_rs);
		return itCenopePafuPresupCoCCabHes;
	}


	/**
     * Counts the number of records.
	 */
	public static long countByCriteria(
		Connection _connection,
		String _where) throws SQLException
	{
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H ";
        if ((_where != null) && (_where.trim().length() > 0))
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
     * Calculates the sum of a field within a query.
	 */
	private static double sumByCriteria(
		Connection _connection,
		String _where,
		String _columnName) throws SQLException
	{
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H ";
        if ((_where != null) && (_where.trim().length() > 0))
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
     * Applies an aggregate function to a field within a query.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function) throws SQLException
	{
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CO_C_CAB_H ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
     * Calculates the maximum of a field within a query.
	 */
	public static Object maxByCriteria(
		Connection _connection,
		String _where,
		String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
     * Calculates the minimum of a field within a query.
	 */
	public static Object minByCriteria(
		Connection _connection,
		String _where,
		String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
     * This method sets a new Id from the database in the primary key.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_C_C_C_H.NEXTVAL FROM DUAL");

			if (rs.next())
				setIdPresupCoCCH(rs.getLong(1));
			rs.close();
		}
		finally {
			if (st != null) st.close();
		}
	}


	/**
     * This method sets a new Id from the database in the primary key.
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
     * Class that implements the iteration through the result set.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext()) {
				CenopePafuPresupCoCCabH myCenopePafuPresupCoCCabH = new CenopePafuPresupCoCCabH();
				myCenopePafuPresupCoCCabH.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupCoCCabH;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
