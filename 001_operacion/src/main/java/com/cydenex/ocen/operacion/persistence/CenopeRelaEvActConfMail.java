/*
 * Maps one row of table CENOPE_RELA_EV_ACT_CONF_MAIL to an object and holds the JDBC code that
 * reads, searches, inserts, updates and deletes such rows. Each column lives in a field with two
 * flags: one says whether the value is SQL NULL, the other whether a setter has touched it since
 * the last load or write. insert and update build their SQL from the touched columns only and bind
 * parameters in that same column order. Both clear the flags afterwards, and so does loadResultSet
 * after filling every field. OPTIMIST_LOCK works as a version counter: writes set or advance it,
 * and update and delete match it in their WHERE clause, throwing GcgcCorruptedRegisterException
 * when no row matches. Static helpers run free-form counts, sums, MAX, MIN and searches over the
 * same table, and newId draws the key from a named database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not bound to a connection: each database method takes a Connection from the
 * caller, except newId(), which borrows one from Pool. A new row usually goes newId, then setters,
 * then insert. An existing row goes read or search, then setters, then update or delete. Numeric
 * columns hold 0 while NULL, so callers must ask the matching isNull method to tell NULL from a
 * real zero.
 */
public class CenopeRelaEvActConfMail {

    /** SQL insert statement for table 'CenopeRelaEvActConfMail'. All fields */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_EV_ACT_CONF_MAIL(ID_RELA_EV_ACT_CONF_MAIL,ID_RELA_EV_ACT,ID_GRUPO_CORREO,ID_CORREO,NUM_MINUTOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ASUNTO_ANTERIORES,ASUNTO_POSTERIORES,MENSAJE_ANTERIORES,MENSAJE_POSTERIORES,ID_RELA_DATOS_PROPIOS,ID_RELA_ESTADO,ID_RELA_DATOS_COMUNES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; //NOSONAR

	/** SQL delete statement for table 'CenopeRelaEvActConfMail'. */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_RELA_EV_ACT_CONF_MAIL WHERE ID_RELA_EV_ACT_CONF_MAIL=? AND OPTIMIST_LOCK=?"; //NOSONAR

	/** SQL read statement for table 'CenopeRelaEvActConfMail'. */
	private final static String SQL_READ = "SELECT * FROM CENOPE_RELA_EV_ACT_CONF_MAIL WHERE ID_RELA_EV_ACT_CONF_MAIL=?"; //NOSONAR


	/** Field idRelaEvActConfMail. Contains the column 'ID_RELA_EV_ACT_CONF_MAIL' for table 'CenopeRelaEvActConfMail' */
	private long idRelaEvActConfMail;
	/** Internal flag. True if field is null */
	private boolean idRelaEvActConfMailNull = true;
	/** Internal flag. True if field is modified */
	private boolean idRelaEvActConfMailModified = false;

	/** Field idRelaEvAct. Contains the column 'ID_RELA_EV_ACT' for table 'CenopeRelaEvActConfMail' */
	private String idRelaEvAct;
	/** Internal flag. True if field is null */
	private boolean idRelaEvActNull = true;
	/** Internal flag. True if field is modified */
	private boolean idRelaEvActModified = false;

	/** Field idGrupoCorreo. Contains the column 'ID_GRUPO_CORREO' for table 'CenopeRelaEvActConfMail' */
	private long idGrupoCorreo;
	/** Internal flag. True if field is null */
	private boolean idGrupoCorreoNull = true;
	/** Internal flag. True if field is modified */
	private boolean idGrupoCorreoModified = false;

	/** Field idCorreo. Contains the column 'ID_CORREO' for table 'CenopeRelaEvActConfMail' */
	private long idCorreo;
	/** Internal flag. True if field is null */
	private boolean idCorreoNull = true;
	/** Internal flag. True if field is modified */
	private boolean idCorreoModified = false;

	/** Field numMinutos. Contains the column 'NUM_MINUTOS' for table 'CenopeRelaEvActConfMail' */
	private long numMinutos;
	/** Internal flag. True if field is null */
	private boolean numMinutosNull = true;
	/** Internal flag. True if field is modified */
	private boolean numMinutosModified = false;

	/** Field updateProgram. Contains the column 'UPDATE_PROGRAM' for table 'CenopeRelaEvActConfMail' */
	private String updateProgram;
	/** Internal flag. True if field is null */
	private boolean updateProgramNull = true;
	/** Internal flag. True if field is modified */
	private boolean updateProgramModified = false;

	/** Field updateUser. Contains the column 'UPDATE_USER' for table 'CenopeRelaEvActConfMail' */
	private String updateUser;
	/** Internal flag. True if field is null */
	private boolean updateUserNull = true;
	/** Internal flag. True if field is modified */
	private boolean updateUserModified = false;

	/** Field createDateTs. Contains the column 'CREATE_DATE_TS' for table 'CenopeRelaEvActConfMail' */
	private Timestamp createDateTs;
	/** Internal flag. True if field is null */
	private boolean createDateTsNull = true;
	/** Internal flag. True if field is modified */
	private boolean createDateTsModified = false;

	/** Field updateDateTs. Contains the column 'UPDATE_DATE_TS' for table 'CenopeRelaEvActConfMail' */
	private Timestamp updateDateTs;
	/** Internal flag. True if field is null */
	private boolean updateDateTsNull = true;
	/** Internal flag. True if field is modified */
	private boolean updateDateTsModified = false;

	/** Field optimistLock. Contains the column 'OPTIMIST_LOCK' for table 'CenopeRelaEvActConfMail' */
	private long optimistLock;
	/** Internal flag. True if field is null */
	private boolean optimistLockNull = true;
	/** Internal flag. True if field is modified */
	private boolean optimistLockModified = false;

	/** Field asuntoAnteriores. Contains the column 'ASUNTO_ANTERIORES' for table 'CenopeRelaEvActConfMail' */
	private String asuntoAnteriores;
	/** Internal flag. True if field is null */
	private boolean asuntoAnterioresNull = true;
	/** Internal flag. True if field is modified */
	private boolean asuntoAnterioresModified = false;

	/** Field asuntoPosteriores. Contains the column 'ASUNTO_POSTERIORES' for table 'CenopeRelaEvActConfMail' */
	private String asuntoPosteriores;
	/** Internal flag. True if field is null */
	private boolean asuntoPosterioresNull = true;
	/** Internal flag. True if field is modified */
	private boolean asuntoPosterioresModified = false;

	/** Field mensajeAnteriores. Contains the column 'MENSAJE_ANTERIORES' for table 'CenopeRelaEvActConfMail' */
	private String mensajeAnteriores;
	/** Internal flag. True if field is null */
	private boolean mensajeAnterioresNull = true;
	/** Internal flag. True if field is modified */
	private boolean mensajeAnterioresModified = false;

	/** Field mensajePosteriores. Contains the column 'MENSAJE_POSTERIORES' for table 'CenopeRelaEvActConfMail' */
	private String mensajePosteriores;
	/** Internal flag. True if field is null */
	private boolean mensajePosterioresNull = true;
	/** Internal flag. True if field is modified */
	private boolean mensajePosterioresModified = false;

	/** Field idRelaDatosPropios. Contains the column 'ID_RELA_DATOS_PROPIOS' for table 'CenopeRelaEvActConfMail' */
	private long idRelaDatosPropios;
	/** Internal flag. True if field is null */
	private boolean idRelaDatosPropiosNull = true;
	/** Internal flag. True if field is modified */
	private boolean idRelaDatosPropiosModified = false;

	/** Field idRelaEstado. Contains the column 'ID_RELA_ESTADO' for table 'CenopeRelaEvActConfMail' */
	private long idRelaEstado;
	/** Internal flag. True if field is null */
	private boolean idRelaEstadoNull = true;
	/** Internal flag. True if field is modified */
	private boolean idRelaEstadoModified = false;

	/** Field idRelaDatosComunes. Contains the column 'ID_RELA_DATOS_COMUNES' for table 'CenopeRelaEvActConfMail' */
	private long idRelaDatosComunes;
	/** Internal flag. True if field is null */
	private boolean idRelaDatosComunesNull = true;
	/** Internal flag. True if field is modified */
	private boolean idRelaDatosComunesModified = false;

	public long getIdRelaEvActConfMail() {
 		return this.idRelaEvActConfMail;
    }

    /**
     * Marks the key as set and non-null, so the next insert or update includes
     * ID_RELA_EV_ACT_CONF_MAIL. Each numeric setter below follows this pattern.
     */
    public void setIdRelaEvActConfMail(long _idRelaEvActConfMail) {
		this.idRelaEvActConfMail = _idRelaEvActConfMail;
		this.idRelaEvActConfMailModified = true;
		this.idRelaEvActConfMailNull = false;
     }

    /**
     * Stores 0 in the field and raises the null flag, so insert and update bind SQL NULL for this
     * column instead of the 0. The other setNull methods for numeric columns work the same way.
     */
    public void setNullIdRelaEvActConfMail() {
		this.idRelaEvActConfMail = 0;
		this.idRelaEvActConfMailModified = true;
		this.idRelaEvActConfMailNull = true;
	}

	/**
	 * Sums the key column over the rows chosen by _where, a raw SQL condition without the WHERE
	 * keyword; null or blank sums the whole table. Delegates to sumByCriteria, which returns 0.0
	 * when no row matches.
	 */
	public static double sumIdRelaEvActConfMail(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_RELA_EV_ACT_CONF_MAIL");
    }

	/**
	 * Reports the null flag rather than the value, since getIdRelaEvActConfMail returns 0 both for
	 * NULL and for a stored zero.
	 */
	public boolean isNullIdRelaEvActConfMail() {
    	return this.idRelaEvActConfMailNull;
	}


	/**
	 * Returns an empty string both for a null reference and for the four-letter text "null", so
	 * callers never get null here. isNullIdRelaEvAct is the only way to tell a real NULL from an
	 * empty or "null" value. The other String getters behave the same way.
	 */
	public String getIdRelaEvAct() {
 		if (this.idRelaEvAct==null) {
			return "";
		} else if (this.idRelaEvAct.equals("null")) {
			return "";
		} else return this.idRelaEvAct;
    }

    /**
     * The null flag follows the argument: passing null has the same effect as setNullIdRelaEvAct,
     * while an empty string is stored and written as a value.
     */
    public void setIdRelaEvAct(String _idRelaEvAct) {
		this.idRelaEvAct = _idRelaEvAct;
		this.idRelaEvActModified = true;
		this.idRelaEvActNull = _idRelaEvAct == null;
     }

    public void setNullIdRelaEvAct() {
		this.idRelaEvAct = null;
		this.idRelaEvActModified = true;
		this.idRelaEvActNull = true;
	}

	public boolean isNullIdRelaEvAct() {
    	return this.idRelaEvActNull;
	}


	/**
	 * Returns 0 while the column is NULL; check isNullIdGrupoCorreo first when 0 could be a real
	 * value.
	 */
	public long getIdGrupoCorreo() {
 		return this.idGrupoCorreo;
    }

    public void setIdGrupoCorreo(long _idGrupoCorreo) {
		this.idGrupoCorreo = _idGrupoCorreo;
		this.idGrupoCorreoModified = true;
		this.idGrupoCorreoNull = false;
     }

    public void setNullIdGrupoCorreo() {
		this.idGrupoCorreo = 0;
		this.idGrupoCorreoModified = true;
		this.idGrupoCorreoNull = true;
	}

	/**
	 * Same pattern as sumIdRelaEvActConfMail, over ID_GRUPO_CORREO. For example, a _where of
	 * "ID_RELA_EV_ACT = 'X'" that matches rows holding 2 and 3 returns 5.0; rows where the column
	 * is NULL are left out by SQL SUM.
	 */
	public static double sumIdGrupoCorreo(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_GRUPO_CORREO");
    }

	public boolean isNullIdGrupoCorreo() {
    	return this.idGrupoCorreoNull;
	}


	public long getIdCorreo() {
 		return this.idCorreo;
    }

    public void setIdCorreo(long _idCorreo) {
		this.idCorreo = _idCorreo;
		this.idCorreoModified = true;
		this.idCorreoNull = false;
     }

    public void setNullIdCorreo() {
		this.idCorreo = 0;
		this.idCorreoModified = true;
		this.idCorreoNull = true;
	}

	public static double sumIdCorreo(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_CORREO");
    }

	public boolean isNullIdCorreo() {
    	return this.idCorreoNull;
	}


	public long getNumMinutos() {
 		return this.numMinutos;
    }

    public void setNumMinutos(long _numMinutos) {
		this.numMinutos = _numMinutos;
		this.numMinutosModified = true;
		this.numMinutosNull = false;
     }

    public void setNullNumMinutos() {
		this.numMinutos = 0;
		this.numMinutosModified = true;
		this.numMinutosNull = true;
	}

	/**
	 * The result is a double because sumByCriteria reads it with getDouble, so a whole-minute
	 * total of 90 comes back as 90.0.
	 */
	public static double sumNumMinutos(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"NUM_MINUTOS");
    }

