/*
 * Maps rows of table CENOPE_PAME_TERMO_INDIS to objects that hold each column's value, a null flag
 * and a modified flag. Setters mark a column as modified. insert() and update() build their SQL
 * from the modified columns only, bind the values in one fixed column order, and clear the flags
 * after a successful write. loadResultSet() fills an object from a query row and also clears the
 * flags. An OPTIMIST_LOCK counter guards every write: insert stores 1, update bumps it and needs
 * the old value in its WHERE clause, and delete also matches on it. Static methods run reads,
 * searches, counts and aggregates with WHERE and ORDER BY text from the caller, and newId() takes
 * the next key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * <p>Titre: Composant de persistencia de l'entité CenopePameTermoIndis</p>
 * <p>Description: Composant de gestion de persistence de la table:
 *    CENOPE_PAME_TERMO_INDIS</p>
 *
 */
@SuppressWarnings("deprecation")
public class CenopePameTermoIndis
{

//Requêtes SQL préparés pour des Statements préparés
	private final static String SQL_INSERT_ALL="INSERT INTO CENOPE_PAME_TERMO_INDIS(ID_PAME_TERMO_INDIS,ID_SECUENCIAL_ELEMENTOS,FECHA,ID_CAUSA,VALOR,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deleting matches both the key and the lock value held in memory, so a row changed by another
	 * write since it was read is not removed, and delete() throws instead.
	 */
	private final static String SQL_DELETE="DELETE FROM CENOPE_PAME_TERMO_INDIS WHERE ID_PAME_TERMO_INDIS=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read(); it selects every column so loadResultSet() can find each one by name.
	 */
	private final static String SQL_READ="SELECT * FROM CENOPE_PAME_TERMO_INDIS WHERE ID_PAME_TERMO_INDIS=?";

//Section d'attributs privés (variables d'acces à la base de données)
	private long idPameTermoIndis;
	/**
	 * Every column is held as three fields: the value, a Null flag that starts true because a new
	 * object has no data, and a Modified flag that decides whether insert() and update() write the
	 * column.
	 */
	private boolean idPameTermoIndisNull=true;
	private boolean idPameTermoIndisModified=false;

	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull=true;
	private boolean idSecuencialElementosModified=false;

	/**
	 * Date columns are held as java.sql.Date but bound as Timestamp on writes, so any time-of-day
	 * part reaches the database.
	 */
	private Date fecha;
	private boolean fechaNull=true;
	private boolean fechaModified=false;

	private long idCausa;
	private boolean idCausaNull=true;
	private boolean idCausaModified=false;

	/**
	 * VALOR is the only floating-point column; it is bound with setDouble, or as SQL NULL of type
	 * DOUBLE.
	 */
	private double valor;
	private boolean valorNull=true;
	private boolean valorModified=false;

	private Date createDate;
	private boolean createDateNull=true;
	private boolean createDateModified=false;

	/**
	 * UPDATE_DATE, UPDATE_PROGRAM and UPDATE_USER are written only as the caller sets them; no
	 * method here fills them.
	 */
	private Date updateDate;
	private boolean updateDateNull=true;
	private boolean updateDateModified=false;

	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;

	private String updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;

