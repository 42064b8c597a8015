/*
 * Maps rows of the CENOPE_VEGE_EVENTOS table to objects. Each of the eight columns is held as a
 * value, a null flag and a modified flag. Setters mark a column modified and record whether it is
 * null. insert and update build their SQL from the modified flags, so only touched columns are
 * written, and a successful write or a load clears the flags. OPTIMIST_LOCK guards against
 * concurrent changes: inserts write 1, update and delete match the row on ID_VEGE_EVENTO plus the
 * lock held in memory, and update moves the lock through a 1..99 cycle. Static helpers search,
 * count, sum, max and min with a caller-supplied WHERE fragment, and newId takes the key from a
 * database sequence.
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
 * A newly constructed instance has every column null and unmodified, so an immediate update runs
 * no statement, and an immediate insert writes only OPTIMIST_LOCK.
 */
public class CenopeVegeEventos
{
	/**
	 * The column order here must match the order of the eight bindings in insertAll; a column
	 * added to the table has to be added in both places.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_VEGE_EVENTOS(ID_VEGE_EVENTO,ID_VEGE_VERTIDO,ID_RELA_APUNTES,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * The row is deleted only while its lock still equals the value this object holds, so a row
	 * rewritten by another caller since it was read is left in place.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_VEGE_EVENTOS WHERE ID_VEGE_EVENTO=? AND OPTIMIST_LOCK=?";
	/**
	 * SELECT * is fine here because loadResultSet reads columns by name, not by position.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_VEGE_EVENTOS WHERE ID_VEGE_EVENTO=?";

	/**
	 * Each column uses this trio: the value, a null flag that stays true until the column is set
	 * or loaded, and a modified flag that decides whether insert and update include the column.
	 */
	private long                idVegeEvento;
	private boolean             idVegeEventoNull = true;
	private boolean		    idVegeEventoModified = false;
	private long                idVegeVertido;
	private boolean             idVegeVertidoNull = true;
	private boolean		    idVegeVertidoModified = false;
	private long                idRelaApuntes;
	private boolean             idRelaApuntesNull = true;
	private boolean		    idRelaApuntesModified = false;
	private Date                createDate;
	private boolean             createDateNull = true;
	private boolean		    createDateModified = false;
	private Date                updateDate;
	private boolean             updateDateNull = true;
	private boolean		    updateDateModified = false;
	private String              updateProgram;
	private boolean             updateProgramNull = true;
	private boolean		    updateProgramModified = false;
	private String              updateUser;
	private boolean             updateUserNull = true;
	private boolean		    updateUserModified = false;
	private long                optimistLock;
	private boolean             optimistLockNull = true;
	private boolean		    optimistLockModified = false;

	public long getIdVegeEvento()
	{
		return(idVegeEvento);
	}

	/**
	 * Marks the column written and non-null, so the next insert or update binds this value.
	 */
	public void setIdVegeEvento(long _idVegeEvento)
	{
		idVegeEvento = _idVegeEvento;
		idVegeEventoModified = true;
		idVegeEventoNull = false;
	}

	/**
	 * The zero is only a placeholder; insert and update consult the null flag and bind SQL NULL.
	 */
	public void setNullIdVegeEvento()
	{
		idVegeEvento = 0L;
		idVegeEventoModified = true;
		idVegeEventoNull = true;
	}

