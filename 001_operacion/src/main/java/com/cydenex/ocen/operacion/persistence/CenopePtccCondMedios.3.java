package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Holds one row. Each column is kept as a value plus a Null flag and a Modified flag, so a column
 * can be told apart as null or holding a value, and it shows whether a setter has touched it since
 * the object was created.
 */
public class CenopePtccCondMedios
{
	/**
	 * Every column follows this pattern. A new object starts with each column null and unmodified.
	 * The primitive field holds Java's default, false or 0, which means nothing while the Null
	 * flag is true.
	 */
	private boolean indFirmaRiesgJefeAutor;
	private boolean indFirmaRiesgJefeAutorNull = true;
	private boolean indFirmaRiesgJefeAutorModified = false;

	private boolean indFirmaRiesgJefeSolic;
	private boolean indFirmaRiesgJefeSolicNull = true;
	private boolean indFirmaRiesgJefeSolicModified = false;

	private boolean indFirmaRiesgJefeOm;
	private boolean indFirmaRiesgJefeOmNull = true;
	private boolean indFirmaRiesgJefeOmModified = false;

	private boolean indFirmaAusenciaTension;
	private boolean indFirmaAusenciaTensionNull = true;
	private boolean indFirmaAusenciaTensionModified = false;

	/**
	 * For long columns, 0 is also what a null column holds, so check the isNull method before
	 * trusting a 0 from the getter.
	 */
	private long idUserPreventivo;
	private boolean idUserPreventivoNull = true;
	private boolean idUserPreventivoModified = false;

	private long idUserPrevSuperv;
	private boolean idUserPrevSupervNull = true;
	private boolean idUserPrevSupervModified = false;

	private long idUserTecSuperv;
	private boolean idUserTecSupervNull = true;
	private boolean idUserTecSupervModified = false;

	private long idUserPeligrSolic;
	private boolean idUserPeligrSolicNull = true;
	private boolean idUserPeligrSolicModified = false;

	private long idUserRiesgJefeAutor;
	private boolean idUserRiesgJefeAutorNull = true;
	private boolean idUserRiesgJefeAutorModified = false;

	private long idUserRiesgJefeSolic;
	private boolean idUserRiesgJefeSolicNull = true;
	private boolean idUserRiesgJefeSolicModified = false;

	private long idUserRiesgJefeOm;
	private boolean idUserRiesgJefeOmNull = true;
	private boolean idUserRiesgJefeOmModified = false;

	private boolean flgEjecVerificaAusencia;
	private boolean flgEjecVerificaAusenciaNull = true;
	private boolean flgEjecVerificaAusenciaModified = false;

	private long idUserEjecVerificaAusencia;
	private boolean idUserEjecVerificaAusenciaNull = true;
	private boolean idUserEjecVerificaAusenciaModified = false;

	/**
	 * Timestamp columns keep both the reference and a separate Null flag. The setters keep the two
	 * in step, so a null reference always goes with a true flag.
	 */
	private Timestamp fecEjecVerificaAusenciaTs;
	private boolean fecEjecVerificaAusenciaTsNull = true;
	private boolean fecEjecVerificaAusenciaTsModified = false;

	private long idDeviceData;
	private boolean idDeviceDataNull = true;
	private boolean idDeviceDataModified = false;

	private Timestamp fecFirmaPeligrSolicTs;
	private boolean fecFirmaPeligrSolicTsNull = true;
	private boolean fecFirmaPeligrSolicTsModified = false;

	private Timestamp fecFirmaRiesgJefeAutorTs;
	private boolean fecFirmaRiesgJefeAutorTsNull = true;
	private boolean fecFirmaRiesgJefeAutorTsModified = false;

	private Timestamp fecFirmaRiesgJefeSolicTs;
	private boolean fecFirmaRiesgJefeSolicTsNull = true;
	private boolean fecFirmaRiesgJefeSolicTsModified = false;

	private Timestamp fecFirmaRiesgJefeOmTs;
	private boolean fecFirmaRiesgJefeOmTsNull = true;
	private boolean fecFirmaRiesgJefeOmTsModified = false;