	/**
	 * Version counter for optimistic locking: insert() sets it to 1 and update() cycles it through
	 * 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

//Section d'acces, de setting, et de detection d'attributs null de valeur null

	public long getIdPameTermoIndis() {
		return idPameTermoIndis;
	}
	public void setIdPameTermoIndis(long _idPameTermoIndis) {
		idPameTermoIndis=_idPameTermoIndis;
		// Any setter marks the column modified, so it goes into the next insert() or update() even
		// when the value did not change.
		idPameTermoIndisModified=true;
		idPameTermoIndisNull=false;
	}
	public void setNullIdPameTermoIndis() {
		// Clearing a numeric column stores 0 as the value; the Null flag, not the value, tells
		// insert() and update() to bind SQL NULL.
		idPameTermoIndis=0;
		idPameTermoIndisModified=true;
		idPameTermoIndisNull=true;
	}
	/**
	 * Static helper that sums this column over the rows matching the WHERE text, through
	 * sumByCriteria; the result is a double even though the column is held as long.
	 */
	public static double sumIdPameTermoIndis(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_PAME_TERMO_INDIS");
	}	
	public boolean isNullIdPameTermoIndis() {
		return idPameTermoIndisNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos=_idSecuencialElementos;
		idSecuencialElementosModified=true;
		idSecuencialElementosNull=false;
	}
	public void setNullIdSecuencialElementos() {
		idSecuencialElementos=0;
		idSecuencialElementosModified=true;
		idSecuencialElementosNull=true;
	}
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
	}	
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date _fecha) {
		// Passes the argument through SQLLanguageHelper.simpleDateWithoutTime and derives the Null
		// flag from its result; setFechaExtended stores the argument unchanged.
		fecha=SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		fechaModified=true;
		fechaNull=(fecha==null);
	}
	/**
	 * Unlike setFecha, this keeps the given Date as it is; copy() uses it so the copy holds the
	 * same value.
	 */
	public void setFechaExtended(Date _fecha) {
		fecha=_fecha;
		fechaModified=true;
		fechaNull=(fecha==null);
	}
	public void setNullFecha() {
		fecha=null;
		fechaModified=true;
		fechaNull=true;
	}

	public boolean isNullFecha() {
		return fechaNull;
	}

	public long getIdCausa() {
		return idCausa;
	}
	public void setIdCausa(long _idCausa) {
		idCausa=_idCausa;
		idCausaModified=true;
		idCausaNull=false;
	}
	public void setNullIdCausa() {
		idCausa=0;
		idCausaModified=true;
		idCausaNull=true;
	}
	public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_CAUSA");
	}	
	public boolean isNullIdCausa() {
		return idCausaNull;
	}

	public double getValor() {
		return valor;
	}
	public void setValor(double _valor) {
		valor=_valor;
		valorModified=true;
		valorNull=false;
	}
	public void setNullValor() {
		valor=0;
		valorModified=true;
		valorNull=true;
	}
	public static double sumValor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"VALOR");
	}	
	public boolean isNullValor() {
		return valorNull;
	}

	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * Stores the argument as given, just like setCreateDateExtended; only FECHA and UPDATE_DATE
	 * have a setter that goes through SQLLanguageHelper.
	 */
	public void setCreateDate(Date _createDate) {
		createDate=_createDate;
		createDateModified=true;
		createDateNull=(createDate==null);
	}
	public void setCreateDateExtended(Date _createDate) {
		createDate=_createDate;
		createDateModified=true;
		createDateNull=(createDate==null);
	}
	public void setNullCreateDate() {
		createDate=null;
		createDateModified=true;
		createDateNull=true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date _updateDate) {
		updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified=true;
		updateDateNull=(updateDate==null);
	}
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate=_updateDate;
		updateDateModified=true;
		updateDateNull=(updateDate==null);
	}
	public void setNullUpdateDate() {
		updateDate=null;
		updateDateModified=true;
		updateDateNull=true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public String getUpdateProgram() {
		// A Java null and the literal text "null" both come back as an empty string;
		// isNullUpdateProgram reports the stored Null flag instead.
		if (updateProgram==null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram=_updateProgram;
		updateProgramModified=true;
		// Only a Java null sets the Null flag; the text "null" is stored and written as an
		// ordinary string.
		updateProgramNull=(updateProgram==null);
	}
	public void setNullUpdateProgram() {
		updateProgram=null;
		updateProgramModified=true;
		updateProgramNull=true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	public String getUpdateUser() {
		// Same mapping as getUpdateProgram: a null or the text "null" gives an empty string.
		if (updateUser==null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		updateUser=_updateUser;
		updateUserModified=true;
		updateUserNull=(updateUser==null);
	}
	public void setNullUpdateUser() {
		updateUser=null;
		updateUserModified=true;
		updateUserNull=true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	public void setNullOptimistLock() {
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}


//Méthode de copie dans une autre instance
	public CenopePameTermoIndis copy() {
		// Builds the copy through the public setters, so every column of the new object ends up
		// marked modified and its insert() would write all of them.
		CenopePameTermoIndis newObj=new CenopePameTermoIndis();
		if (idPameTermoIndisNull) {
			newObj.setNullIdPameTermoIndis();
		} else {
			newObj.setIdPameTermoIndis(getIdPameTermoIndis());
		}
		if (idSecuencialElementosNull) {
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if (fechaNull) {
			newObj.setNullFecha();
		} else {
			// The Extended setter keeps the date as it is, whereas setFecha would pass it through
			// SQLLanguageHelper.
			newObj.setFechaExtended(getFecha());
		}
		if (idCausaNull) {
			newObj.setNullIdCausa();
		} else {
			newObj.setIdCausa(getIdCausa());
		}
		if (valorNull) {
			newObj.setNullValor();
		} else {
			newObj.setValor(getValor());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			// CREATE_DATE has no helper-based setter, so setCreateDate copies the value as it is.
			newObj.setCreateDate(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			// Goes through the getter, so a stored text "null" becomes an empty string in the
			// copy.
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}//copy

//Procédure interne de réinitialisation de flags de modification
	protected void resetModifiedFlags() {
		// Called after a successful write or a load, so the next update() writes only the columns
		// changed after that.
		idPameTermoIndisModified=false;
		idSecuencialElementosModified=false;
		fechaModified=false;
		idCausaModified=false;
		valorModified=false;
		createDateModified=false;
		updateDateModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		optimistLockModified=false;
	}
	protected void setModifiedFlags() {
		// Used by delete() so that, after the row is removed, insert() on the same object writes
		// every column again.
		idPameTermoIndisModified=true;
		idSecuencialElementosModified=true;
		fechaModified=true;
		idCausaModified=true;
		valorModified=true;
		createDateModified=true;
		updateDateModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		optimistLockModified=true;
	}

//INSERT, UPDATE, et DELETE d'un enregistrement unique.
	public boolean insert(Connection _connection) throws SQLException {
		// The column list and the placeholder list are built together; each entry starts with
		// cFirstTime, which is a space for the first column and a comma after that.
		StringBuffer strColumns=new StringBuffer(150);
		StringBuffer strValues=new StringBuffer(30);
		char cFirstTime=' ';

		// If the caller did not set CREATE_DATE, it is filled with the current time, so it is
		// always among the inserted columns.
		if (!createDateModified) {
			setCreateDate(new Date(System.currentTimeMillis()));
		}
	
		// Example: with only fecha and valor set on a new object, the columns become FECHA, VALOR,
		// CREATE_DATE and OPTIMIST_LOCK, and the values become ?,?,?,? after the leading space.
		if (idPameTermoIndisModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAME_TERMO_INDIS");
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
	
		if (fechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
	
		if (idCausaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
	
		if (valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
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
	
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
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
	
		// OPTIMIST_LOCK is appended every time; by this point cFirstTime is already a comma,
		// because CREATE_DATE was always added above.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		// 47 is the exact length of the fixed text: 36 characters for the INSERT INTO prefix with
		// its parenthesis, 10 for the VALUES part and 1 for the closing parenthesis.
		StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAME_TERMO_INDIS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			// Parameters are bound in the same order and under the same Modified tests as the
			// column list above; iIndex advances only for an included column, so the two blocks
			// must stay in step.
			ps=_connection.prepareStatement(strSentence.toString());
			if (idPameTermoIndisModified) {
				if (idPameTermoIndisNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idPameTermoIndis);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if (fechaModified) {
				if (fechaNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					// The date is bound as a Timestamp built from its milliseconds, which keeps
					// any time-of-day it carries.
					ps.setTimestamp(iIndex,new Timestamp(fecha.getTime()));
				}
				iIndex++;
			}
			if (idCausaModified) {
				if (idCausaNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idCausa);
				}
				iIndex++;
			}
			if (valorModified) {
				if (valorNull) {
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex,valor);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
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
			// The lock column always receives 1 on insert, and the field is set to match, so a
			// later update() or delete() expects 1.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		// Flags are cleared only when executeUpdate returns without an exception; after a failure
		// they stay set and a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all ten columns with the fixed SQL_INSERT_ALL statement, binding SQL NULL wherever a
	 * Null flag is set; unlike insert(), it ignores the Modified flags and does not fill
	 * CREATE_DATE.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if (idPameTermoIndisNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idPameTermoIndis);
			}
			iIndex++;
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSecuencialElementos);
			}
			iIndex++;
			if (fechaNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(fecha.getTime()));
			}
			iIndex++;
			if (idCausaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idCausa);
			}
			iIndex++;
			if (valorNull) {
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex,valor);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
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
			// Same lock handling as insert(): the tenth parameter is 1 and the field follows it.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet=new StringBuffer(170);
		char cFirstTime=' ';
		// Tracks whether any data column was modified; if none was, no statement runs and the
		// method still returns true, leaving the lock and the flags unchanged.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;

		if (idPameTermoIndisModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAME_TERMO_INDIS");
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

		if (fechaModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if (idCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if (valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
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

		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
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

		// The lock is always the last assignment in the SET list, but on its own it does not make
		// hasColumnToUpdate true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 83 is the exact fixed text: 35 characters for the UPDATE ... SET prefix plus 48 for
			// the WHERE clause.
			StringBuffer strSentence=new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_PAME_TERMO_INDIS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAME_TERMO_INDIS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if (idPameTermoIndisModified) {
					if (idPameTermoIndisNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idPameTermoIndis);
					}
					iIndex++;
				}
		
				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSecuencialElementos);
					}
					iIndex++;
				}
		
				if (fechaModified) {
					if (fechaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new Timestamp(fecha.getTime()));
					}
					iIndex++;
				}
		
				if (idCausaModified) {
					if (idCausaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idCausa);
					}
					iIndex++;
				}
		
				if (valorModified) {
					if (valorNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex,valor);
					}
					iIndex++;
				}
		
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
		
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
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
				// The counter wraps: a lock of 5 becomes 6, and a lock of 99 becomes 1.
				if (optimistLock<99) {
					lNextOptimistLock=optimistLock+1;
				} else {
					lNextOptimistLock=1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the id field as it is now, the same value written by any
				// SET of ID_PAME_TERMO_INDIS, together with the lock value from before this call.
				psUpdate.setLong(iIndex,idPameTermoIndis);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);

				// Zero rows means no row had this key with this lock value, for example when
				// another write has already bumped the lock; the exception leaves the lock and the
				// flags in memory unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_TERMO_INDIS");
				}
			} finally {
				if (psUpdate!=null) {
					psUpdate.close();
				}
			}
			// Only after a successful update does the object take the new lock value, so it stays
			// equal to what the row now holds.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by key and lock; as in update(), zero affected rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPameTermoIndis);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			if (ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_TERMO_INDIS");
			}
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		// Field values are kept and all columns are marked modified, so the object can be inserted
		// again as it stands.
		setModifiedFlags();
		return true;
	}
//Méthodes de lecture et chargement de valeurs (static)
/**
 * read
 *
 * @param _connection Connection
 * @param _idPameTermoIndis long
 * @return CenopePameTermoIndis
 * @throws SQLException
 */
	public static CenopePameTermoIndis read(Connection _connection, long _idPameTermoIndis) throws SQLException {
		CenopePameTermoIndis refCenopePameTermoIndis=new CenopePameTermoIndis();
		PreparedStatement ps=null;
		int iIndex=1;

		// Returns null when no row has the key; otherwise the object comes back with clean
		// Modified flags from loadResultSet.
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPameTermoIndis);
		iIndex++;

		ResultSet rs=ps.executeQuery();
		if (rs.next()) {
			refCenopePameTermoIndis.loadResultSet(rs);
		} else{
			refCenopePameTermoIndis=null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopePameTermoIndis;
	}

/**
 * loadResultSet
 *
 * @param _rs ResultSet
 * @throws SQLException
 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed by wasNull, which reports on the last column read; for dates the
		// column is read twice, so wasNull still refers to that same column.
		idPameTermoIndis=_rs.getLong("ID_PAME_TERMO_INDIS");
		idPameTermoIndisNull=_rs.wasNull();
		idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull=_rs.wasNull();
		if (_rs.getDate("FECHA")!= null) {
			// A new java.sql.Date is built from the milliseconds of the driver's value, so the
			// object holds its own instance.
			fecha=new Date(_rs.getDate("FECHA").getTime());
		} else {
			fecha=null;
		}
		fechaNull=_rs.wasNull();
		idCausa=_rs.getLong("ID_CAUSA");
		idCausaNull=_rs.wasNull();
		valor=_rs.getDouble("VALOR");
		valorNull=_rs.wasNull();
		if (_rs.getDate("CREATE_DATE")!= null) {
			createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate=null;
		}
		createDateNull=_rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!= null) {
			updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate=null;
		}
		updateDateNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		// A freshly loaded object has no pending changes, so update() writes only what is set
		// afterwards.
		resetModifiedFlags();
	}

//Méthode static de récupération de Vector basée sur un where
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The WHERE and ORDER BY texts are appended verbatim when they are non-null and not blank;
		// for example, where "ID_CAUSA=3" and sort "FECHA" give SELECT * FROM
		// CENOPE_PAME_TERMO_INDIS WHERE ID_CAUSA=3  ORDER BY FECHA.
		String query = "SELECT * FROM CENOPE_PAME_TERMO_INDIS ";
		if (_where!=null) {
			if (_where.trim().length()>0) {
				query+="WHERE "+_where+" ";
			}
		}
		if (_sort!=null) {
			if (_sort.trim().length()>0) {
				query+=" ORDER BY "+_sort+" ";
			}
		}
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
		// All rows are loaded into the Vector before it is returned; an empty result gives an
		// empty Vector, not null.
		Vector myCenopePameTermoIndises=new Vector();
		while (ls_rs.next()) {
			CenopePameTermoIndis myCenopePameTermoIndis=new CenopePameTermoIndis();
			myCenopePameTermoIndis.loadResultSet(ls_rs);
			myCenopePameTermoIndises.addElement(myCenopePameTermoIndis);
		}
		ls_rs.close();
        myStatement.close();
        return myCenopePameTermoIndises;
	}
/**
 * searchIterator
 *
 * @param _connection Connection
 * @param _where String
 * @param _sort String
 * @return ISQLIterator
 * @throws SQLException
 */

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the query the same way as search(), but SQLIterator turns rows into objects one
		// at a time.
		String query = "SELECT * FROM CENOPE_PAME_TERMO_INDIS ";
		if (_where!=null) {
			if (_where.trim().length()>0) {
				query+="WHERE "+_where+" ";
			}
		}
		if (_sort!=null) {
			if (_sort.trim().length()>0) {
				query+=" ORDER BY "+_sort+" ";
			}
		}
        // The statement and the result set stay open after this returns; the caller must call
        // close() on the iterator, which closes both.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePameTermoIndises=new SQLIterator(ls_rs);
        return itCenopePameTermoIndises;
	}

	/**
	 * Counts the rows matching the WHERE text, or the whole table when the text is null or blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAME_TERMO_INDIS ";
		if (_where!=null) {
			if (_where.trim().length()>0) {
				query+="WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next() is not checked.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Private helper behind the public sum methods; the column name is spliced into the SQL as
	 * given.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAME_TERMO_INDIS ";
		if (_where!=null) {
			if (_where.trim().length()>0) {
				query+="WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 when SUM is NULL, which happens when no row matches.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Runs one aggregate, named by the caller, over one column; maxByCriteria and minByCriteria
	 * pass MAX and MIN.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAME_TERMO_INDIS ";
		if (_where!=null) {
			if (_where.trim().length()>0) {
				query+="WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next())
		{
			// A BigDecimal result becomes a Double and a Timestamp result becomes a java.sql.Date;
			// other types are returned as the driver gives them, and SQL NULL or no row yields
			// null.
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result= new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result= new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where,_columnName,"MIN");
	}
//methode de generation d'un nouvel id à travers sequence de la base de donnees.
public void newId(Connection _connection) throws SQLException {
		ResultSet rs=null;
		Statement st=null;
		try {
			// Takes the next value of sequence CENOPE_SEQ_PAME_TERMO_INDIS and stores it as the
			// key through the setter, so insert() will include it; if no row comes back, the key
			// is left as it was.
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_PAME_TERMO_INDIS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPameTermoIndis(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st!=null) {
				st.close();
			}
		}
	}
	public void newId() throws SQLException {
		// Convenience form that borrows a connection from the shared Pool and returns it in
		// finally, even when the sequence query fails.
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try {
			conn=refPool.getConnection();
			newId(conn);
		} finally {
			if (conn!=null) {
				refPool.freeConnection(conn);
			}
		}
	}

/**
 * Classe interna SQLIterator
 *
 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Holds the open result set, positioned on the row that the next call to next() will load.
		 */
		ResultSet rs;
		/**
		 * Holds the result of the latest rs.next(); the constructor reads one row ahead so
		 * hasNext() can answer without touching the database.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			ne=rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePameTermoIndis myCenopePameTermoIndis=new CenopePameTermoIndis();
				myCenopePameTermoIndis.loadResultSet(rs);
				// Advances after loading, which keeps the one-row look-ahead; once it is false, a
				// further next() throws NoSuchElementException.
				ne=rs.next();
				return myCenopePameTermoIndis;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, then closed as well, which
			// releases what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