	/**
	 * Delegates to sumByCriteria, so the result comes back as a double even though the column is
	 * integral, and _where is placed into the SQL as raw text.
	 */
	public static double sumIdVegeEvento(Connection _connection,String _where)
		throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_VEGE_EVENTO"));
	}

	public boolean isNullIdVegeEvento()
	{
		return(idVegeEventoNull);
	}

	public long getIdVegeVertido()
	{
		return(idVegeVertido);
	}

	public void setIdVegeVertido(long _idVegeVertido)
	{
		idVegeVertido = _idVegeVertido;
		idVegeVertidoModified = true;
		idVegeVertidoNull = false;
	}

	public void setNullIdVegeVertido()
	{
		idVegeVertido = 0L;
		idVegeVertidoModified = true;
		idVegeVertidoNull = true;
	}

	public static double sumIdVegeVertido(Connection _connection,String _where)
		throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_VEGE_VERTIDO"));
	}

	public boolean isNullIdVegeVertido()
	{
		return(idVegeVertidoNull);
	}

	public long getIdRelaApuntes()
	{
		return(idRelaApuntes);
	}

	public void setIdRelaApuntes(long _idRelaApuntes)
	{
		idRelaApuntes = _idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false;
	}

	public void setNullIdRelaApuntes()
	{
		idRelaApuntes = 0L;
		idRelaApuntesModified = true;
		idRelaApuntesNull = true;
	}

	public static double sumIdRelaApuntes(Connection _connection,String _where)
		throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_RELA_APUNTES"));
	}

	public boolean isNullIdRelaApuntes()
	{
		return(idRelaApuntesNull);
	}

	public Date getCreateDate()
	{
		return(createDate);
	}

	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime first, and the null flag
	 * follows the helper's result rather than the argument.
	 */
	public void setCreateDate(Date _createDate)
	{
		
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}

	/**
	 * Stores the date exactly as given, keeping any time of day; copy uses this variant so a value
	 * loaded with a time part is not passed through the helper again.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return(createDateNull);
	}

	public Date getUpdateDate()
	{
		return(updateDate);
	}

	public void setUpdateDate(Date _updateDate)
	{
		
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setUpdateDateExtended(Date _updateDate)
	{
		
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return(updateDateNull);
	}

	/**
	 * Returns "" both for a Java null and for the literal text "null", so only isNullUpdateProgram
	 * tells a real SQL NULL apart from text.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null) {
			return("");
		} else if (updateProgram.equals("null")) {
			return("");
		} else {
			return(updateProgram);
		}
	}

	/**
	 * A null argument is accepted and marks the column null, the same as setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return(updateProgramNull);
	}

	/**
	 * Same rule as getUpdateProgram: null and the text "null" both read as "".
	 */
	public String getUpdateUser()
	{
		if (updateUser == null) {
			return("");
		} else if (updateUser.equals("null")) {
			return("");
		} else {
			return(updateUser);
		}
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return(updateUserNull);
	}

	public long getOptimistLock()
	{
		return(optimistLock);
	}

	/**
	 * Sets the modified flag for symmetry only, because insert and update always write
	 * OPTIMIST_LOCK whether or not it was set.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection,String _where)
		throws SQLException
	{
		return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
	}

	public boolean isNullOptimistLock()
	{
		return(optimistLockNull);
	}

	/**
	 * Builds the copy through the public setters, and every branch calls one, so all eight columns
	 * of the copy are flagged modified and an insert of it writes them all. The strings are copied
	 * via the getters, so a stored text "null" arrives in the copy as "".
	 */
	public CenopeVegeEventos copy()
	{
		CenopeVegeEventos newObj = new CenopeVegeEventos();
		if (idVegeEventoNull) {
			newObj.setNullIdVegeEvento();
		} else {
			newObj.setIdVegeEvento(getIdVegeEvento());
		}
		if (idVegeVertidoNull) {
			newObj.setNullIdVegeVertido();
		} else {
			newObj.setIdVegeVertido(getIdVegeVertido());
		}
		if (idRelaApuntesNull) {
			newObj.setNullIdRelaApuntes();
		} else {
			newObj.setIdRelaApuntes(getIdRelaApuntes());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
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
		return(newObj);
	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so the object
	 * then counts as in step with its row.
	 */
	protected void resetModifiedFlags()
	{
		idVegeEventoModified = false;
		idVegeVertidoModified = false;
		idRelaApuntesModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes every column instead of
	 * none.
	 */
	protected void setModifiedFlags()
	{
		idVegeEventoModified = true;
		idVegeVertidoModified = true;
		idRelaApuntesModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds a column list from the modified flags and appends OPTIMIST_LOCK last, always with
	 * value 1. For example, with only idVegeEvento and createDate set, the columns become
	 * "ID_VEGE_EVENTO","CREATE_DATE","OPTIMIST_LOCK" and the values become ?,?,?. Omitted columns
	 * are left to the table's defaults.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(128);
		StringBuffer strValues = new StringBuffer(24);
		StringBuffer strSentence;
		PreparedStatement ps= null;
		// Holds a space before the first item and a comma after it, so the lists need no trimming.
		char cFirstTime = ' ';
		int iIndex = 1;

		if (idVegeEventoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_VEGE_EVENTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idVegeVertidoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_VEGE_VERTIDO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idRelaApuntesModified) {
			strColumns.append(cFirstTime).append('"').append("ID_RELA_APUNTES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// 43 is the exact length of the fixed text: "INSERT INTO CENOPE_VEGE_EVENTOS(" is 32
		// characters, ") VALUES (" is 10 and ")" is 1.
		strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_VEGE_EVENTOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Bindings must test the same flags in the same order as the column list above; iIndex
			// counts only the placeholders actually emitted.
			if (idVegeEventoModified) {
				if (idVegeEventoNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idVegeEvento);
				}
				iIndex++;
			}
			if (idVegeVertidoModified) {
				if (idVegeVertidoNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idVegeVertido);
				}
				iIndex++;
			}
			if (idRelaApuntesModified) {
				if (idRelaApuntesNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idRelaApuntes);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex,Types.DATE);
				} else {
					// Dates are bound as Timestamp so any time part reaches the database; only the
					// null case uses Types.DATE.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex,Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}
			// Every new row starts at lock 1, and the in-memory lock is set to match so a later
			// update or delete finds the row.
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only if executeUpdate did not throw; on failure the flags stay set, so a retry
		// sends the same columns.
		resetModifiedFlags();
		return(true);
	}

	/**
	 * Unlike insert, writes all eight columns regardless of the modified flags, binding SQL NULL
	 * for null ones and 1 for the lock.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idVegeEventoNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idVegeEvento);
			}
			iIndex++;
			if (idVegeVertidoNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idVegeVertido);
			}
			iIndex++;
			if (idRelaApuntesNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idRelaApuntes);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateUser);
			}
			iIndex++;
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();
		return(true);
	}

	/**
	 * The SET list comes from the modified flags, with OPTIMIST_LOCK always appended. The WHERE
	 * clause matches the in-memory id and the old lock value. When no data column is modified, no
	 * statement runs and the method still returns true.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(144);
		StringBuffer strSentence;
		char cFirstTime = ' ';
		// Only data columns set this flag, so the always-appended OPTIMIST_LOCK on its own does
		// not trigger an update.
		boolean hasColumnToUpdate = false;
		PreparedStatement psUpdate = null;
		int iIndex;
		long lNextOptimistLock = 1L;

		if (idVegeEventoModified) {
			strSet.append(cFirstTime).append("ID_VEGE_EVENTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idVegeVertidoModified) {
			strSet.append(cFirstTime).append("ID_VEGE_VERTIDO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRelaApuntesModified) {
			strSet.append(cFirstTime).append("ID_RELA_APUNTES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			// 74 is the exact length of the fixed text: "UPDATE CENOPE_VEGE_EVENTOS SET " is 31
			// characters and " WHERE ID_VEGE_EVENTO=? AND OPTIMIST_LOCK=?" is 43.
			strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_VEGE_EVENTOS SET ").append(strSet);
			strSentence.append(" WHERE ID_VEGE_EVENTO=? AND OPTIMIST_LOCK=?");
			psUpdate = null;
			iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Binding order mirrors the SET list built above; the WHERE key at the end binds
				// the current in-memory idVegeEvento.
				if (idVegeEventoModified) {
					if (idVegeEventoNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idVegeEvento);
					}
					iIndex++;
				}
				if (idVegeVertidoModified) {
					if (idVegeVertidoNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idVegeVertido);
					}
					iIndex++;
				}
				if (idRelaApuntesModified) {
					if (idRelaApuntesNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idRelaApuntes);
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateUser);
					}
					iIndex++;
				}
 				// Keeps the lock within 1..99: a lock of 5 becomes 6, and 99 wraps to 1.
 				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idVegeEvento);
				iIndex++;
				// The old lock goes in the WHERE clause, so the row matches only if nobody
				// advanced it since this object last read or wrote it.
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means the row is gone or its lock differs; the exception leaves the
				// in-memory lock and flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VEGE_EVENTOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Runs only after the row changed, keeping the object's lock equal to the stored one
			// for the next write.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);
	}

	/**
	 * Matches on id and in-memory lock; zero affected rows raises the same exception as update.
	 * After a successful delete, every column is flagged modified so the object can be inserted
	 * again whole.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idVegeEvento);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VEGE_EVENTOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		setModifiedFlags();
		return(true);
	}

	/**
	 * Returns null when no row has the id and loads only the first row otherwise; closing the
	 * statement also closes its result set under JDBC.
	 */
	public static CenopeVegeEventos read(Connection _connection,long _idVegeEvento)
		throws SQLException
	{
		CenopeVegeEventos refCenopeVegeEventos = new CenopeVegeEventos();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex,_idVegeEvento);
			iIndex++;
			rs = ps.executeQuery();
			if (rs.next()) {
				refCenopeVegeEventos.loadResultSet(rs);
			} else {
				refCenopeVegeEventos = null;
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		return(refCenopeVegeEventos);
	}

	/**
	 * Reads the current row by column name and calls wasNull immediately after each getter, since
	 * wasNull reports only the last read. The flags are cleared at the end, so a loaded object
	 * writes nothing until a setter is called.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idVegeEvento = _rs.getLong("ID_VEGE_EVENTO");
		idVegeEventoNull = _rs.wasNull();
		idVegeVertido = _rs.getLong("ID_VEGE_VERTIDO");
		idVegeVertidoNull = _rs.wasNull();
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();
		// For a non-null date, getDate is called a second time to copy the value, and the wasNull
		// check below then reflects that second read of the same column.
		if (_rs.getDate("CREATE_DATE")!= null) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!= null) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended as raw SQL text and skipped when null or blank. Every matching
	 * row is loaded into the Vector before the statement closes.
	 */
	public static Vector search(Connection _connection,String _where, String _sort)
		throws SQLException
	{
		String        query = "SELECT * FROM CENOPE_VEGE_EVENTOS ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement     myStatement = null;
		ResultSet     ls_rs       = null;
		Vector        myCenopeVegeEventoses = new Vector();
	
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenopeVegeEventos myCenopeVegeEventos = new CenopeVegeEventos();
				myCenopeVegeEventos.loadResultSet(ls_rs);
				myCenopeVegeEventoses.addElement(myCenopeVegeEventos);
			}
		} finally {
			if (ls_rs != null) {
				ls_rs.close();
			}
			if (myStatement != null) {
				myStatement.close();
			}
		}
		return(myCenopeVegeEventoses);
	}

	/**
	 * Unlike search, the statement stays open after return; the caller must call close on the
	 * iterator, which closes both the result set and the statement. On an SQLException here, only
	 * the statement is closed and the exception is rethrown.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
		throws SQLException
	{
		String        query = "SELECT * FROM CENOPE_VEGE_EVENTOS ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement     myStatement = null;
		ISQLIterator  itCenopeVegeEventoses = null;
	
		try {
			myStatement = _connection.createStatement();
			ResultSet     ls_rs = myStatement.executeQuery(query);
			itCenopeVegeEventoses = new SQLIterator(ls_rs);
		} catch (SQLException ex) {
			if (myStatement != null) {
				myStatement.close();
			}
			throw ex;
		} 
		return(itCenopeVegeEventoses);
	}

	/**
	 * COUNT(*) always yields one row, so the result of next() is not checked.
	 */
	public static long countByCriteria(Connection _connection,String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VEGE_EVENTOS ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement     myStatement = null;
		ResultSet     ls_rs       = null;
		long          ll_recordCount;
	
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		} finally {
			if (ls_rs != null) {
				ls_rs.close();
			}
			if (myStatement != null) {
				myStatement.close();
			}
		}
		return(ll_recordCount);
	}

	/**
	 * SUM over no matching rows gives SQL NULL, which getDouble turns into 0.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VEGE_EVENTOS ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement     myStatement = null;
		ResultSet     ls_rs       = null;
		double        ld_sumatory;
	
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			ld_sumatory = ls_rs.getDouble("SUMATORY");
		} finally {
			if (ls_rs != null) {
				ls_rs.close();
			}
			if (myStatement != null) {
				myStatement.close();
			}
		}
		return(ld_sumatory);
	}

	/**
	 * The function and column names are spliced in as text. BigDecimal results become Double and
	 * Timestamp results become java.sql.Date with the same milliseconds; other types pass through
	 * unchanged. The result is null when the value is SQL NULL or no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,
			String _columnName,String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VEGE_EVENTOS ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement     myStatement = null;
		ResultSet     ls_rs       = null;
		Object        obj_result  = null;
	
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			if (ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
				if (obj_result instanceof BigDecimal) {
					obj_result = new Double(((BigDecimal)obj_result).doubleValue());
				} else if (obj_result instanceof Timestamp) {
					obj_result = new Date(((Timestamp)obj_result).getTime());
				}
			}
		} finally {
			if (ls_rs != null) {
				ls_rs.close();
			}
			if (myStatement != null) {
				myStatement.close();
			}
		}
		return(obj_result);
	}

	/**
	 * Thin wrapper that runs MAX through functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
		throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName,"MAX"));
	}

	/**
	 * Thin wrapper that runs MIN through functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection,String _where,String _columnName)
		throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName,"MIN"));
	}
/**
 * Takes the next value of the sequence and stores it through setIdVegeEvento, which marks the key
 * modified for the following insert; if no row returns, the id is unchanged.
 */
public void newId(Connection _connection)
		throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try {

			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_VEGE_EVENTOS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdVegeEvento(rs.getLong(1));
			}
			// Closed inside try on the success path; if a call throws, closing the statement in
			// finally also closes this result set.
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence read and always returns it in
	 * finally, even when newId throws.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool;
		Connection conn;

		refPool = Pool.getInstance();
		conn = null;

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
	 * One-row lookahead: ne records whether rs is positioned on a row not yet handed out.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean   ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so hasNext can answer without touching the
			// result set.
			ne = rs.next();
		}

		public boolean hasNext()
			throws SQLException
		{
			return(ne);
		}

		/**
		 * Loads the current row, then advances to keep the lookahead true; calling past the end
		 * throws NoSuchElementException.
		 */
		public Object next()
			throws SQLException
		{
			if (hasNext()) {
				CenopeVegeEventos myCenopeVegeEventos = new CenopeVegeEventos();
				myCenopeVegeEventos.loadResultSet(rs);
				ne = rs.next();
				return(myCenopeVegeEventos);
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close()
			throws SQLException
		{
			// The statement is fetched before the result set closes; closing it releases the
			// statement that searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