	public boolean isNullNumMinutos() {
    	return this.numMinutosNull;
	}


	public String getUpdateProgram() {
 		if (this.updateProgram==null) {
			return "";
		} else if (this.updateProgram.equals("null")) {
			return "";
		} else return this.updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = _updateProgram == null;
     }

    public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
    	return this.updateProgramNull;
	}


	public String getUpdateUser() {
 		if (this.updateUser==null) {
			return "";
		} else if (this.updateUser.equals("null")) {
			return "";
		} else return this.updateUser;
    }

    public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = _updateUser == null;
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
	 * Unlike the String getters, the Timestamp getters return null when the column is NULL, as
	 * stored.
	 */
	public Timestamp getCreateDateTs() {
 		return this.createDateTs;
    }

    /**
     * The Timestamp object is kept by reference, so later in-place changes to the caller's
     * instance change what the next write binds.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = _createDateTs == null;
     }

    public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
    	return this.createDateTsNull;
	}


	public Timestamp getUpdateDateTs() {
 		return this.updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = _updateDateTs == null;
     }

    public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
    	return this.updateDateTsNull;
	}


	/**
	 * Holds the version last read or written. update and delete send it in their WHERE clause, so
	 * it must equal the row's current OPTIMIST_LOCK for them to succeed.
	 */
	public long getOptimistLock() {
 		return this.optimistLock;
    }

    /**
     * Marks the lock as modified, but insert and update never look at optimistLockModified: insert
     * writes 1 and update writes the next version. Calling this before update therefore changes
     * only the value matched in the WHERE clause.
     */
    public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
     }

    public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

	public boolean isNullOptimistLock() {
    	return this.optimistLockNull;
	}


	public String getAsuntoAnteriores() {
 		if (this.asuntoAnteriores==null) {
			return "";
		} else if (this.asuntoAnteriores.equals("null")) {
			return "";
		} else return this.asuntoAnteriores;
    }

    /**
     * Only a null argument makes ASUNTO_ANTERIORES NULL; any other text, empty included, is
     * written as given.
     */
    public void setAsuntoAnteriores(String _asuntoAnteriores) {
		this.asuntoAnteriores = _asuntoAnteriores;
		this.asuntoAnterioresModified = true;
		this.asuntoAnterioresNull = _asuntoAnteriores == null;
     }

    public void setNullAsuntoAnteriores() {
		this.asuntoAnteriores = null;
		this.asuntoAnterioresModified = true;
		this.asuntoAnterioresNull = true;
	}

	public boolean isNullAsuntoAnteriores() {
    	return this.asuntoAnterioresNull;
	}


	public String getAsuntoPosteriores() {
 		if (this.asuntoPosteriores==null) {
			return "";
		} else if (this.asuntoPosteriores.equals("null")) {
			return "";
		} else return this.asuntoPosteriores;
    }

    public void setAsuntoPosteriores(String _asuntoPosteriores) {
		this.asuntoPosteriores = _asuntoPosteriores;
		this.asuntoPosterioresModified = true;
		this.asuntoPosterioresNull = _asuntoPosteriores == null;
     }

    public void setNullAsuntoPosteriores() {
		this.asuntoPosteriores = null;
		this.asuntoPosterioresModified = true;
		this.asuntoPosterioresNull = true;
	}

	public boolean isNullAsuntoPosteriores() {
    	return this.asuntoPosterioresNull;
	}


	public String getMensajeAnteriores() {
 		if (this.mensajeAnteriores==null) {
			return "";
		} else if (this.mensajeAnteriores.equals("null")) {
			return "";
		} else return this.mensajeAnteriores;
    }

    public void setMensajeAnteriores(String _mensajeAnteriores) {
		this.mensajeAnteriores = _mensajeAnteriores;
		this.mensajeAnterioresModified = true;
		this.mensajeAnterioresNull = _mensajeAnteriores == null;
     }

    public void setNullMensajeAnteriores() {
		this.mensajeAnteriores = null;
		this.mensajeAnterioresModified = true;
		this.mensajeAnterioresNull = true;
	}

	public boolean isNullMensajeAnteriores() {
    	return this.mensajeAnterioresNull;
	}


	public String getMensajePosteriores() {
 		if (this.mensajePosteriores==null) {
			return "";
		} else if (this.mensajePosteriores.equals("null")) {
			return "";
		} else return this.mensajePosteriores;
    }

    public void setMensajePosteriores(String _mensajePosteriores) {
		this.mensajePosteriores = _mensajePosteriores;
		this.mensajePosterioresModified = true;
		this.mensajePosterioresNull = _mensajePosteriores == null;
     }

    public void setNullMensajePosteriores() {
		this.mensajePosteriores = null;
		this.mensajePosterioresModified = true;
		this.mensajePosterioresNull = true;
	}

	public boolean isNullMensajePosteriores() {
    	return this.mensajePosterioresNull;
	}


	public long getIdRelaDatosPropios() {
 		return this.idRelaDatosPropios;
    }

    public void setIdRelaDatosPropios(long _idRelaDatosPropios) {
		this.idRelaDatosPropios = _idRelaDatosPropios;
		this.idRelaDatosPropiosModified = true;
		this.idRelaDatosPropiosNull = false;
     }

    public void setNullIdRelaDatosPropios() {
		this.idRelaDatosPropios = 0;
		this.idRelaDatosPropiosModified = true;
		this.idRelaDatosPropiosNull = true;
	}

	public static double sumIdRelaDatosPropios(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_RELA_DATOS_PROPIOS");
    }

	public boolean isNullIdRelaDatosPropios() {
    	return this.idRelaDatosPropiosNull;
	}


	public long getIdRelaEstado() {
 		return this.idRelaEstado;
    }

    public void setIdRelaEstado(long _idRelaEstado) {
		this.idRelaEstado = _idRelaEstado;
		this.idRelaEstadoModified = true;
		this.idRelaEstadoNull = false;
     }

    public void setNullIdRelaEstado() {
		this.idRelaEstado = 0;
		this.idRelaEstadoModified = true;
		this.idRelaEstadoNull = true;
	}

	public static double sumIdRelaEstado(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_RELA_ESTADO");
    }

	public boolean isNullIdRelaEstado() {
    	return this.idRelaEstadoNull;
	}


	public long getIdRelaDatosComunes() {
 		return this.idRelaDatosComunes;
    }

    public void setIdRelaDatosComunes(long _idRelaDatosComunes) {
		this.idRelaDatosComunes = _idRelaDatosComunes;
		this.idRelaDatosComunesModified = true;
		this.idRelaDatosComunesNull = false;
     }

    public void setNullIdRelaDatosComunes() {
		this.idRelaDatosComunes = 0;
		this.idRelaDatosComunesModified = true;
		this.idRelaDatosComunesNull = true;
	}

	public static double sumIdRelaDatosComunes(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_RELA_DATOS_COMUNES");
    }

	public boolean isNullIdRelaDatosComunes() {
    	return this.idRelaDatosComunesNull;
	}


	/**
     * Copies all fields into a new instance.
     */
    public CenopeRelaEvActConfMail copy() {
        // Builds the copy through the public setters, so all 17 modified flags end up true in the
        // new object whatever the source's flags were, and an insert on the copy lists every
        // column. Null flags carry over because the setNull methods are called for NULL fields.
        CenopeRelaEvActConfMail newObj = new CenopeRelaEvActConfMail();

        // Tests the field's null flag directly rather than the getter, because the getters return
        // 0 or an empty string for NULL and cannot signal it.
        if (this.idRelaEvActConfMailNull) {
			newObj.setNullIdRelaEvActConfMail();
		} else {
			newObj.setIdRelaEvActConfMail(this.getIdRelaEvActConfMail());
		}

		if (this.idRelaEvActNull) {
			newObj.setNullIdRelaEvAct();
		} else {
			newObj.setIdRelaEvAct(this.getIdRelaEvAct());
		}

		if (this.idGrupoCorreoNull) {
			newObj.setNullIdGrupoCorreo();
		} else {
			newObj.setIdGrupoCorreo(this.getIdGrupoCorreo());
		}

		if (this.idCorreoNull) {
			newObj.setNullIdCorreo();
		} else {
			newObj.setIdCorreo(this.getIdCorreo());
		}

		if (this.numMinutosNull) {
			newObj.setNullNumMinutos();
		} else {
			newObj.setNumMinutos(this.getNumMinutos());
		}

		if (this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}

		if (this.updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}

		if (this.createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			// The setter stores the same Timestamp reference the getter returns, so source and
			// copy share one Timestamp object and both see in-place changes to it.
			newObj.setCreateDateTs(this.getCreateDateTs());
		}

		if (this.updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// The version is copied too, so the copy can update or delete the same row only while
			// that version still matches.
			newObj.setOptimistLock(this.getOptimistLock());
		}

		if (this.asuntoAnterioresNull) {
			newObj.setNullAsuntoAnteriores();
		} else {
			newObj.setAsuntoAnteriores(this.getAsuntoAnteriores());
		}

		if (this.asuntoPosterioresNull) {
			newObj.setNullAsuntoPosteriores();
		} else {
			newObj.setAsuntoPosteriores(this.getAsuntoPosteriores());
		}

		if (this.mensajeAnterioresNull) {
			newObj.setNullMensajeAnteriores();
		} else {
			newObj.setMensajeAnteriores(this.getMensajeAnteriores());
		}

		if (this.mensajePosterioresNull) {
			newObj.setNullMensajePosteriores();
		} else {
			newObj.setMensajePosteriores(this.getMensajePosteriores());
		}

		if (this.idRelaDatosPropiosNull) {
			newObj.setNullIdRelaDatosPropios();
		} else {
			newObj.setIdRelaDatosPropios(this.getIdRelaDatosPropios());
		}

		if (this.idRelaEstadoNull) {
			newObj.setNullIdRelaEstado();
		} else {
			newObj.setIdRelaEstado(this.getIdRelaEstado());
		}

		if (this.idRelaDatosComunesNull) {
			newObj.setNullIdRelaDatosComunes();
		} else {
			newObj.setIdRelaDatosComunes(this.getIdRelaDatosComunes());
		}

        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update, and at the end of loadResultSet, so
     * the object then matches the row and a following update writes nothing until a setter runs.
     * Values and null flags stay as they are.
     */
    protected void resetModifiedFlags() {
		this.idRelaEvActConfMailModified = false;

		this.idRelaEvActModified = false;

		this.idGrupoCorreoModified = false;

		this.idCorreoModified = false;

		this.numMinutosModified = false;

		this.updateProgramModified = false;

		this.updateUserModified = false;

		this.createDateTsModified = false;

		this.updateDateTsModified = false;

		this.optimistLockModified = false;

		this.asuntoAnterioresModified = false;

		this.asuntoPosterioresModified = false;

		this.mensajeAnterioresModified = false;

		this.mensajePosterioresModified = false;

		this.idRelaDatosPropiosModified = false;

		this.idRelaEstadoModified = false;

		this.idRelaDatosComunesModified = false;

	}

	/**
	 * Used by delete once the row is gone, so that a later insert of this object writes every
	 * column, not only those touched since the last read.
	 */
	protected void setModifiedFlags() {
		this.idRelaEvActConfMailModified = true;

		this.idRelaEvActModified = true;

		this.idGrupoCorreoModified = true;

		this.idCorreoModified = true;

		this.numMinutosModified = true;

		this.updateProgramModified = true;

		this.updateUserModified = true;

		this.createDateTsModified = true;

		this.updateDateTsModified = true;

		this.optimistLockModified = true;

		this.asuntoAnterioresModified = true;

		this.asuntoPosterioresModified = true;

		this.mensajeAnterioresModified = true;

		this.mensajePosterioresModified = true;

		this.idRelaDatosPropiosModified = true;

		this.idRelaEstadoModified = true;

		this.idRelaDatosComunesModified = true;

	}

    /**
     * Builds an INSERT that names only the columns whose modified flag is set, each as a
     * double-quoted identifier, plus OPTIMIST_LOCK in every case, then binds values in exactly
     * that order. Adding a column means adding it at the same position in both blocks, or the
     * parameters shift. Returns true once the statement has run; database errors escape as
     * SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(318);
        StringBuffer strValues = new StringBuffer(51);
        // Holds a space before the first item and a comma after it, so the lists come out as "
        // a,b,c" with no leading comma.
        char cFirstTime = ' ';
        if (idRelaEvActConfMailModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_EV_ACT_CONF_MAIL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idRelaEvActModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_EV_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idGrupoCorreoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_GRUPO_CORREO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idCorreoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_CORREO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (numMinutosModified) {
            strColumns.append(cFirstTime).append('"').append("NUM_MINUTOS").append('"');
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
        if (createDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (asuntoAnterioresModified) {
            strColumns.append(cFirstTime).append('"').append("ASUNTO_ANTERIORES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (asuntoPosterioresModified) {
            strColumns.append(cFirstTime).append('"').append("ASUNTO_POSTERIORES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (mensajeAnterioresModified) {
            strColumns.append(cFirstTime).append('"').append("MENSAJE_ANTERIORES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (mensajePosterioresModified) {
            strColumns.append(cFirstTime).append('"').append("MENSAJE_POSTERIORES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idRelaDatosPropiosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_DATOS_PROPIOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idRelaEstadoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idRelaDatosComunesModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_DATOS_COMUNES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        {
        	// OPTIMIST_LOCK is appended whatever its modified flag says, so the statement always
        	// has at least this column. Example: with only the key and NUM_MINUTOS modified, the
        	// text becomes INSERT INTO CENOPE_RELA_EV_ACT_CONF_MAIL(
        	// "ID_RELA_EV_ACT_CONF_MAIL","NUM_MINUTOS","OPTIMIST_LOCK") VALUES ( ?,?,?).
        	strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        	strValues.append(cFirstTime).append('?');
        	cFirstTime = ',';
        }

        // 52 is the length of the fixed text appended below, so the buffer starts large enough for
        // the whole sentence.
        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_EV_ACT_CONF_MAIL(").append(strColumns);
        strSentence.append(") VALUES (").append(strValues).append(")");
        
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. iIndex advances only for columns that were added to
        // the text, which keeps placeholders and values aligned.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement((strSentence.toString()));
            if (idRelaEvActConfMailModified) {
                // The null flag decides between setNull and the value, so a numeric column set to
                // NULL is written as NULL rather than as the 0 held in the field.
                if (idRelaEvActConfMailNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaEvActConfMail);
                iIndex++;
            }
            if (idRelaEvActModified) {
                if (idRelaEvActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, idRelaEvAct);
                iIndex++;
            }
            if (idGrupoCorreoModified) {
                if (idGrupoCorreoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idGrupoCorreo);
                iIndex++;
            }
            if (idCorreoModified) {
                if (idCorreoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idCorreo);
                iIndex++;
            }
            if (numMinutosModified) {
                if (numMinutosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, numMinutos);
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            if (asuntoAnterioresModified) {
                if (asuntoAnterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, asuntoAnteriores);
                iIndex++;
            }
            if (asuntoPosterioresModified) {
                if (asuntoPosterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, asuntoPosteriores);
                iIndex++;
            }
            if (mensajeAnterioresModified) {
                if (mensajeAnterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, mensajeAnteriores);
                iIndex++;
            }
            if (mensajePosterioresModified) {
                if (mensajePosterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, mensajePosteriores);
                iIndex++;
            }
            if (idRelaDatosPropiosModified) {
                if (idRelaDatosPropiosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaDatosPropios);
                iIndex++;
            }
            if (idRelaEstadoModified) {
                if (idRelaEstadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaEstado);
                iIndex++;
            }
            if (idRelaDatosComunesModified) {
                if (idRelaDatosComunesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaDatosComunes);
                iIndex++;
            }
            // The last placeholder is always OPTIMIST_LOCK. A new row starts at version 1, and the
            // object takes the same value so that a later update matches it.
            ps.setLong(iIndex,1);
            // This runs before executeUpdate, so the field is already 1 even when the insert
            // fails. The modified flags are cleared only after success.
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            // Closing in finally releases the statement on both success and failure; an exception
            // still propagates to the caller.
            if (ps!=null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Inserts all fields.
     */
    public boolean insertAll(Connection _connection)  throws SQLException {
        // Uses the fixed 17-column SQL_INSERT_ALL and ignores the modified flags, binding each
        // field according to its null flag. The bind order must follow the column order in that
        // string, where OPTIMIST_LOCK comes last even though its field sits between updateDateTs
        // and asuntoAnteriores.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement((SQL_INSERT_ALL));
            if (idRelaEvActConfMailNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaEvActConfMail);
            iIndex++;
            if (idRelaEvActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, idRelaEvAct);
            iIndex++;
            if (idGrupoCorreoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idGrupoCorreo);
            iIndex++;
            if (idCorreoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idCorreo);
            iIndex++;
            if (numMinutosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, numMinutos);
            iIndex++;
            if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
            iIndex++;
            // A new Timestamp is made from getTime(), which keeps milliseconds but drops any finer
            // nanoseconds held by the field; insert, by contrast, binds the field directly.
            if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (asuntoAnterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, asuntoAnteriores);
            iIndex++;
            if (asuntoPosterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, asuntoPosteriores);
            iIndex++;
            if (mensajeAnterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, mensajeAnteriores);
            iIndex++;
            if (mensajePosterioresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, mensajePosteriores);
            iIndex++;
            if (idRelaDatosPropiosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaDatosPropios);
            iIndex++;
            if (idRelaEstadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaEstado);
            iIndex++;
            if (idRelaDatosComunesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idRelaDatosComunes);
            iIndex++;
            // Parameter 17 is OPTIMIST_LOCK, set to 1 for a new row and mirrored into the object,
            // as insert does.
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps!=null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds UPDATE ... SET from the modified columns, adds OPTIMIST_LOCK, and runs it only when
     * some other column is modified; otherwise it returns true without touching the database. The
     * WHERE clause matches the key field and the version held in the object. A row changed or
     * deleted by someone else since it was read therefore yields zero rows and a
     * GcgcCorruptedRegisterException.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(352);
        char cFirstTime = ' ';
        // Only data columns set this flag. A changed optimistLock on its own does not, so that
        // flag never triggers a write.
        boolean hasColumnToUpdate = false;
        // Starts at 1 so that the counter wraps: it is raised below only while the current version
        // is under 99.
        long lNextOptimistLock = 1;

        // The SET list follows the same column order as the binding block below; the two must
        // change together.
        if (idRelaEvActConfMailModified) {
            strSet.append(cFirstTime).append("ID_RELA_EV_ACT_CONF_MAIL").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaEvActModified) {
            strSet.append(cFirstTime).append("ID_RELA_EV_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idGrupoCorreoModified) {
            strSet.append(cFirstTime).append("ID_GRUPO_CORREO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCorreoModified) {
            strSet.append(cFirstTime).append("ID_CORREO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numMinutosModified) {
            strSet.append(cFirstTime).append("NUM_MINUTOS").append("=?");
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
        if (createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (asuntoAnterioresModified) {
            strSet.append(cFirstTime).append("ASUNTO_ANTERIORES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (asuntoPosterioresModified) {
            strSet.append(cFirstTime).append("ASUNTO_POSTERIORES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (mensajeAnterioresModified) {
            strSet.append(cFirstTime).append("MENSAJE_ANTERIORES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (mensajePosterioresModified) {
            strSet.append(cFirstTime).append("MENSAJE_POSTERIORES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaDatosPropiosModified) {
            strSet.append(cFirstTime).append("ID_RELA_DATOS_PROPIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaEstadoModified) {
            strSet.append(cFirstTime).append("ID_RELA_ESTADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaDatosComunesModified) {
            strSet.append(cFirstTime).append("ID_RELA_DATOS_COMUNES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Example: with only NUM_MINUTOS modified, strSet is " NUM_MINUTOS=?,OPTIMIST_LOCK=?",
        // which gives UPDATE CENOPE_RELA_EV_ACT_CONF_MAIL SET  NUM_MINUTOS=?,OPTIMIST_LOCK=? WHERE
        // ID_RELA_EV_ACT_CONF_MAIL=? AND OPTIMIST_LOCK=?.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate) {
            // 93 is the length of the fixed UPDATE and WHERE text, used as the initial capacity.
            StringBuffer strSentence = new StringBuffer(93 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_EV_ACT_CONF_MAIL SET ").append(strSet);
            strSentence.append(" WHERE ID_RELA_EV_ACT_CONF_MAIL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement((strSentence.toString()));

                if (idRelaEvActConfMailModified) {
                    if (idRelaEvActConfMailNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idRelaEvActConfMail);
                    iIndex++;
                }
                if (idRelaEvActModified) {
                    if (idRelaEvActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, idRelaEvAct);
                    iIndex++;
                }
                if (idGrupoCorreoModified) {
                    if (idGrupoCorreoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idGrupoCorreo);
                    iIndex++;
                }
                if (idCorreoModified) {
                    if (idCorreoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idCorreo);
                    iIndex++;
                }
                if (numMinutosModified) {
                    if (numMinutosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, numMinutos);
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                if (asuntoAnterioresModified) {
                    if (asuntoAnterioresNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, asuntoAnteriores);
                    iIndex++;
                }
                if (asuntoPosterioresModified) {
                    if (asuntoPosterioresNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, asuntoPosteriores);
                    iIndex++;
                }
                if (mensajeAnterioresModified) {
                    if (mensajeAnterioresNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, mensajeAnteriores);
                    iIndex++;
                }
                if (mensajePosterioresModified) {
                    if (mensajePosterioresNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, mensajePosteriores);
                    iIndex++;
                }
                if (idRelaDatosPropiosModified) {
                    if (idRelaDatosPropiosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idRelaDatosPropios);
                    iIndex++;
                }
                if (idRelaEstadoModified) {
                    if (idRelaEstadoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idRelaEstado);
                    iIndex++;
                }
                if (idRelaDatosComunesModified) {
                    if (idRelaDatosComunesNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idRelaDatosComunes);
                    iIndex++;
                }
                // Next version: 5 becomes 6 and 98 becomes 99, but 99 or more gives 1, so the
                // counter cycles through 1 to 99.
                if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                // The last three placeholders are, in this order, the new OPTIMIST_LOCK in SET,
                // then the key and the old version in WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound in WHERE is the field's current value.
                psUpdate.setLong(iIndex, idRelaEvActConfMail);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);

                // Zero rows means the key is gone or the stored version differs from this
                // object's. The exception skips the lines after the try, so the object keeps its
                // old version and its modified flags.
                if (psUpdate.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_CONF_MAIL");
            } finally {
                if (psUpdate!=null)
                    psUpdate.close();
            }
            // The object takes the new version only after success, so the next update or delete
            // matches the row just written.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

	/**
	 * Deletes by key and version in one statement. If the row changed since it was read, its
	 * version differs, nothing is deleted and GcgcCorruptedRegisterException is thrown with the
	 * same message text that update uses.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
	    PreparedStatement ps = null;
	    int iIndex = 1;
	    try {
	        ps = _connection.prepareStatement((SQL_DELETE));

	        // Binds the key and the version this object last saw, both straight from the fields,
	        // whatever their null flags say.
	        ps.setLong(iIndex, this.idRelaEvActConfMail);
	        iIndex++;
	        ps.setLong(iIndex, this.optimistLock);
	        if (ps.executeUpdate()==0)
	        	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_CONF_MAIL");
	    } finally {
	        if (ps!=null)
	            ps.close();
	    }
	    // The object keeps its values, and marking every column modified lets a later insert
	    // recreate the whole row.
	    this.setModifiedFlags();
	    return true;
	}

	/**
	 * Looks up one row by key with SQL_READ and returns a new filled object, or null when no row
	 * has that key. Only the first row the cursor returns is loaded.
	 */
	public static CenopeRelaEvActConfMail read(Connection _connection, long _idRelaEvActConfMail) throws SQLException {
        CenopeRelaEvActConfMail refCenopeRelaEvActConfMail = new CenopeRelaEvActConfMail();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaEvActConfMail);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeRelaEvActConfMail.loadResultSet(rs);
        } else {
            // null signals that the key was not found, so callers must check before using the
            // result.
            refCenopeRelaEvActConfMail = null;
        }
        // Under JDBC, closing the statement also closes its current ResultSet.
        ps.close();
        return refCenopeRelaEvActConfMail;
    }

    /**
     * Reads every column by name from the cursor's current row, so the caller must already have
     * called next(). The ResultSet may hold further columns, as SELECT * does. Each wasNull call
     * must come straight after its get call, because JDBC reports NULL only for the column read
     * last.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idRelaEvActConfMail = _rs.getLong("ID_RELA_EV_ACT_CONF_MAIL");
		this.idRelaEvActConfMailNull = _rs.wasNull();

		this.idRelaEvAct = _rs.getString("ID_RELA_EV_ACT");
		this.idRelaEvActNull = _rs.wasNull();

		this.idGrupoCorreo = _rs.getLong("ID_GRUPO_CORREO");
		this.idGrupoCorreoNull = _rs.wasNull();

		this.idCorreo = _rs.getLong("ID_CORREO");
		this.idCorreoNull = _rs.wasNull();

		this.numMinutos = _rs.getLong("NUM_MINUTOS");
		this.numMinutosNull = _rs.wasNull();

		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();

		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();

		// The column is read twice. When it is non-null, wasNull refers to the second read; when
		// it is NULL, it refers to the first. Either way it reports NULL correctly.
		if (_rs.getTimestamp("CREATE_DATE_TS")!=null) this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS"); else this.createDateTs = null;
		this.createDateTsNull = _rs.wasNull();

		if (_rs.getTimestamp("UPDATE_DATE_TS")!=null) this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS"); else this.updateDateTs = null;
		this.updateDateTsNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.asuntoAnteriores = _rs.getString("ASUNTO_ANTERIORES");
		this.asuntoAnterioresNull = _rs.wasNull();

		this.asuntoPosteriores = _rs.getString("ASUNTO_POSTERIORES");
		this.asuntoPosterioresNull = _rs.wasNull();

		this.mensajeAnteriores = _rs.getString("MENSAJE_ANTERIORES");
		this.mensajeAnterioresNull = _rs.wasNull();

		this.mensajePosteriores = _rs.getString("MENSAJE_POSTERIORES");
		this.mensajePosterioresNull = _rs.wasNull();

		this.idRelaDatosPropios = _rs.getLong("ID_RELA_DATOS_PROPIOS");
		this.idRelaDatosPropiosNull = _rs.wasNull();

		this.idRelaEstado = _rs.getLong("ID_RELA_ESTADO");
		this.idRelaEstadoNull = _rs.wasNull();

		this.idRelaDatosComunes = _rs.getLong("ID_RELA_DATOS_COMUNES");
		this.idRelaDatosComunesNull = _rs.wasNull();

        // Cleared last, so a freshly loaded object has no pending changes for update.
        this.resetModifiedFlags();
    }

    /**
     * Runs SELECT * with _where and _sort inserted as raw SQL text, without the WHERE and ORDER BY
     * keywords; a null or blank value drops that clause. Example: search(c, "NUM_MINUTOS > 10",
     * "ID_CORREO DESC") sends SELECT * FROM CENOPE_RELA_EV_ACT_CONF_MAIL WHERE NUM_MINUTOS > 10
     * ORDER BY ID_CORREO DESC. Returns an untyped Vector of loaded objects, empty when nothing
     * matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = new String("SELECT * FROM CENOPE_RELA_EV_ACT_CONF_MAIL ");
        if (_where!=null && _where.trim().length()>0)
           query = query + "WHERE " + _where + " ";
        if (_sort!=null && _sort.trim().length()>0)
           query = query + " ORDER BY " + _sort + " ";
        // A plain Statement is used because the criteria arrive as SQL text rather than as bound
        // parameters.
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaEvActConfMailes = new Vector<>();
        // Each row gets its own object, loaded and flag-cleared by loadResultSet, so each one
        // starts with no pending changes.
        while (ls_rs.next()) {
            CenopeRelaEvActConfMail myCenopeRelaEvActConfMail = new CenopeRelaEvActConfMail();
            myCenopeRelaEvActConfMail.loadResultSet(ls_rs);
            myCenopeRelaEvActConfMailes.addElement(myCenopeRelaEvActConfMail);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaEvActConfMailes;
    }

    /**
     * Builds the same query as search but returns a lazy SQLIterator over the open ResultSet
     * instead of loading every row, so the Statement stays open. The caller must call close on the
     * iterator, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    	String query = new String("SELECT * FROM CENOPE_RELA_EV_ACT_CONF_MAIL ");
      	if (_where!=null && _where.trim().length()>0)
        	query = query + "WHERE " + _where + " ";
    	if (_sort!=null && _sort.trim().length()>0)
           query = query + " ORDER BY " + _sort + " ";

    	java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
    	ISQLIterator itCenopeRelaEvActConfMailes = new SQLIterator(ls_rs);
        return itCenopeRelaEvActConfMailes;
    }

     /**
      * COUNT(*) without GROUP BY yields exactly one row, so next() is called without a check; when
      * nothing matches the result is 0.
      */
     public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = new String("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_EV_ACT_CONF_MAIL ");
        if (_where!=null && _where.trim().length()>0)
           query = query + "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is pasted into SUM(...) as SQL text. SUM over no rows, or over only NULL values,
     * gives SQL NULL, which getDouble returns as 0.0, so the result cannot tell "no rows" from a
     * true zero sum.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = new String("SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_EV_ACT_CONF_MAIL ");
        if (_where!=null && _where.trim().length()>0)
           query = query + "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the one-argument SQL aggregate named by _function, such as MAX or MIN, to
     * _columnName and returns its value. A BigDecimal result comes back as a Double, and a
     * Timestamp as a java.sql.Date built from the same millisecond value. Other types, such as
     * strings, pass through unchanged, and null comes back for SQL NULL or when there is no row.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = new String("SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_EV_ACT_CONF_MAIL ");
        if (_where!=null && _where.trim().length()>0)
           query = query + "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Aggregates without GROUP BY return one row, but this check keeps obj_result null if none
        // arrives.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                // Example: a BigDecimal of 42 becomes the Double 42.0.
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Example: maxByCriteria(c, null, "NUM_MINUTOS") over rows holding 15 and 30 returns Double
     * 30.0 when the driver reports the column as BigDecimal.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Same as maxByCriteria but with MIN; when no row matches, the aggregate is SQL NULL and the
     * result is null.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Takes the next value of the CENOPE_SEQ_RELA_EV_CONF_MAIL sequence from the default
     * generator, also passing this class's name, and stores it as the key. The setter marks the
     * key modified, so the following insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
		this.setIdRelaEvActConfMail(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_EV_CONF_MAIL", this.getClass().getName(), _connection));
    }

	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back
	 * in finally, even when the sequence call throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			this.newId(conn);
		}finally{
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}

    /**
     * Walks a ResultSet one row ahead: ne records whether the cursor sits on a row not yet
     * returned. From construction on it owns the ResultSet and its Statement, and close frees
     * both.
     */
    protected static class SQLIterator implements ISQLIterator {
    	ResultSet rs;
    	boolean ne;

    	public SQLIterator(ResultSet _rs) throws SQLException {
    		rs = _rs;
    		// Moves to the first row at once, so hasNext is correct before the first call to next;
    		// an empty result sets ne to false straight away.
    		ne = rs.next();
    	}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor and records whether
		 * another row exists. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
    	    if (this.hasNext()) {
    	    	CenopeRelaEvActConfMail myCenopeRelaEvActConfMail = new CenopeRelaEvActConfMail();
    	        myCenopeRelaEvActConfMail.loadResultSet(rs);
        		ne = rs.next();
        		return myCenopeRelaEvActConfMail;
        	}

    	    throw new NoSuchElementException();
    	}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, since under JDBC calling
			// getStatement on a closed ResultSet throws SQLException.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
    }
}