	private Timestamp fecFirmaAusenciaTensionTs;
	private boolean fecFirmaAusenciaTensionTsNull = true;
	private boolean fecFirmaAusenciaTensionTsModified = false;

	private boolean indMobilePreventivo;
	private boolean indMobilePreventivoNull = true;
	private boolean indMobilePreventivoModified = false;

	private boolean indMobilePrevSuperv;
	private boolean indMobilePrevSupervNull = true;
	private boolean indMobilePrevSupervModified = false;

	private boolean indMobileTecSuperv;

	/**
	 * Clearing writes the default value and marks the column both modified and null. Modified
	 * becomes true even when the column was already null, so clearing always counts as a change.
	 */
	public void setNullIndFirmaRiesgJefeAutor()
	{
		indFirmaRiesgJefeAutor = false;
		indFirmaRiesgJefeAutorModified = true;
		indFirmaRiesgJefeAutorNull = true;
	}

	/**
	 * Passes _connection, _where and the column name unchanged to sumByCriteria and returns its
	 * result as a double. The column name literal has to match the database column, so renaming
	 * the column means changing this string too.
	 */
	public static double sumIndFirmaRiesgJefeAutor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_AUTOR");
	}

	/**
	 * This is the only way to tell a stored false from a null column, because the getter returns
	 * false for both.
	 */
	public boolean isNullIndFirmaRiesgJefeAutor()
	{
		return indFirmaRiesgJefeAutorNull;
	}

	/**
	 * Returns false both for a false value and for a null column, so check
	 * isNullIndFirmaRiesgJefeSolic first.
	 */
	public boolean getIndFirmaRiesgJefeSolic()
	{
		return indFirmaRiesgJefeSolic;
	}

	/**
	 * Any call marks the column modified and not null, even when the value passed equals the one
	 * already held.
	 */
	public void setIndFirmaRiesgJefeSolic(boolean _indFirmaRiesgJefeSolic)
	{
		indFirmaRiesgJefeSolic = _indFirmaRiesgJefeSolic;
		indFirmaRiesgJefeSolicModified = true;
		indFirmaRiesgJefeSolicNull = false;
	}

	public void setNullIndFirmaRiesgJefeSolic()
	{
		indFirmaRiesgJefeSolic = false;
		indFirmaRiesgJefeSolicModified = true;
		indFirmaRiesgJefeSolicNull = true;
	}

	public static double sumIndFirmaRiesgJefeSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_SOLIC");
	}

	public boolean isNullIndFirmaRiesgJefeSolic()
	{
		return indFirmaRiesgJefeSolicNull;
	}

	public boolean getIndFirmaRiesgJefeOm()
	{
		return indFirmaRiesgJefeOm;
	}

	public void setIndFirmaRiesgJefeOm(boolean _indFirmaRiesgJefeOm)
	{
		indFirmaRiesgJefeOm = _indFirmaRiesgJefeOm;
		indFirmaRiesgJefeOmModified = true;
		indFirmaRiesgJefeOmNull = false;
	}

	public void setNullIndFirmaRiesgJefeOm()
	{
		indFirmaRiesgJefeOm = false;
		indFirmaRiesgJefeOmModified = true;
		indFirmaRiesgJefeOmNull = true;
	}

	public static double sumIndFirmaRiesgJefeOm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_OM");
	}

	public boolean isNullIndFirmaRiesgJefeOm()
	{
		return indFirmaRiesgJefeOmNull;
	}

	public boolean getIndFirmaAusenciaTension()
	{
		return indFirmaAusenciaTension;
	}

	public void setIndFirmaAusenciaTension(boolean _indFirmaAusenciaTension)
	{
		indFirmaAusenciaTension = _indFirmaAusenciaTension;
		indFirmaAusenciaTensionModified = true;
		indFirmaAusenciaTensionNull = false;
	}

	public void setNullIndFirmaAusenciaTension()
	{
		indFirmaAusenciaTension = false;
		indFirmaAusenciaTensionModified = true;
		indFirmaAusenciaTensionNull = true;
	}

	public static double sumIndFirmaAusenciaTension(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_AUSENCIA_TENSION");
	}

	public boolean isNullIndFirmaAusenciaTension()
	{
		return indFirmaAusenciaTensionNull;
	}

	/**
	 * Returns 0 both for a stored 0 and for a null column. Only isNullIdUserPreventivo tells them
	 * apart.
	 */
	public long getIdUserPreventivo()
	{
		return idUserPreventivo;
	}

	/**
	 * Any long, including 0 and negative numbers, is accepted and makes the column not null. A
	 * stored 0 differs from a null column only by the flag.
	 */
	public void setIdUserPreventivo(long _idUserPreventivo)
	{
		idUserPreventivo = _idUserPreventivo;
		idUserPreventivoModified = true;
		idUserPreventivoNull = false;
	}

	/**
	 * 0 is written so the getter returns a fixed value after clearing. The Null flag, not the 0,
	 * is what marks the column as null.
	 */
	public void setNullIdUserPreventivo()
	{
		idUserPreventivo = 0;
		idUserPreventivoModified = true;
		idUserPreventivoNull = true;
	}

	public static double sumIdUserPreventivo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PREVENTIVO");
	}

	public boolean isNullIdUserPreventivo()
	{
		return idUserPreventivoNull;
	}

	public long getIdUserPrevSuperv()
	{
		return idUserPrevSuperv;
	}

	public void setIdUserPrevSuperv(long _idUserPrevSuperv)
	{
		idUserPrevSuperv = _idUserPrevSuperv;
		idUserPrevSupervModified = true;
		idUserPrevSupervNull = false;
	}

	public void setNullIdUserPrevSuperv()
	{
		idUserPrevSuperv = 0;
		idUserPrevSupervModified = true;
		idUserPrevSupervNull = true;
	}

	public static double sumIdUserPrevSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PREV_SUPERV");
	}

	public boolean isNullIdUserPrevSuperv()
	{
		return idUserPrevSupervNull;
	}

	public long getIdUserTecSuperv()
	{
		return idUserTecSuperv;
	}

	public void setIdUserTecSuperv(long _idUserTecSuperv)
	{
		idUserTecSuperv = _idUserTecSuperv;
		idUserTecSupervModified = true;
		idUserTecSupervNull = false;
	}

	public void setNullIdUserTecSuperv()
	{
		idUserTecSuperv = 0;
		idUserTecSupervModified = true;
		idUserTecSupervNull = true;
	}

	public static double sumIdUserTecSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_TEC_SUPERV");
	}

	public boolean isNullIdUserTecSuperv()
	{
		return idUserTecSupervNull;
	}

	public long getIdUserPeligrSolic()
	{
		return idUserPeligrSolic;
	}

	public void setIdUserPeligrSolic(long _idUserPeligrSolic)
	{
		idUserPeligrSolic = _idUserPeligrSolic;
		idUserPeligrSolicModified = true;
		idUserPeligrSolicNull = false;
	}

	public void setNullIdUserPeligrSolic()
	{
		idUserPeligrSolic = 0;
		idUserPeligrSolicModified = true;
		idUserPeligrSolicNull = true;
	}

	public static double sumIdUserPeligrSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PELIGR_SOLIC");
	}

	public boolean isNullIdUserPeligrSolic()
	{
		return idUserPeligrSolicNull;
	}

	public long getIdUserRiesgJefeAutor()
	{
		return idUserRiesgJefeAutor;
	}

	public void setIdUserRiesgJefeAutor(long _idUserRiesgJefeAutor)
	{
		idUserRiesgJefeAutor = _idUserRiesgJefeAutor;
		idUserRiesgJefeAutorModified = true;
		idUserRiesgJefeAutorNull = false;
	}

	public void setNullIdUserRiesgJefeAutor()
	{
		idUserRiesgJefeAutor = 0;
		idUserRiesgJefeAutorModified = true;
		idUserRiesgJefeAutorNull = true;
	}

	public static double sumIdUserRiesgJefeAutor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_AUTOR");
	}

	public boolean isNullIdUserRiesgJefeAutor()
	{
		return idUserRiesgJefeAutorNull;
	}

	public long getIdUserRiesgJefeSolic()
	{
		return idUserRiesgJefeSolic;
	}

	public void setIdUserRiesgJefeSolic(long _idUserRiesgJefeSolic)
	{
		idUserRiesgJefeSolic = _idUserRiesgJefeSolic;
		idUserRiesgJefeSolicModified = true;
		idUserRiesgJefeSolicNull = false;
	}

	public void setNullIdUserRiesgJefeSolic()
	{
		idUserRiesgJefeSolic = 0;
		idUserRiesgJefeSolicModified = true;
		idUserRiesgJefeSolicNull = true;
	}

	public static double sumIdUserRiesgJefeSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_SOLIC");
	}

	public boolean isNullIdUserRiesgJefeSolic()
	{
		return idUserRiesgJefeSolicNull;
	}

	public long getIdUserRiesgJefeOm()
	{
		return idUserRiesgJefeOm;
	}

	public void setIdUserRiesgJefeOm(long _idUserRiesgJefeOm)
	{
		idUserRiesgJefeOm = _idUserRiesgJefeOm;
		idUserRiesgJefeOmModified = true;
		idUserRiesgJefeOmNull = false;
	}

	public void setNullIdUserRiesgJefeOm()
	{
		idUserRiesgJefeOm = 0;
		idUserRiesgJefeOmModified = true;
		idUserRiesgJefeOmNull = true;
	}

	public static double sumIdUserRiesgJefeOm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_OM");
	}

	public boolean isNullIdUserRiesgJefeOm()
	{
		return idUserRiesgJefeOmNull;
	}

	public boolean getFlgEjecVerificaAusencia()
	{
		return flgEjecVerificaAusencia;
	}

	public void setFlgEjecVerificaAusencia(boolean _flgEjecVerificaAusencia)
	{
		flgEjecVerificaAusencia = _flgEjecVerificaAusencia;
		flgEjecVerificaAusenciaModified = true;
		flgEjecVerificaAusenciaNull = false;
	}

	public void setNullFlgEjecVerificaAusencia()
	{
		flgEjecVerificaAusencia = false;
		flgEjecVerificaAusenciaModified = true;
		flgEjecVerificaAusenciaNull = true;
	}

	/**
	 * The column name literal is passed on unchanged to sumByCriteria and has to match the
	 * database column exactly.
	 */
	public static double sumFlgEjecVerificaAusencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_EJEC_VERIFICA_AUSENCIA");
	}

	public boolean isNullFlgEjecVerificaAusencia()
	{
		return flgEjecVerificaAusenciaNull;
	}

	public long getIdUserEjecVerificaAusencia()
	{
		return idUserEjecVerificaAusencia;
	}

	public void setIdUserEjecVerificaAusencia(long _idUserEjecVerificaAusencia)
	{
		idUserEjecVerificaAusencia = _idUserEjecVerificaAusencia;
		idUserEjecVerificaAusenciaModified = true;
		idUserEjecVerificaAusenciaNull = false;
	}

	public void setNullIdUserEjecVerificaAusencia()
	{
		idUserEjecVerificaAusencia = 0;
		idUserEjecVerificaAusenciaModified = true;
		idUserEjecVerificaAusenciaNull = true;
	}

	public static double sumIdUserEjecVerificaAusencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_EJEC_VERIFICA_AUSENCIA");
	}

	public boolean isNullIdUserEjecVerificaAusencia()
	{
		return idUserEjecVerificaAusenciaNull;
	}

	/**
	 * Returns null whenever the column is null, so unlike the boolean and long getters, the null
	 * state shows in the value itself.
	 */
	public Timestamp getFecEjecVerificaAusenciaTs()
	{
		return fecEjecVerificaAusenciaTs;
	}

	/**
	 * Unlike the primitive setters, this one accepts null and then leaves the column null, though
	 * still marked modified. The caller's Timestamp object is stored itself, not copied, so later
	 * changes to that object change this column.
	 */
	public void setFecEjecVerificaAusenciaTs(Timestamp _fecEjecVerificaAusenciaTs)
	{
		fecEjecVerificaAusenciaTs = _fecEjecVerificaAusenciaTs;
		fecEjecVerificaAusenciaTsModified = true;
		fecEjecVerificaAusenciaTsNull = (fecEjecVerificaAusenciaTs == null);
	}

	/**
	 * Same end state as calling setFecEjecVerificaAusenciaTs(null).
	 */
	public void setNullFecEjecVerificaAusenciaTs()
	{
		fecEjecVerificaAusenciaTs = null;
		fecEjecVerificaAusenciaTsModified = true;
		fecEjecVerificaAusenciaTsNull = true;
	}

	public boolean isNullFecEjecVerificaAusenciaTs()
	{
		return fecEjecVerificaAusenciaTsNull;
	}

	public long getIdDeviceData()
	{
		return idDeviceData;
	}

	public void setIdDeviceData(long _idDeviceData)
	{
		idDeviceData = _idDeviceData;
		idDeviceDataModified = true;
		idDeviceDataNull = false;
	}

	public void setNullIdDeviceData()
	{
		idDeviceData = 0;
		idDeviceDataModified = true;
		idDeviceDataNull = true;
	}

	/**
	 * The column name literal is passed on unchanged to sumByCriteria and has to match the
	 * database column exactly.
	 */
	public static double sumIdDeviceData(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DEVICE_DATA");
	}

	public boolean isNullIdDeviceData()
	{
		return idDeviceDataNull;
	}

	public Timestamp getFecFirmaPeligrSolicTs()
	{
		return fecFirmaPeligrSolicTs;
	}

	/**
	 * Passing null makes the column null and still marks it modified. The Timestamp object passed
	 * in is stored as is, not copied.
	 */
	public void setFecFirmaPeligrSolicTs(Timestamp _fecFirmaPeligrSolicTs)
	{
		fecFirmaPeligrSolicTs = _fecFirmaPeligrSolicTs;
		fecFirmaPeligrSolicTsModified = true;
		fecFirmaPeligrSolicTsNull = (fecFirmaPeligrSolicTs == null);
	}

	public void setNullFecFirmaPeligrSolicTs()
	{
		fecFirmaPeligrSolicTs = null;
		fecFirmaPeligrSolicTsModified = true;
		fecFirmaPeligrSolicTsNull = true;
	}

	public boolean isNullFecFirmaPeligrSolicTs()
	{
		return fecFirmaPeligrSolicTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeAutorTs()
	{
		return fecFirmaRiesgJefeAutorTs;
	}

	/**
	 * Passing null makes the column null and still marks it modified. The Timestamp object passed
	 * in is stored as is, not copied.
	 */
	public void setFecFirmaRiesgJefeAutorTs(Timestamp _fecFirmaRiesgJefeAutorTs)
	{
		fecFirmaRiesgJefeAutorTs = _fecFirmaRiesgJefeAutorTs;
		fecFirmaRiesgJefeAutorTsModified = true;
		fecFirmaRiesgJefeAutorTsNull = (fecFirmaRiesgJefeAutorTs == null);
	}

	public void setNullFecFirmaRiesgJefeAutorTs()
	{
		fecFirmaRiesgJefeAutorTs = null;
		fecFirmaRiesgJefeAutorTsModified = true;
		fecFirmaRiesgJefeAutorTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeAutorTs()
	{
		return fecFirmaRiesgJefeAutorTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeSolicTs()
	{
		return fecFirmaRiesgJefeSolicTs;
	}

	/**
	 * Passing null makes the column null and still marks it modified. The Timestamp object passed
	 * in is stored as is, not copied.
	 */
	public void setFecFirmaRiesgJefeSolicTs(Timestamp _fecFirmaRiesgJefeSolicTs)
	{
		fecFirmaRiesgJefeSolicTs = _fecFirmaRiesgJefeSolicTs;
		fecFirmaRiesgJefeSolicTsModified = true;
		fecFirmaRiesgJefeSolicTsNull = (fecFirmaRiesgJefeSolicTs == null);
	}

	public void setNullFecFirmaRiesgJefeSolicTs()
	{
		fecFirmaRiesgJefeSolicTs = null;
		fecFirmaRiesgJefeSolicTsModified = true;
		fecFirmaRiesgJefeSolicTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeSolicTs()
	{
		return fecFirmaRiesgJefeSolicTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeOmTs()
	{
		return fecFirmaRiesgJefeOmTs;
	}

	/**
	 * Passing null makes the column null and still marks it modified. The Timestamp object passed
	 * in is stored as is, not copied.
	 */
	public void setFecFirmaRiesgJefeOmTs(Timestamp _fecFirmaRiesgJefeOmTs)
	{
		fecFirmaRiesgJefeOmTs = _fecFirmaRiesgJefeOmTs;
		fecFirmaRiesgJefeOmTsModified = true;
		fecFirmaRiesgJefeOmTsNull = (fecFirmaRiesgJefeOmTs == null);
	}

	public void setNullFecFirmaRiesgJefeOmTs()
	{
		fecFirmaRiesgJefeOmTs = null;
		fecFirmaRiesgJefeOmTsModified = true;
		fecFirmaRiesgJefeOmTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeOmTs()
	{
		return fecFirmaRiesgJefeOmTsNull;
	}

	public Timestamp getFecFirmaAusenciaTensionTs()
	{
		return fecFirmaAusenciaTensionTs;
	}

	/**
	 * Passing null makes the column null and still marks it modified. The Timestamp object passed
	 * in is stored as is, not copied.
	 */
	public void setFecFirmaAusenciaTensionTs(Timestamp _fecFirmaAusenciaTensionTs)
	{
		fecFirmaAusenciaTensionTs = _fecFirmaAusenciaTensionTs;
		fecFirmaAusenciaTensionTsModified = true;
		fecFirmaAusenciaTensionTsNull = (fecFirmaAusenciaTensionTs == null);
	}

	public void setNullFecFirmaAusenciaTensionTs()
	{
		fecFirmaAusenciaTensionTs = null;
		fecFirmaAusenciaTensionTsModified = true;
		fecFirmaAusenciaTensionTsNull = true;
	}

	public boolean isNullFecFirmaAusenciaTensionTs()
	{
		return fecFirmaAusenciaTensionTsNull;
	}

	/**
	 * Returns false both for a false value and for a null column, so check
	 * isNullIndMobilePreventivo first.
	 */
	public boolean getIndMobilePreventivo()
	{
		return indMobilePreventivo;
	}

	public void setIndMobilePreventivo(boolean _indMobilePreventivo)
	{
		indMobilePreventivo = _indMobilePreventivo;
		indMobilePreventivoModified = true;
		indMobilePreventivoNull = false;
	}

	public void setNullIndMobilePreventivo()
	{
		indMobilePreventivo = false;
		indMobilePreventivoModified = true;
		indMobilePreventivoNull = true;
	}

	public static double sumIndMobilePreventivo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MOBILE_PREVENTIVO");
	}

	public boolean isNullIndMobilePreventivo()
	{
		return indMobilePreventivoNull;
	}

	public boolean getIndMobilePrevSuperv()
	{
		return indMobilePrevSuperv;
	}

	public void setIndMobilePrevSuperv(boolean _indMobilePrevSuperv)
	{
		indMobilePrevSuperv = _indMobilePrevSuperv;
		indMobilePrevSupervModified = true;
		indMobilePrevSupervNull = false;
	}

	public void setNullIndMobilePrevSuperv()
	{
		indMobilePrevSuperv = false;
		indMobilePrevSupervModified = true;
		indMobilePrevSupervNull = true;
	}

	public static double sumIndMobilePrevSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MOBILE_PREV_SUPERV");
	}

	public boolean isNullIndMobilePrevSuperv()
	{
		return indMobilePrevSupervNull;
	}

	public boolean getIndMobileTecSuperv()
	{
		return indMobileTecSuperv;
	}

}
