package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIninInformes
{
	/** Flag to mark columns whose value is NULL */
	private byte __flagsNul = (byte) (
		0xFF); // Set all the flags to 1


	/** Flag to mark columns modified by the user */
	private byte __flagsMod = (byte) (
		0x00); // Set all the flags to 0

	/**
	Property idIninInformes, primary key column ID_ININ_INFORMES in table CENOPE_ININ_INFORMES.
	*/ private long idIninInformes;


	/**
	Property codUsuarioAct, column COD_USUARIO_ACT in table CENOPE_ININ_INFORMES.
	*/ private String codUsuarioAct;


	/**
	Property fecHorAct, column FEC_HOR_ACT in table CENOPE_ININ_INFORMES.
	*/ private Date fecHorAct;


	/**
	Property optimistLock, optimistic lock column OPTIMIST_LOCK in table CENOPE_ININ_INFORMES.
	*/ private long optimistLock;


	/**
	Property idIncidencia, column ID_INCIDENCIA in table CENOPE_ININ_INFORMES.
	*/ private long idIncidencia;


	/**
	Property idIninTiposInforme, column ID_ININ_TIPOS_INFORME in table CENOPE_ININ_INFORMES.
	*/ private long idIninTiposInforme;


	/**
	Property indActualizado, column IND_ACTUALIZADO in table CENOPE_ININ_INFORMES.
	*/ private boolean indActualizado;


	/**
	* Returns the value of the property idIninInformes.
	* @return The value of column ID_ININ_INFORMES.
	*/
	public long getIdIninInformes()
	{
		return idIninInformes;
	}


	/**
	* Sets the value of the property idIninInformes.
	* @param _idIninInformes The new value of column ID_ININ_INFORMES.
	*/
	public void setIdIninInformes(long _idIninInformes)
	{
		idIninInformes  = _idIninInformes;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000001L);
		__flagsNul &= (0xFFFFFFFE);
	}


	/**
	* Sets the property idIninInformes to NULL.
	*/
	public void setNullIdIninInformes()
	{
		/* Set the value of the property to a default value */
		idIninInformes  = 0;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000001L);
		__flagsNul |= (0x00000001L);
	}


	/**
	Sum of all the elements of column ID_ININ_INFORMES in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The sum all the elements of the column.
	*/
	public static double sumIdIninInformes(Connection _connection, String _where)
	throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ININ_INFORMES");
	}


	/*
	* Question to know if the property idIninInformes has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullIdIninInformes()
	{
		return ((__flagsNul & (0x00000001L)) != 0);
	}


	/**
	* Returns the value of the property codUsuarioAct.
	* @return The value of column COD_USUARIO_ACT; an empty string if it is null or "null".
	*/
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) 	return  "";
		return codUsuarioAct;
	}


	/**
	* Sets the value of the property codUsuarioAct.
	* @param _codUsuarioAct The new value of column COD_USUARIO_ACT; can be null.
	*/
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct  = _codUsuarioAct;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000002L);
		__flagsNul = (byte) (__flagsNul & (0xFFFFFFFD) | (codUsuarioAct  == null ?        0x00000002L : 0L)) ;
	}


	/**
	* Sets the property codUsuarioAct to NULL.
	*/
	public void setNullCodUsuarioAct()
	{
		/* Set the value of the property to a default value */
		codUsuarioAct  = null;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000002L);
		__flagsNul |= (0x00000002L);
	}


	/*
	* Question to know if the property codUsuarioAct has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullCodUsuarioAct()
	{
		return ((__flagsNul & (0x00000002L)) != 0);
	}


	/**
	* Returns the value of the property fecHorAct.
	* @return The value of column FEC_HOR_ACT; can be null.
	*/
	public Date getFecHorAct()
	{
		return fecHorAct;
	}


	/**
	* Sets the value of the property fecHorAct, dropping the time part.
	* @param _fecHorAct The new value of column FEC_HOR_ACT; can be null.
	*/
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct  = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000004L);
		__flagsNul = (byte) (__flagsNul & (0xFFFFFFFB) | (fecHorAct  == null ?        0x00000004L : 0L)) ;
	}


	/**
	* Sets the value of the property fecHorAct with extended dates.
	* @param _fecHorAct The new value of column FEC_HOR_ACT; can be null.
	*/
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct  = _fecHorAct;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000004L);
		__flagsNul = (byte) (__flagsNul & (0xFFFFFFFB) | (fecHorAct  == null ?        0x00000004L : 0L)) ;
	}


	/**
	* Sets the property fecHorAct to NULL.
	*/
	public void setNullFecHorAct()
	{
		/* Set the value of the property to a default value */
		fecHorAct  = null;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000004L);
		__flagsNul |= (0x00000004L);
	}


	/*
	* Question to know if the property fecHorAct has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullFecHorAct()
	{
		return ((__flagsNul & (0x00000004L)) != 0);
	}


	/**
	* Returns the value of the property optimistLock.
	* @return The value of column OPTIMIST_LOCK.
	*/
	public long getOptimistLock()
	{
		return optimistLock;
	}


	/**
	* Sets the value of the property optimistLock.
	* @param _optimistLock The new value of column OPTIMIST_LOCK.
	*/
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock  = _optimistLock;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000008L);
		__flagsNul &= (0xFFFFFFF7);
	}


	/**
	* Sets the property optimistLock to NULL.
	*/
	public void setNullOptimistLock()
	{
		/* Set the value of the property to a default value */
		optimistLock  = 0;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000008L);
		__flagsNul |= (0x00000008L);
	}


	/**
	Sum of all the elements of column OPTIMIST_LOCK in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The sum all the elements of the column.
	*/
	public static double sumOptimistLock(Connection _connection, String _where)
	throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	/*
	* Question to know if the property optimistLock has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullOptimistLock()
	{
		return ((__flagsNul & (0x00000008L)) != 0);
	}


	/**
	* Returns the value of the property idIncidencia.
	* @return The value of column ID_INCIDENCIA.
	*/
	public long getIdIncidencia()
	{
		return idIncidencia;
	}


	/**
	* Sets the value of the property idIncidencia.
	* @param _idIncidencia The new value of column ID_INCIDENCIA.
	*/
	public void setIdIncidencia(long _idIncidencia)
	{
		idIncidencia  = _idIncidencia;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000010L);
		__flagsNul &= (0xFFFFFFEF);
	}


	/**
	* Sets the property idIncidencia to NULL.
	*/
	public void setNullIdIncidencia()
	{
		/* Set the value of the property to a default value */
		idIncidencia  = 0;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000010L);
		__flagsNul |= (0x00000010L);
	}


	/**
	Sum of all the elements of column ID_INCIDENCIA in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The sum all the elements of the column.
	*/
	public static double sumIdIncidencia(Connection _connection, String _where)
	throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
	}


	/*
	* Question to know if the property idIncidencia has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullIdIncidencia()
	{
		return ((__flagsNul & (0x00000010L)) != 0);
	}


	/**
	* Returns the value of the property idIninTiposInforme.
	* @return The value of column ID_ININ_TIPOS_INFORME.
	*/
	public long getIdIninTiposInforme()
	{
		return idIninTiposInforme;
	}


	/**
	* Sets the value of the property idIninTiposInforme.
	* @param _idIninTiposInforme The new value of column ID_ININ_TIPOS_INFORME.
	*/
	public void setIdIninTiposInforme(long _idIninTiposInforme)
	{
		idIninTiposInforme  = _idIninTiposInforme;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000020L);
		__flagsNul &= (0xFFFFFFDF);
	}


	/**
	* Sets the property idIninTiposInforme to NULL.
	*/
	public void setNullIdIninTiposInforme()
	{
		/* Set the value of the property to a default value */
		idIninTiposInforme  = 0;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000020L);
		__flagsNul |= (0x00000020L);
	}


	/**
	Sum of all the elements of column ID_ININ_TIPOS_INFORME in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The sum all the elements of the column.
	*/
	public static double sumIdIninTiposInforme(Connection _connection, String _where)
	throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ININ_TIPOS_INFORME");
	}


	/*
	* Question to know if the property idIninTiposInforme has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullIdIninTiposInforme()
	{
		return ((__flagsNul & (0x00000020L)) != 0);
	}


	/**
	* Returns the value of the property indActualizado.
	* @return The value of column IND_ACTUALIZADO.
	*/
	public boolean getIndActualizado()
	{
		return indActualizado;
	}


	/**
	* Sets the value of the property indActualizado.
	* @param _indActualizado The new value of column IND_ACTUALIZADO.
	*/
	public void setIndActualizado(boolean _indActualizado)
	{
		indActualizado  = _indActualizado;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000040L);
		__flagsNul &= (0xFFFFFFBF);
	}


	/**
	* Sets the property indActualizado to NULL.
	*/
	public void setNullIndActualizado()
	{
		/* Set the value of the property to a default value */
		indActualizado  = false;


		/* Set the modified and NULL flags */
		__flagsMod |= (0x00000040L);
		__flagsNul |= (0x00000040L);
	}


	/**
	Sum of all the elements of column IND_ACTUALIZADO in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The sum all the elements of the column.
	*/
	public static double sumIndActualizado(Connection _connection, String _where)
	throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_ACTUALIZADO");
	}


	/*
	* Question to know if the property indActualizado has null value.
	* @return True if the property has null value; false if not.
	*/
	public boolean isNullIndActualizado()
	{
		return ((__flagsNul & (0x00000040L)) != 0);
	}


	/**
	* Returns a copy of the current object.
	* To perform the copy it uses the get method to create a new object.
	* As a result the modified flags of the copy will all hold the value 1
	* even if the properties of the original object does not.
	* @return A copy of the current object.
	*/
	public CenopeIninInformes copy()
	{
		CenopeIninInformes newObj = new CenopeIninInformes();
		if ((__flagsNul & (0x00000001L)) != 0) {
			newObj.setNullIdIninInformes();
		} else { newObj.setIdIninInformes(getIdIninInformes()); }
		if ((__flagsNul & (0x00000002L)) != 0) {
			newObj.setNullCodUsuarioAct();
		} else { newObj.setCodUsuarioAct(getCodUsuarioAct()); }
		if ((__flagsNul & (0x00000004L)) != 0) {
			newObj.setNullFecHorAct();
		} else { newObj.setFecHorActExtended(getFecHorAct()); }
		if ((__flagsNul & (0x00000008L)) != 0) {
			newObj.setNullOptimistLock();
		} else { newObj.setOptimistLock(getOptimistLock()); }
		if ((__flagsNul & (0x00000010L)) != 0) {
			newObj.setNullIdIncidencia();
		} else { newObj.setIdIncidencia(getIdIncidencia()); }
		if ((__flagsNul & (0x00000020L)) != 0) {
			newObj.setNullIdIninTiposInforme();
		} else { newObj.setIdIninTiposInforme(getIdIninTiposInforme()); }
		if ((__flagsNul & (0x00000040L)) != 0) {
			newObj.setNullIndActualizado();
		} else { newObj.setIndActualizado(getIndActualizado()); }
		return newObj;
	}


	/**
	* Resets all the modified flags.
	* This flags is automatically set when a property value is modified.
	*/
	protected void resetModifiedFlags()
	{
		__flagsMod &= (0xFFFFFFFE);
		__flagsMod &= (0xFFFFFFFD);
		__flagsMod &= (0xFFFFFFFB);
		__flagsMod &= (0xFFFFFFF7);
		__flagsMod &= (0xFFFFFFEF);
		__flagsMod &= (0xFFFFFFDF);
		__flagsMod &= (0xFFFFFFBF);
	}


	/**
	* Sets all the modified flags.
	* This flags is automatically set when a property value is modified.
	*/
	protected void setModifiedFlags()
	{
		__flagsMod |= (0x00000001L);
		__flagsMod |= (0x00000002L);
		__flagsMod |= (0x00000004L);
		__flagsMod |= (0x00000008L);
		__flagsMod |= (0x00000010L);
		__flagsMod |= (0x00000020L);
		__flagsMod |= (0x00000040L);
	}


	/*
	Insert a new record in table CENOPE_ININ_INFORMES using all the modified columns.
	@param The connection to be used.
	@return True once the record is inserted.
	@exception Throws SQLException.
	*/
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(5 * 25);
		StringBuffer strValues  = new StringBuffer(7 * 3);
		PreparedStatement ps;
		int iIndex;
		char cFirstTime  = ' ';


		/* Construct the string with all the columns that can be inserted */
		if ((__flagsMod & (0x00000001L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_ININ_INFORMES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (0x00000002L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (0x00000004L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (0x00000010L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INCIDENCIA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (0x00000020L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_ININ_TIPOS_INFORME");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (0x00000040L)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_ACTUALIZADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}


		/* Add the optimist lock column */
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';


		/* Construct the SQL sentence */
		StringBuffer strSentence = new StringBuffer(33 + 11 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_INFORMES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		ps = null;
		iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & (0x00000001L)) != 0) {
				if ((__flagsNul & (0x00000001L)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIninInformes);
				}
				iIndex++;
			}
			if ((__flagsMod & (0x00000002L)) != 0) {
				if ((__flagsNul & (0x00000002L)) != 0) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if ((__flagsMod & (0x00000004L)) != 0) {
				if ((__flagsNul & (0x00000004L)) != 0) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & (0x00000010L)) != 0) {
				if ((__flagsNul & (0x00000010L)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIncidencia);
				}
				iIndex++;
			}
			if ((__flagsMod & (0x00000020L)) != 0) {
				if ((__flagsNul & (0x00000020L)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIninTiposInforme);
				}
				iIndex++;
			}
			if ((__flagsMod & (0x00000040L)) != 0) {
				if ((__flagsNul & (0x00000040L)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (indActualizado == true) 	{
						ps.setInt(iIndex, 1);
					} else 	{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)	ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	/*
	* Insert a new record in table CENOPE_ININ_INFORMES with all the columns (including NULL columns).
	* @param The connection to be used.
	* @return True once the record is inserted.
	* @exception Throws SQLException.
	*/
	public boolean insertAll(Connection _connection) throws SQLException
	{
		/* Construct the SQL sentence */
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (( __flagsNul & (0x00000001L) ) != 0 ) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIninInformes);
			}
			iIndex++;
			if (( __flagsNul & (0x00000002L) ) != 0 ) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (( __flagsNul & (0x00000004L) ) != 0 ) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (( __flagsNul & (0x00000010L) ) != 0 ) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIncidencia);
			}
			iIndex++;
			if (( __flagsNul & (0x00000020L) ) != 0 ) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIninTiposInforme);
			}
			iIndex++;
			if (( __flagsNul & (0x00000040L) ) != 0 ) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indActualizado ? 1 : 0);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	/*
	* Update the record in table CENOPE_ININ_INFORMES using all the modified columns.
	* @param The connection to be used.
	* @return Always true; nothing is written when no column was modified.
	* @exception Throws SQLException.
	* @exception Throws GcgcCorruptedRegisterException if no row matches the key and optimist lock.
	*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer (139);
		PreparedStatement psUpdate;
		int iIndex;
		long lNextOptimistLock;
		boolean hasColumnToUpdate;
		// Construct the string to insert the modified column values
		char cFirstTime  = ' ';
		hasColumnToUpdate = false;
		lNextOptimistLock = 1;
		if ((__flagsMod & (0x00000001L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_INFORMES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (0x00000002L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (0x00000004L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (0x00000010L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (0x00000020L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_TIPOS_INFORME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (0x00000040L)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_ACTUALIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		/* Add the optimist lock column */
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// Construct the sentence SQL UPDATE
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_INFORMES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ININ_INFORMES=? AND OPTIMIST_LOCK=?"); 
			psUpdate = null; 
			iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & (0x00000001L)) != 0) {
					if ((__flagsNul & (0x00000001L)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIninInformes);
					}
					iIndex++;
				}
				if ((__flagsMod & (0x00000002L)) != 0) {
					if ((__flagsNul & (0x00000002L)) != 0) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if ((__flagsMod & (0x00000004L)) != 0) {
					if ((__flagsNul & (0x00000004L)) != 0) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & (0x00000010L)) != 0) {
					if ((__flagsNul & (0x00000010L)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIncidencia);
					}
					iIndex++;
				}
				if ((__flagsMod & (0x00000020L)) != 0) {
					if ((__flagsNul & (0x00000020L)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIninTiposInforme);
					}
					iIndex++;
				}
				if ((__flagsMod & (0x00000040L)) != 0) {
					if ((__flagsNul & (0x00000040L)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (indActualizado == true )			{
							psUpdate.setInt(iIndex, 1);
						} else 			{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				// The optimist lock cycles from 1 to 99
				if (optimistLock < (long)99) { 
					lNextOptimistLock = optimistLock + (long)1; 
				} else { 
					lNextOptimistLock = (long)1; 
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIninInformes); 
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock); 
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INFORMES");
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


	/*
	* Delete the record in table CENOPE_ININ_INFORMES.
	* @param The connection to be used.
	* @return True once the record is deleted.
	* @exception Throws SQLException.
	* @exception Throws GcgcCorruptedRegisterException if no row matches the key and optimist lock.
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIninInformes); iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INFORMES");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}


		/* Mark all the properties as modified, so a later insert writes every column. */
		setModifiedFlags();
		return true;
	}


	/*
	* Read the record with the corresponding PK columns.
	* @param The connection to be used.
	* @param Primary key value ID_ININ_INFORMES.
	* @return The record that matches the column values passed in; null if no such record exists.
	* @exception Throws SQLException.
	*/
	public static CenopeIninInformes read(Connection _connection,
	long _idIninInformes)
	throws SQLException
	{
		CenopeIninInformes refCenopeIninInformes = new CenopeIninInformes();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIninInformes); iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIninInformes.loadResultSet(rs);
		} else {
			refCenopeIninInformes = null;
		}
		ps.close();
		return refCenopeIninInformes;
	}


	/*
	* Read the current record and set the corresponding object properties.
	* @param The result set positioned on the record to be read.
	* @exception Throws SQLException.
	*/
	public void loadResultSet(ResultSet _rs)
	throws SQLException
	{ idIninInformes = _rs . getLong ( "ID_ININ_INFORMES" ) ; __flagsNul = ( byte ) ( _rs . wasNull () ? ( __flagsNul | 	0x00000001L ) : __flagsNul & 0xFFFFFFFE ); codUsuarioAct = _rs . getString ( 
	"COD_USUARIO_ACT" ) ; __flagsNul = ( byte ) ( _rs . wasNull () ? ( __flagsNul | 	0x00000002L ) : __flagsNul & 0xFFFFFFFD ); 	if ( _rs . getDate ( "FEC_HOR_ACT" ) 	!= null ) { fecHorAct = 	new Date ( _rs . getDate ( 	"FEC_HOR_ACT" ) . getTime () ); 	} else 	{ fecHorAct = null; 	} __flagsNul = 	( byte ) ( _rs . wasNull () ? ( __flagsNul | 
	0x00000004L ) : __flagsNul & 0xFFFFFFFB ); optimistLock = _rs . getLong ( "OPTIMIST_LOCK" ) ; __flagsNul = ( byte ) ( _rs .
	wasNull () ? ( __flagsNul | 	0x00000008L ) : __flagsNul & 0xFFFFFFF7 ); idIncidencia = _rs . getLong (
	"ID_INCIDENCIA" ) ; __flagsNul = ( byte ) ( _rs . wasNull ()
	? ( __flagsNul | 0x00000010L ) : __flagsNul & 0xFFFFFFEF ); idIninTiposInforme = _rs . getLong ( "ID_ININ_TIPOS_INFORME"
	) ; __flagsNul = ( byte ) ( _rs . wasNull () ? ( __flagsNul | 	0x00000020L ) : __flagsNul
	& 0xFFFFFFDF ); indActualizado = _rs . getBoolean ( "IND_ACTUALIZADO" ) ; __flagsNul = ( byte ) ( _rs . wasNull ()
	? ( __flagsNul | 0x00000040L ) : __flagsNul & 0xFFFFFFBF ); resetModifiedFlags (); }


	/*
	* Look all the record that satifies a condition.
	* @param The connection to be used.
	* @param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	* @param The columns that will form the ORDER BY predicate, for example <i>"MiColumna ASC,MiOtraColumna DESC"</i>.
	* @return A vector with the records found.
	* @exception Throws SQLException.
	*/
	public static Vector search(Connection _connection, String _where, String _sort)
	throws SQLException
	{
		// Construct query string
		String query = "SELECT * FROM CENOPE_ININ_INFORMES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}


		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninInformeses = new Vector();
		while (ls_rs.next()) {
			CenopeIninInformes myCenopeIninInformes = new CenopeIninInformes();
			myCenopeIninInformes.loadResultSet(ls_rs);
			myCenopeIninInformeses.addElement(myCenopeIninInformes);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninInformeses;
	}


	/*
	Look all the record that satifies a condition using an iterator for the resultset.
	IMPORTANT: The Statement and the ResultSet remain open until ISQLIterator.close() is
	invoked.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@param The columns that will form the ORDER BY predicate, for example <i>"MiColumna ASC,MiOtraColumna DESC"</i>.
	@return An iterator over the records found.
	@exception Throws SQLException.
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
	throws SQLException {


	// Construct query string
	String query = "SELECT * FROM CENOPE_ININ_INFORMES "; 


	if (_where != null && _where.trim().length() > 0) 		query += "WHERE " + _where + " ";


	if (_sort != null && _sort.trim().length() > 0) 		query += " ORDER BY " + _sort + " ";


	// Execute the query
	Statement myStatement = _connection.createStatement();


	ResultSet ls_rs = myStatement.executeQuery(query);


	ISQLIterator itCenopeIninInformeses = new SQLIterator(ls_rs);


	return itCenopeIninInformeses;
} 


	/*
	Number of records in table CENOPE_ININ_INFORMES with a condition.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@return The number of records that satifies the condition.
	@exception Throws SQLException.
	*/
	public static long countByCriteria(Connection _connection, String _where)
	throws SQLException
	{
		// Construct query string
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_INFORMES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}


		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}


	/*
	Sum all the elements of a column in table CENOPE_ININ_INFORMES with a condition.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@param The column that will be used in the summatory.
	@return The sum of the column for the conditions specified.
	@exception Throws SQLException.
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		// Construct query string
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_INFORMES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}


		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	/*
	Get the value calculated by a function applied to all the records in table CENOPE_ININ_INFORMES with a condition.
	@param The connection to be used.
	@param The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	@param The column that will be used by the function.
	@param The function identification.
	@exception Throws SQLException.
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws SQLException
	{
		// Construct query string
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_INFORMES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}


		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");


			// Convert BigDecimal results to Double and Timestamp results to Date
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue()); 
			}
			else	if (obj_result instanceof java.sql.Timestamp) 		{
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
	 * Finds the highest value of a given column, 
	 * For example:
	 * <pre>
	 * Connection conn = ....
	 * 
	 * Object value = CenopeIninInformes.maxByCriteria(conn, "COLUMN1 = 10", "COLUMN1");
	 * if (value instanceof Double) 
	 * {
	 * 		// Means that the column1 is Double
	 * }
	 * else if (value instanceof Date) 
	 * {
	 * 		// Means that the column1 is Date
	 * }
	 * </pre>
	 * @param _connection	The connection to be used.
	 * @param _where		The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	 * @param _columnName	The name of the column to apply the MAX function
	 * @return				The maximum value of the column
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	 * Finds the lowest value of a given column, 
	 * For example:
	 * <pre>
	 * Connection conn = ....
	 * 
	 * Object value = CenopeIninInformes.minByCriteria(conn, "COLUMN1 = 10", "COLUMN1");
	 * if (value instanceof Double) 
	 * {
	 * 		// Means that the column1 is Double
	 * }
	 * else if (value instanceof Date) 
	 * {
	 * 		// Means that the column1 is Date
	 * }
	 * </pre>
	 * @param _connection	The connection to be used.
	 * @param _where		The conditions that will form the WHERE predicate, for example <i>"MiColumna = 4"</i>.
	 * @param _columnName	The name of the column to apply the MIN function
	 * @return				The minimum value of the column
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/*
	Set a new value for the primary key column, taken from sequence CENOPE_SEQ_ININ_INFORMES.
	This value will be used to insert a new record in table CENOPE_ININ_INFORMES.
	@param The connection to be used.
	@exception Throws SQLException.
	*/
	public void newId(Connection _connection)
	throws SQLException
	{
		/* Set a new primary key value */
		setIdIninInformes(
			SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_INFORMES", getClass().getName(), _connection));
	}


	/*
	Set a new value for the primary key column using a connection from the pool.
	This value will be used to insert a new record in table CENOPE_ININ_INFORMES.
	@exception Throws SQLException.
	*/
	public void newId()
	throws SQLException
	{
		// Obtain a connection from the connection pool.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try 
		{
			conn = refPool.getConnection();
			newId(conn);
		} 
		finally 
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	

	/*
	Implementation of the ISQLIterator para ResultSet
	*/
	protected static class SQLIterator
	implements ISQLIterator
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
				CenopeIninInformes myCenopeIninInformes = new CenopeIninInformes();
				myCenopeIninInformes.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIninInformes;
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


	/** SQL sentence that insert all the columns in table CENOPE_ININ_INFORMES. */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_INFORMES(ID_ININ_INFORMES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INCIDENCIA,ID_ININ_TIPOS_INFORME,IND_ACTUALIZADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";


	/** SQL sentence that deletes a record in table CENOPE_ININ_INFORMES. */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_ININ_INFORMES WHERE ID_ININ_INFORMES=? AND OPTIMIST_LOCK=?";


	/** SQL sentence that looks for a record in table CENOPE_ININ_INFORMES. */
	private final static String SQL_READ = "SELECT * FROM CENOPE_ININ_INFORMES WHERE ID_ININ_INFORMES=?";
}
