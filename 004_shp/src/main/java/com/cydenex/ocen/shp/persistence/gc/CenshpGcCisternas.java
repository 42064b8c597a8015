/*
 * Maps one row of table CENSHP_GC_CISTERNAS to a Java object and moves it to and from the database
 * over JDBC. Each column is kept as a value plus a null flag and a modified flag. Setters raise
 * these flags, loadResultSet fills them from a query row and clears the modified flags, and insert
 * and update put the modified columns into their SQL along with OPTIMIST_LOCK. Insert writes
 * OPTIMIST_LOCK as 1 and update advances it, and update and delete put the value the object holds
 * into their WHERE clause, so a stale object fails with GcgcCorruptedRegisterException. Static
 * methods read one row by id, search with caller-written SQL text, compute COUNT, SUM, MAX and
 * MIN, and newId draws an id from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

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

/**
 * A new instance has every column null and unmodified. It gets data from the setters, from newId,
 * or from loadResultSet through read, search or searchIterator, and it writes back through insert,
 * insertAll, update or delete.
 */
public class CenshpGcCisternas
{

	/**
	 * Fixed INSERT naming all 24 columns, used only by insertAll. insertAll binds its parameters
	 * in exactly this column order, with OPTIMIST_LOCK last, so a column added or moved here must
	 * be moved in insertAll's binding sequence too.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO "
			+ "CENSHP_GC_CISTERNAS("
			+ "ID_GC_CISTERNAS,"
			+ "ID_CLIENTE,"
			+ "FEC_HOR_ACT,"
			+ "COD_USUARIO_ACT,"
			+ "FECHA_ENTRADA,"
			+ "FECHA_SALIDA,"
			+ "PESO_ENTRADA,"
			+ "PESO_SALIDA," 
			+ "ENERGIA,"
			+ "VOLUMEN,"
			+ "PESO,"
			+ "N_ALBARAN,"
			+ "PCS,"
			+ "PLANTA,"
			+ "FECHA_REGULARIZ,"
			+ "ENERGIA_REGULARIZ,"
			+ "PESO_REGULARIZ,"
			+ "FLAG_VALIDACION,"
			+ "ESTADO,"
			+ "FEC_HOR_CREACION,"
			+ "PROGRAMA_ACT,"
			+ "COD_CONTRATO,"
			+ "N_PEDIDO,"
			+ "OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches on both the id and the version the object holds, so a row changed since it was
	 * loaded is not deleted and delete throws instead.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENSHP_GC_CISTERNAS WHERE ID_GC_CISTERNAS=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column by id; read loads only the first row returned.
	 */
	private static final String SQL_READ =
		"SELECT * FROM CENSHP_GC_CISTERNAS WHERE ID_GC_CISTERNAS=?";

	/**
	 * Each column uses three fields. The value holds 0, 0.0 or null when the column is SQL NULL.
	 * The Null flag says the column is NULL. The Modified flag says the column was set since the
	 * last load or write, and it decides which columns insert and update send.
	 */
	private long idGcCisternas;
	private boolean idGcCisternasNull = true;
	private boolean idGcCisternasModified = false;
	private long idCliente;
	private boolean idClienteNull = true;
	private boolean idClienteModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Row version compared by update and delete. insert and insertAll write 1, and update steps it
	 * through 1 to 99 and then back to 1. insert binds it whatever its modified flag says.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date fechaEntrada;
	private boolean fechaEntradaNull = true;
	private boolean fechaEntradaModified = false;
	private Date fechaSalida;
	private boolean fechaSalidaNull = true;
	private boolean fechaSalidaModified = false;
	private double pesoEntrada;
	private boolean pesoEntradaNull = true;
	private boolean pesoEntradaModified = false;
	private double pesoSalida;
	private boolean pesoSalidaNull = true;
	private boolean pesoSalidaModified = false;
	private long energia;
	private boolean energiaNull = true;
	private boolean energiaModified = false;
	private double volumen;
	private boolean volumenNull = true;
	private boolean volumenModified = false;
	private double peso;
	private boolean pesoNull = true;
	private boolean pesoModified = false;
	private String nAlbaran;
	private boolean nAlbaranNull = true;
	private boolean nAlbaranModified = false;
	private double pcs;
	private boolean pcsNull = true;
	private boolean pcsModified = false;
	private String planta;
	private boolean plantaNull = true;
	private boolean plantaModified = false;
	private Date fechaRegulariz;
	private boolean fechaRegularizNull = true;
	private boolean fechaRegularizModified = false;
	private long energiaRegulariz;
	private boolean energiaRegularizNull = true;
	private boolean energiaRegularizModified = false;
	private double pesoRegulariz;
	private boolean pesoRegularizNull = true;
	private boolean pesoRegularizModified = false;
	private String flagValidacion;
	private boolean flagValidacionNull = true;
	private boolean flagValidacionModified = false;
	private long estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	private String codContrato;
	private boolean codContratoNull = true;
	private boolean codContratoModified = false;
	private String nPedido;
	private boolean nPedidoNull = true;
	private boolean nPedidoModified = false;

	/**
	 * Leaves every column null and unmodified, so an insert right after construction writes only
	 * FEC_HOR_ACT and FEC_HOR_CREACION, both filled with the current time, and OPTIMIST_LOCK=1.
	 */
	public CenshpGcCisternas()
	{
	}

	/**
	 * Returns 0 when the column is null, which is also what setNullIdGcCisternas stores;
	 * isNullIdGcCisternas is the only way to tell NULL from a real 0.
	 */
	public long getIdGcCisternas()
	{
		return idGcCisternas;
	}

	/**
	 * Clears the null flag and marks the id modified, so the next insert puts ID_GC_CISTERNAS in
	 * its column list and the next update rewrites it; newId fills the id through this setter.
	 */
	public void setIdGcCisternas(long _idGcCisternas)
	{
		idGcCisternas = _idGcCisternas;
		idGcCisternasModified = true;
		idGcCisternasNull = false;
	}

	/**
	 * Keeps the modified flag raised, so insert and update then bind an explicit SQL NULL rather
	 * than leaving the column out.
	 */
	public void setNullIdGcCisternas()
	{
		idGcCisternas = 0;
		idGcCisternasModified = true;
		idGcCisternasNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name fixed. The result is 0.0 when no row
	 * matches, because SUM over no rows is NULL and getDouble turns NULL into 0.
	 */
	public static double sumIdGcCisternas(
		Connection _connection,
		String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_GC_CISTERNAS");
	}

	public boolean isNullIdGcCisternas()
	{
		return idGcCisternasNull;
	}

	public long getIdCliente()
	{
		return idCliente;
	}

	public void setIdCliente(long _idCliente)
	{
		idCliente = _idCliente;
		idClienteModified = true;
		idClienteNull = false;
	}

	public void setNullIdCliente()
	{
		idCliente = 0;
		idClienteModified = true;
		idClienteNull = true;
	}

	/**
	 * Sums ID_CLIENTE the same way; the result is a double even though the field is a long.
	 */
	public static double sumIdCliente(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CLIENTE");
	}

	public boolean isNullIdCliente()
	{
		return idClienteNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Stores the argument unchanged and sets the null flag from it, so passing null has the same
	 * effect as setNullFecHorAct; setFecHorActExtended below behaves identically.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Marks the column modified while null, so insert keeps FEC_HOR_ACT NULL instead of filling in
	 * the current time.
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null", so neither can be told
	 * apart from an empty code here; isNullCodUsuarioAct reports only a real null. insert and
	 * update bind the raw field, not this mapped value.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		else if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		else
		{
			return codUsuarioAct;
		}
	}

	/**
	 * The null flag follows the argument, so passing null equals setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this with the version now in the row. A value set by hand
	 * changes which row version the next update or delete will require.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the version column through sumByCriteria like the other sum methods.
	 */
	public static double sumOptimistLock(
		Connection _connection,
		String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public Date getFechaEntrada()
	{
		return fechaEntrada;
	}

	/**
	 * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
	 * takes the null flag from that result rather than from the argument. setFechaEntradaExtended
	 * stores the value untouched.
	 */
	public void setFechaEntrada(Date _fechaEntrada)
	{
		fechaEntrada = SQLLanguageHelper.simpleDateWithoutTime(_fechaEntrada);
		fechaEntradaModified = true;
		fechaEntradaNull = (fechaEntrada == null);
	}
	/**
	 * copy uses this form so the stored date is carried over without passing through the helper
	 * again.
	 */
	public void setFechaEntradaExtended(Date _fechaEntrada)
	{
		fechaEntrada = _fechaEntrada;
		fechaEntradaModified = true;
		fechaEntradaNull = (fechaEntrada == null);
	}

	public void setNullFechaEntrada()
	{
		fechaEntrada = null;
		fechaEntradaModified = true;
		fechaEntradaNull = true;
	}

	public boolean isNullFechaEntrada()
	{
		return fechaEntradaNull;
	}

	public Date getFechaSalida()
	{
		return fechaSalida;
	}

	/**
	 * Same treatment as setFechaEntrada: processed by the helper here, stored raw in the Extended
	 * form.
	 */
	public void setFechaSalida(Date _fechaSalida)
	{
		fechaSalida = SQLLanguageHelper.simpleDateWithoutTime(_fechaSalida);
		fechaSalidaModified = true;
		fechaSalidaNull = (fechaSalida == null);
	}
	public void setFechaSalidaExtended(Date _fechaSalida)
	{
		fechaSalida = _fechaSalida;
		fechaSalidaModified = true;
		fechaSalidaNull = (fechaSalida == null);
	}

	public void setNullFechaSalida()
	{
		fechaSalida = null;
		fechaSalidaModified = true;
		fechaSalidaNull = true;
	}

	public boolean isNullFechaSalida()
	{
		return fechaSalidaNull;
	}

	public double getPesoEntrada()
	{
		return pesoEntrada;
	}

	/**
	 * Any double, zero included, counts as a value; only setNullPesoEntrada produces NULL.
	 */
	public void setPesoEntrada(double _pesoEntrada)
	{
		pesoEntrada = _pesoEntrada;
		pesoEntradaModified = true;
		pesoEntradaNull = false;
	}

	public void setNullPesoEntrada()
	{
		pesoEntrada = 0.0d;
		pesoEntradaModified = true;
		pesoEntradaNull = true;
	}

	/**
	 * Sums PESO_ENTRADA over rows matching _where, 0.0 when nothing matches.
	 */
	public static double sumPesoEntrada(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PESO_ENTRADA");
	}

	public boolean isNullPesoEntrada()
	{
		return pesoEntradaNull;
	}

	public double getPesoSalida()
	{
		return pesoSalida;
	}

	public void setPesoSalida(double _pesoSalida)
	{
		pesoSalida = _pesoSalida;
		pesoSalidaModified = true;
		pesoSalidaNull = false;
	}

	public void setNullPesoSalida()
	{
		pesoSalida = 0.0;
		pesoSalidaModified = true;
		pesoSalidaNull = true;
	}

	public static double sumPesoSalida(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PESO_SALIDA");
	}

	public boolean isNullPesoSalida()
	{
		return pesoSalidaNull;
	}

	public long getEnergia()
	{
		return energia;
	}

	/**
	 * Held as a long and bound with setLong as NUMERIC, unlike the weights, which are doubles.
	 */
	public void setEnergia(long _energia)
	{
		energia = _energia;
		energiaModified = true;
		energiaNull = false;
	}

	public void setNullEnergia()
	{
		energia = 0;
		energiaModified = true;
		energiaNull = true;
	}

	/**
	 * Returned as a double although ENERGIA is held as a long.
	 */
	public static double sumEnergia(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA");
	}

	public boolean isNullEnergia()
	{
		return energiaNull;
	}

	public double getVolumen()
	{
		return volumen;
	}

	public void setVolumen(double _volumen)
	{
		volumen = _volumen;
		volumenModified = true;
		volumenNull = false;
	}

	public void setNullVolumen()
	{
		volumen = 0.0;
		volumenModified = true;
		volumenNull = true;
	}

	public static double sumVolumen(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "VOLUMEN");
	}

	public boolean isNullVolumen()
	{
		return volumenNull;
	}

	public double getPeso()
	{
		return peso;
	}

	public void setPeso(double _peso)
	{
		peso = _peso;
		pesoModified = true;
		pesoNull = false;
	}

	public void setNullPeso()
	{
		peso = 0.0d;
		pesoModified = true;
		pesoNull = true;
	}

	public static double sumPeso(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PESO");
	}

	public boolean isNullPeso()
	{
		return pesoNull;
	}

	/**
	 * Same "" mapping for null and for the text "null" as getCodUsuarioAct.
	 */
	public String getNAlbaran()
	{
		if (nAlbaran == null)
		{
			return "";
		}
		else if (nAlbaran.equals("null"))
		{
			return "";
		}
		else
		{
			return nAlbaran;
		}
	}

	public void setNAlbaran(String _nAlbaran)
	{
		nAlbaran = _nAlbaran;
		nAlbaranModified = true;
		nAlbaranNull = (nAlbaran == null);
	}

	public void setNullNAlbaran()
	{
		nAlbaran = null;
		nAlbaranModified = true;
		nAlbaranNull = true;
	}

	public boolean isNullNAlbaran()
	{
		return nAlbaranNull;
	}

	public double getPcs()
	{
		return pcs;
	}

	public void setPcs(double _pcs)
	{
		pcs = _pcs;
		pcsModified = true;
		pcsNull = false;
	}

	public void setNullPcs()
	{
		pcs = 0.0d;
		pcsModified = true;
		pcsNull = true;
	}

	public static double sumPcs(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PCS");
	}

	public boolean isNullPcs()
	{
		return pcsNull;
	}

	/**
	 * Same "" mapping as the other string getters.
	 */
	public String getPlanta()
	{
		if (planta == null)
		{
			return "";
		}
		else if (planta.equals("null"))
		{
			return "";
		}
		else
		{
			return planta;
		}
	}

	public void setPlanta(String _planta)
	{
		planta = _planta;
		plantaModified = true;
		plantaNull = (planta == null);
	}

	public void setNullPlanta()
	{
		planta = null;
		plantaModified = true;
		plantaNull = true;
	}

	public boolean isNullPlanta()
	{
		return plantaNull;
	}

	public Date getFechaRegulariz()
	{
		return fechaRegulariz;
	}

	/**
	 * Processed by simpleDateWithoutTime like the other FECHA_ setters; the Extended form below
	 * skips the helper.
	 */
	public void setFechaRegulariz(Date _fechaRegulariz)
	{
		fechaRegulariz =	SQLLanguageHelper.simpleDateWithoutTime(_fechaRegulariz);
		fechaRegularizModified = true;
		fechaRegularizNull = (fechaRegulariz == null);
	}
	public void setFechaRegularizExtended(Date _fechaRegulariz)
	{
		fechaRegulariz = _fechaRegulariz;
		fechaRegularizModified = true;
		fechaRegularizNull = (fechaRegulariz == null);
	}

	public void setNullFechaRegulariz()
	{
		fechaRegulariz = null;
		fechaRegularizModified = true;
		fechaRegularizNull = true;
	}

	public boolean isNullFechaRegulariz()
	{
		return fechaRegularizNull;
	}

	public long getEnergiaRegulariz()
	{
		return energiaRegulariz;
	}

	public void setEnergiaRegulariz(long _energiaRegulariz)
	{
		energiaRegulariz = _energiaRegulariz;
		energiaRegularizModified = true;
		energiaRegularizNull = false;
	}

	public void setNullEnergiaRegulariz()
	{
		energiaRegulariz = 0;
		energiaRegularizModified = true;
		energiaRegularizNull = true;
	}

	public static double sumEnergiaRegulariz(
		Connection _connection,
		String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_REGULARIZ");
	}

	public boolean isNullEnergiaRegulariz()
	{
		return energiaRegularizNull;
	}

	public double getPesoRegulariz()
	{
		return pesoRegulariz;
	}

	public void setPesoRegulariz(double _pesoRegulariz)
	{
		pesoRegulariz = _pesoRegulariz;
		pesoRegularizModified = true;
		pesoRegularizNull = false;
	}

	public void setNullPesoRegulariz()
	{
		pesoRegulariz = 0.0d;
		pesoRegularizModified = true;
		pesoRegularizNull = true;
	}

	public static double sumPesoRegulariz(
		Connection _connection,
		String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PESO_REGULARIZ");
	}

	public boolean isNullPesoRegulariz()
	{
		return pesoRegularizNull;
	}

	/**
	 * Same "" mapping as the other string getters.
	 */
	public String getFlagValidacion()
	{
		if (flagValidacion == null)
		{
			return "";
		}
		else if (flagValidacion.equals("null"))
		{
			return "";
		}
		else
		{
			return flagValidacion;
		}
	}

	public void setFlagValidacion(String _flagValidacion)
	{
		flagValidacion = _flagValidacion;
		flagValidacionModified = true;
		flagValidacionNull = (flagValidacion == null);
	}

	public void setNullFlagValidacion()
	{
		flagValidacion = null;
		flagValidacionModified = true;
		flagValidacionNull = true;
	}

	public boolean isNullFlagValidacion()
	{
		return flagValidacionNull;
	}

	public long getEstado()
	{
		return estado;
	}

	public void setEstado(long _estado)
	{
		estado = _estado;
		estadoModified = true;
		estadoNull = false;
	}

	public void setNullEstado()
	{
		estado = 0;
		estadoModified = true;
		estadoNull = true;
	}

	/**
	 * ESTADO is summed like any numeric column.
	 */
	public static double sumEstado(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado()
	{
		return estadoNull;
	}

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	/**
	 * Stored unchanged. If never set, insert fills it with the current time, but update sends it
	 * only when this setter or setNullFecHorCreacion was called.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion()
	{
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	/**
	 * Same "" mapping as the other string getters.
	 */
	public String getProgramaAct()
	{
		if (programaAct == null)
		{
			return "";
		}
		else if (programaAct.equals("null"))
		{
			return "";
		}
		else
		{
			return programaAct;
		}
	}

	public void setProgramaAct(String _programaAct)
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct()
	{
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}

	/**
	 * Same "" mapping as the other string getters.
	 */
	public String getCodContrato()
	{
		if (codContrato == null)
		{
			return "";
		}
		else if (codContrato.equals("null"))
		{
			return "";
		}
		else
		{
			return codContrato;
		}
	}

	public void setCodContrato(String _codContrato)
	{
		codContrato = _codContrato;
		codContratoModified = true;
		codContratoNull = (codContrato == null);
	}

	public void setNullCodContrato()
	{
		codContrato = null;
		codContratoModified = true;
		codContratoNull = true;
	}

	public boolean isNullCodContrato()
	{
		return codContratoNull;
	}

	/**
	 * Same "" mapping as the other string getters.
	 */
	public String getNPedido()
	{
		if (nPedido == null)
		{
			return "";
		}
		else if (nPedido.equals("null"))
		{
			return "";
		}
		else
		{
			return nPedido;
		}
	}

	public void setNPedido(String _nPedido)
	{
		nPedido = _nPedido;
		nPedidoModified = true;
		nPedidoNull = (nPedido == null);
	}

	public void setNullNPedido()
	{
		nPedido = null;
		nPedidoModified = true;
		nPedidoNull = true;
	}

	public boolean isNullNPedido()
	{
		return nPedidoNull;
	}

	/**
	 * Builds a new object by replaying each field through the public setters: a null column
	 * through its setNull method, any other through its setter. The copy therefore has every
	 * column, version included, marked modified, so inserting it writes all columns. Strings pass
	 * through the getters, so a stored literal "null" arrives as "", and the FECHA_ dates use the
	 * Extended setters, so they skip simpleDateWithoutTime.
	 */
	public CenshpGcCisternas copy()
	{
		CenshpGcCisternas newObj = new CenshpGcCisternas();

		if (idGcCisternasNull)
		{
			newObj.setNullIdGcCisternas();
		}
		else
		{
			newObj.setIdGcCisternas(getIdGcCisternas());
		}

		if (idClienteNull)
		{
			newObj.setNullIdCliente();
		}
		else
		{
			newObj.setIdCliente(getIdCliente());
		}

		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorAct(getFecHorAct());
		}

		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		if (fechaEntradaNull)
		{
			newObj.setNullFechaEntrada();
		}
		else
		{
			// The plain setter would run the stored date through the helper a second time; the
			// Extended one copies it as stored.
			newObj.setFechaEntradaExtended(getFechaEntrada());
		}

		if (fechaSalidaNull)
		{
			newObj.setNullFechaSalida();
		}
		else
		{
			newObj.setFechaSalidaExtended(getFechaSalida());
		}

		if (pesoEntradaNull)
		{
			newObj.setNullPesoEntrada();
		}
		else
		{
			newObj.setPesoEntrada(getPesoEntrada());
		}

		if (pesoSalidaNull)
		{
			newObj.setNullPesoSalida();
		}
		else
		{
			newObj.setPesoSalida(getPesoSalida());
		}

		if (energiaNull)
		{
			newObj.setNullEnergia();
		}
		else
		{
			newObj.setEnergia(getEnergia());
		}

		if (volumenNull)
		{
			newObj.setNullVolumen();
		}
		else
		{
			newObj.setVolumen(getVolumen());
		}

		if (pesoNull)
		{
			newObj.setNullPeso();
		}
		else
		{
			newObj.setPeso(getPeso());
		}

		// Reads through getNAlbaran, so a non-null "null" text becomes "" in the copy.
		if (nAlbaranNull)
		{
			newObj.setNullNAlbaran();
		}
		else
		{
			newObj.setNAlbaran(getNAlbaran());
		}

		if (pcsNull)
		{
			newObj.setNullPcs();
		}
		else
		{
			newObj.setPcs(getPcs());
		}

		if (plantaNull)
		{
			newObj.setNullPlanta();
		}
		else
		{
			newObj.setPlanta(getPlanta());
		}

		if (fechaRegularizNull)
		{
			newObj.setNullFechaRegulariz();
		}
		else
		{
			newObj.setFechaRegularizExtended(getFechaRegulariz());
		}

		if (energiaRegularizNull)
		{
			newObj.setNullEnergiaRegulariz();
		}
		else
		{
			newObj.setEnergiaRegulariz(getEnergiaRegulariz());
		}

		if (pesoRegularizNull)
		{
			newObj.setNullPesoRegulariz();
		}
		else
		{
			newObj.setPesoRegulariz(getPesoRegulariz());
		}

		if (flagValidacionNull)
		{
			newObj.setNullFlagValidacion();
		}
		else
		{
			newObj.setFlagValidacion(getFlagValidacion());
		}

		if (estadoNull)
		{
			newObj.setNullEstado();
		}
		else
		{
			newObj.setEstado(getEstado());
		}

		if (fecHorCreacionNull)
		{
			newObj.setNullFecHorCreacion();
		}
		else
		{
			newObj.setFecHorCreacion(getFecHorCreacion());
		}

		if (programaActNull)
		{
			newObj.setNullProgramaAct();
		}
		else
		{
			newObj.setProgramaAct(getProgramaAct());
		}

		if (codContratoNull)
		{
			newObj.setNullCodContrato();
		}
		else
		{
			newObj.setCodContrato(getCodContrato());
		}

		if (nPedidoNull)
		{
			newObj.setNullNPedido();
		}
		else
		{
			newObj.setNPedido(getNPedido());
		}

		return newObj;
	}

	/**
	 * Clears the modified flags only; values and null flags stay. Runs after a successful insert,
	 * insertAll or update and at the end of loadResultSet, so the next update sends only columns
	 * set after that point.
	 */
	protected void resetModifiedFlags()
	{
		idGcCisternasModified = false;
		idClienteModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		fechaEntradaModified = false;
		fechaSalidaModified = false;
		pesoEntradaModified = false;
		pesoSalidaModified = false;
		energiaModified = false;
		volumenModified = false;
		pesoModified = false;
		nAlbaranModified = false;
		pcsModified = false;
		plantaModified = false;
		fechaRegularizModified = false;
		energiaRegularizModified = false;
		pesoRegularizModified = false;
		flagValidacionModified = false;
		estadoModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
		codContratoModified = false;
		nPedidoModified = false;
	}

	/**
	 * Raises every modified flag. delete calls it, so inserting the same object again sends every
	 * column, including the null ones.
	 */
	protected void setModifiedFlags()
	{
		idGcCisternasModified = true;
		idClienteModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		fechaEntradaModified = true;
		fechaSalidaModified = true;
		pesoEntradaModified = true;
		pesoSalidaModified = true;
		energiaModified = true;
		volumenModified = true;
		pesoModified = true;
		nAlbaranModified = true;
		pcsModified = true;
		plantaModified = true;
		fechaRegularizModified = true;
		energiaRegularizModified = true;
		pesoRegularizModified = true;
		flagValidacionModified = true;
		estadoModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
		codContratoModified = true;
		nPedidoModified = true;
	}

	/**
	 * Inserts a row holding only the modified columns plus the two timestamps and OPTIMIST_LOCK;
	 * columns never set are left out of the statement. The id is sent only if it was set, for
	 * example by newId. On success the version is 1 and the modified flags are cleared. A failure
	 * surfaces as SQLException, not as a false result.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps;
		int iIndex;
		StringBuffer strColumns, strValues, strSentence;
		// Separator written before each column: a space for the first and a comma afterwards. With
		// only the id modified, the list becomes '
		// "ID_GC_CISTERNAS","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK"'.
		char cFirstTime = ' ';

		//strings initialization
		strColumns = new StringBuffer(335);
		// Both capacities are only starting sizes; StringBuffer grows as needed.
		strValues = new StringBuffer(72);

		//auto-generated dates
		if (!fecHorActModified)
		{
			// The timestamps are filled before the column list is built, so their now-raised
			// modified flags put them into the statement. A date set explicitly, even one set to
			// null, is left alone because its modified flag is already true.
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (!fecHorCreacionModified)
		{
			setFecHorCreacion(new Date(System.currentTimeMillis()));
		}

		//field/value tuples
		if (idGcCisternasModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			// Names are wrapped in double quotes, which makes them case-sensitive SQL identifiers;
			// that is why they are written exactly in upper case.
			strColumns.append('"');
			strColumns.append("ID_GC_CISTERNAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idClienteModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CLIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaEntradaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_ENTRADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaSalidaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_SALIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pesoEntradaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PESO_ENTRADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pesoSalidaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PESO_SALIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (volumenModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VOLUMEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pesoModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nAlbaranModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_ALBARAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pcsModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PCS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (plantaModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PLANTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaRegularizModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_REGULARIZ");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaRegularizModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_REGULARIZ");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pesoRegularizModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PESO_REGULARIZ");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flagValidacionModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_VALIDACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (estadoModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codContratoModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CONTRATO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nPedidoModified)
		{ //Inserting MetaData::Field
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_PEDIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		//optimistLock field
		{					//Inserting MetaData::Field
			// OPTIMIST_LOCK is always the last column, with no flag test, so it appears exactly
			// once even when optimistLockModified is true.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		//sentence creation
		strSentence =
			new StringBuffer(43 + strColumns.length() + strValues.length());
		// The 43 reserved above is the length of the fixed text: 32 for "INSERT INTO
		// CENSHP_GC_CISTERNAS(", 10 for ") VALUES (" and 1 for ")".
		strSentence.append("INSERT INTO CENSHP_GC_CISTERNAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		//sentence preparation
		ps = null;
		// Placeholders are numbered from 1 in JDBC.
		iIndex = 1;
		try
		{
			// Binding walks the fields in the same order and with the same flag tests as the
			// column list, advancing iIndex once per included column. The two sequences must stay
			// in step, or values land in the wrong columns.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idGcCisternasModified)
			{ //Inserting MetaData::Field
				// For a modified column, the null flag chooses setNull over the value, so setNullX
				// followed by insert writes NULL explicitly. Nulls are typed NUMERIC for longs,
				// DOUBLE for doubles, DATE for dates and VARCHAR for strings.
				if (idGcCisternasNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idGcCisternas);
				}
				iIndex++;
			}
			if (idClienteModified)
			{ //Inserting MetaData::Field
				if (idClienteNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idCliente);
				}
				iIndex++;
			}
			if (fecHorActModified)
			{ //Inserting MetaData::Field
				if (fecHorActNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					// Dates are sent as a Timestamp built from the stored milliseconds, so any
					// time of day kept in the java.sql.Date reaches the driver.
					ps.setTimestamp(
						iIndex,
						new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified)
			{ //Inserting MetaData::Field
				if (codUsuarioActNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fechaEntradaModified)
			{ //Inserting MetaData::Field
				if (fechaEntradaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(
						iIndex,
						new Timestamp(fechaEntrada.getTime()));
				}
				iIndex++;
			}
			if (fechaSalidaModified)
			{ //Inserting MetaData::Field
				if (fechaSalidaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(
						iIndex,
						new Timestamp(fechaSalida.getTime()));
				}
				iIndex++;
			}
			if (pesoEntradaModified)
			{ //Inserting MetaData::Field
				if (pesoEntradaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, pesoEntrada);
				}
				iIndex++;
			}
			if (pesoSalidaModified)
			{ //Inserting MetaData::Field
				if (pesoSalidaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, pesoSalida);
				}
				iIndex++;
			}
			if (energiaModified)
			{ //Inserting MetaData::Field
				if (energiaNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, energia);
				}
				iIndex++;
			}
			if (volumenModified)
			{ //Inserting MetaData::Field
				if (volumenNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, volumen);
				}
				iIndex++;
			}
			if (pesoModified)
			{ //Inserting MetaData::Field
				if (pesoNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, peso);
				}
				iIndex++;
			}
			if (nAlbaranModified)
			{ //Inserting MetaData::Field
				if (nAlbaranNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, nAlbaran);
				}
				iIndex++;
			}
			if (pcsModified)
			{ //Inserting MetaData::Field
				if (pcsNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, pcs);
				}
				iIndex++;
			}
			if (plantaModified)
			{ //Inserting MetaData::Field
				if (plantaNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, planta);
				}
				iIndex++;
			}
			if (fechaRegularizModified)
			{ //Inserting MetaData::Field
				if (fechaRegularizNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(
						iIndex,
						new Timestamp(fechaRegulariz.getTime()));
				}
				iIndex++;
			}
			if (energiaRegularizModified)
			{ //Inserting MetaData::Field
				if (energiaRegularizNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, energiaRegulariz);
				}
				iIndex++;
			}
			if (pesoRegularizModified)
			{ //Inserting MetaData::Field
				if (pesoRegularizNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, pesoRegulariz);
				}
				iIndex++;
			}
			if (flagValidacionModified)
			{ //Inserting MetaData::Field
				if (flagValidacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, flagValidacion);
				}
				iIndex++;
			}
			if (estadoModified)
			{ //Inserting MetaData::Field
				if (estadoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, estado);
				}
				iIndex++;
			}
			if (fecHorCreacionModified)
			{ //Inserting MetaData::Field
				if (fecHorCreacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(
						iIndex,
						new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (programaActModified)
			{ //Inserting MetaData::Field
				if (programaActNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			if (codContratoModified)
			{ //Inserting MetaData::Field
				if (codContratoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codContrato);
				}
				iIndex++;
			}
			if (nPedidoModified)
			{ //Inserting MetaData::Field
				if (nPedidoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, nPedido);
				}
				iIndex++;
			}
			//optimistLock field
			{
				// The version is bound as 1 and copied into the object before execution, so the
				// field reads 1 even if executeUpdate then fails.
				ps.setLong(iIndex, 1);
				setOptimistLock(1);
			}

			//sentence execution
			ps.executeUpdate();
		}
		finally
		{
			// Runs whether execution succeeded or threw, so the statement is closed either way.
			if( ps != null ) {
				ps.close();
			}
		}

		//Reset modified fields control
		resetModifiedFlags();
		// Reached only when executeUpdate did not throw; true is the only value this method
		// returns.
		return true;
	}

	/**
	 * Inserts every column from its value and null flag through SQL_INSERT_ALL, ignoring the
	 * modified flags. Unlike insert it does not fill FEC_HOR_ACT or FEC_HOR_CREACION with the
	 * current time, so unset timestamps are written as NULL. On success the version becomes 1 and
	 * the modified flags are cleared.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps;
		int iIndex;

		//sentence preparation
		ps = null;
		iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Parameters follow SQL_INSERT_ALL's column order one to one, and iIndex rises after
			// every column whether it was null or not, ending at 24 for OPTIMIST_LOCK.
			if (idGcCisternasNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idGcCisternas);
			}
			iIndex++;
			if (idClienteNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idCliente);
			}
			iIndex++;
			if (fecHorActNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fechaEntradaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechaEntrada.getTime()));
			}
			iIndex++;
			if (fechaSalidaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechaSalida.getTime()));
			}
			iIndex++;
			if (pesoEntradaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, pesoEntrada);
			}
			iIndex++;
			if (pesoSalidaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, pesoSalida);
			}
			iIndex++;
			if (energiaNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, energia);
			}
			iIndex++;
			if (volumenNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, volumen);
			}
			iIndex++;
			if (pesoNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, peso);
			}
			iIndex++;
			if (nAlbaranNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, nAlbaran);
			}
			iIndex++;
			if (pcsNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, pcs);
			}
			iIndex++;
			if (plantaNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, planta);
			}
			iIndex++;
			if (fechaRegularizNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(
					iIndex,
					new Timestamp(fechaRegulariz.getTime()));
			}
			iIndex++;
			if (energiaRegularizNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, energiaRegulariz);
			}
			iIndex++;
			if (pesoRegularizNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, pesoRegulariz);
			}
			iIndex++;
			if (flagValidacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, flagValidacion);
			}
			iIndex++;
			if (estadoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, estado);
			}
			iIndex++;
			if (fecHorCreacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(
					iIndex,
					new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (programaActNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if (codContratoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codContrato);
			}
			iIndex++;
			if (nPedidoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, nPedido);
			}
			iIndex++;
			//optimistLock field
			{
				// Same fixed first version as insert, recorded in the object before execution.
				ps.setLong(iIndex, 1);
				setOptimistLock(1);
			}

			//sentence execution
			ps.executeUpdate();
		}
		finally
		{
			if( ps != null ) {
				ps.close();
			}
		}

		//Reset modified fields control
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes the modified columns to the row whose id and version match the object's, then
	 * advances the version held in the object. If no row matched, because the row is gone or its
	 * OPTIMIST_LOCK changed, for example through another update of it, the method throws
	 * GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement psUpdate;
		int iIndex;
		long lNextOptimistLock;
		StringBuffer strSet, strSentence;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		// Starting value only; the computed next version replaces it before binding.
		lNextOptimistLock = 1;

		//Setting non-instructed dates
		if (!fecHorActModified)
		{
			// Only FEC_HOR_ACT is refreshed automatically. This leaves fecHorActModified true on
			// every call, so hasColumnToUpdate below is always true, and an update with no other
			// change still rewrites FEC_HOR_ACT and the version.
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		//dynamic SQL statement
		strSet = new StringBuffer(383);
		// The SET list uses the same space-then-comma separator as insert, here with unquoted
		// names.
		if (idGcCisternasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_GC_CISTERNAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idClienteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CLIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaEntradaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_ENTRADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaSalidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_SALIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pesoEntradaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PESO_ENTRADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pesoSalidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PESO_SALIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (volumenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VOLUMEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pesoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nAlbaranModified)
		{
			strSet.append(cFirstTime);
			strSet.append("N_ALBARAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pcsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PCS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (plantaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PLANTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaRegularizModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_REGULARIZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaRegularizModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_REGULARIZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pesoRegularizModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PESO_REGULARIZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flagValidacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLAG_VALIDACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (estadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codContratoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CONTRATO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nPedidoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("N_PEDIDO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		//optimistLock field
		strSet.append(cFirstTime);
		// OPTIMIST_LOCK=? follows the last modified column, using the separator that column left
		// behind; it is the only SET entry with no flag test.
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		//if modified fields exist
		if (hasColumnToUpdate)
		{
			// The 75 reserved is the fixed text: 31 for "UPDATE CENSHP_GC_CISTERNAS SET " and 44
			// for the WHERE part.
			strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENSHP_GC_CISTERNAS SET ");
			strSentence.append(strSet);
			// The WHERE binds idGcCisternas as it is now, so after setIdGcCisternas the statement
			// targets the row carrying the new id.
			strSentence.append(" WHERE ID_GC_CISTERNAS=? AND OPTIMIST_LOCK=?");

			//dynamic sentence execution
			psUpdate = null;
			iIndex = 1;

			try
			{
				// Bindings mirror the SET list; the last three parameters are the new version, the
				// id and the old version.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idGcCisternasModified)
				{
					if (idGcCisternasNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idGcCisternas);
					}
					iIndex++;
				}
				if (idClienteModified)
				{
					if (idClienteNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idCliente);
					}
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fechaEntradaModified)
				{
					if (fechaEntradaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fechaEntrada.getTime()));
					}
					iIndex++;
				}
				if (fechaSalidaModified)
				{
					if (fechaSalidaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fechaSalida.getTime()));
					}
					iIndex++;
				}
				if (pesoEntradaModified)
				{
					if (pesoEntradaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, pesoEntrada);
					}
					iIndex++;
				}
				if (pesoSalidaModified)
				{
					if (pesoSalidaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, pesoSalida);
					}
					iIndex++;
				}
				if (energiaModified)
				{
					if (energiaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, energia);
					}
					iIndex++;
				}
				if (volumenModified)
				{
					if (volumenNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, volumen);
					}
					iIndex++;
				}
				if (pesoModified)
				{
					if (pesoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, peso);
					}
					iIndex++;
				}
				if (nAlbaranModified)
				{
					if (nAlbaranNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, nAlbaran);
					}
					iIndex++;
				}
				if (pcsModified)
				{
					if (pcsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, pcs);
					}
					iIndex++;
				}
				if (plantaModified)
				{
					if (plantaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, planta);
					}
					iIndex++;
				}
				if (fechaRegularizModified)
				{
					if (fechaRegularizNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fechaRegulariz.getTime()));
					}
					iIndex++;
				}
				if (energiaRegularizModified)
				{
					if (energiaRegularizNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, energiaRegulariz);
					}
					iIndex++;
				}
				if (pesoRegularizModified)
				{
					if (pesoRegularizNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, pesoRegulariz);
					}
					iIndex++;
				}
				if (flagValidacionModified)
				{
					if (flagValidacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, flagValidacion);
					}
					iIndex++;
				}
				if (estadoModified)
				{
					if (estadoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, estado);
					}
					iIndex++;
				}
				if (fecHorCreacionModified)
				{
					if (fecHorCreacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (programaActModified)
				{
					if (programaActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				if (codContratoModified)
				{
					if (codContratoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codContrato);
					}
					iIndex++;
				}
				if (nPedidoModified)
				{
					if (nPedidoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, nPedido);
					}
					iIndex++;
				}
				//optimistLock field
				if (optimistLock < 99)
				{
					// Versions below 99 step up by one, so 0 becomes 1 and 98 becomes 99; 99 or
					// any larger value wraps to 1.
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				// The next version fills the last SET placeholder.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idGcCisternas);
				iIndex++;
				// The old version goes into the WHERE, so only a row still carrying the version
				// this object last saw is changed.
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this id with this version. The exception skips the
				// code after the try, so the object keeps its old version and its modified flags,
				// and a retry sends the same changes.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_GC_CISTERNAS");
				}
			} finally
			{
				if( psUpdate != null ) {
					psUpdate.close();
				}
			}

			//Resetting modified data control
			setOptimistLock(lNextOptimistLock);
			// setOptimistLock marks the version modified; the reset right after clears that flag
			// along with those of the columns just written.
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the row matching the object's id and version and throws
	 * GcgcCorruptedRegisterException when none matched. The object keeps its values, and all
	 * modified flags are raised, so a later insert would write every column back with version 1.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps;
		int iIndex;

		//sentence prepartion
		ps = null;
		iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			// Only the id and version are bound; the object's other values play no part in
			// choosing the row.
			ps.setLong(iIndex, idGcCisternas);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENSHP_GC_CISTERNAS");
			}
		} finally
		{
			if( ps != null ) {
				ps.close();
			}
		}

		//Set all modified flags control
		setModifiedFlags();
		// Reached only after a row was deleted.
		return true;
	}

	/**
	 * Returns a loaded object for the given id, or null when no row has it.
	 */
	public static CenshpGcCisternas read(
		Connection _connection,
		long _idGcCisternas)
		throws SQLException
	{
		CenshpGcCisternas refCenshpGcCisternas;
		PreparedStatement ps;
		ResultSet rs;
		int iIndex;

		refCenshpGcCisternas = new CenshpGcCisternas();

		ps = null;
		iIndex = 1;
		//sentence execution
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGcCisternas);
		iIndex++;

		// Only the first row is read even if several match.
		rs = ps.executeQuery();
		if (rs.next())
		{
			refCenshpGcCisternas.loadResultSet(rs);
		}
		else
		{
			// A missing row yields null, not an empty object, so callers must test the result.
			refCenshpGcCisternas = null;
		}

		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenshpGcCisternas;
	}

	/**
	 * Copies the current row of _rs into this object by column name, so any query whose select
	 * list includes these 24 columns under these names can feed it. The cursor is not moved; the
	 * caller positions it. Numeric NULLs arrive as 0 because getLong and getDouble return 0 for
	 * SQL NULL. The modified flags are cleared at the end, so a following update sends only later
	 * changes.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{

		//Data loading process
		idGcCisternas = _rs.getLong("ID_GC_CISTERNAS");
		// wasNull reports on the column read just before it, so each null flag must be taken right
		// after its own getter.
		idGcCisternasNull = _rs.wasNull();

		idCliente = _rs.getLong("ID_CLIENTE");
		idClienteNull = _rs.wasNull();

		// Each date is read twice: once to test for null and again to build a new java.sql.Date
		// from its milliseconds. wasNull afterwards reflects the second read, which agrees with
		// the test.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct =
				new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		if (_rs.getDate("FECHA_ENTRADA") != null)
		{
			fechaEntrada =
				new Date(_rs.getDate("FECHA_ENTRADA").getTime());
		}
		else
		{
			fechaEntrada = null;
		}
		fechaEntradaNull = _rs.wasNull();

		if (_rs.getDate("FECHA_SALIDA") != null)
		{
			// In the non-null branch FECHA_SALIDA is read with getTimestamp instead of getDate, so
			// the stored milliseconds come from the timestamp value.
			fechaSalida =
				new Date(_rs.getTimestamp("FECHA_SALIDA").getTime());
		}
		else
		{
			fechaSalida = null;
		}
		fechaSalidaNull = _rs.wasNull();

		pesoEntrada = _rs.getDouble("PESO_ENTRADA");
		pesoEntradaNull = _rs.wasNull();

		pesoSalida = _rs.getDouble("PESO_SALIDA");
		pesoSalidaNull = _rs.wasNull();

		energia = _rs.getLong("ENERGIA");
		energiaNull = _rs.wasNull();

		volumen = _rs.getDouble("VOLUMEN");
		volumenNull = _rs.wasNull();

		peso = _rs.getDouble("PESO");
		pesoNull = _rs.wasNull();

		nAlbaran = _rs.getString("N_ALBARAN");
		nAlbaranNull = _rs.wasNull();

		pcs = _rs.getDouble("PCS");
		pcsNull = _rs.wasNull();

		planta = _rs.getString("PLANTA");
		plantaNull = _rs.wasNull();

		if (_rs.getDate("FECHA_REGULARIZ") != null)
		{
			fechaRegulariz =
				new Date(
					_rs.getDate("FECHA_REGULARIZ").getTime());
		}
		else
		{
			fechaRegulariz = null;
		}
		fechaRegularizNull = _rs.wasNull();

		energiaRegulariz = _rs.getLong("ENERGIA_REGULARIZ");
		energiaRegularizNull = _rs.wasNull();

		pesoRegulariz = _rs.getDouble("PESO_REGULARIZ");
		pesoRegularizNull = _rs.wasNull();

		flagValidacion = _rs.getString("FLAG_VALIDACION");
		flagValidacionNull = _rs.wasNull();

		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_CREACION") != null)
		{
			fecHorCreacion =
				new Date(
					_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else
		{
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		codContrato = _rs.getString("COD_CONTRATO");
		codContratoNull = _rs.wasNull();

		nPedido = _rs.getString("N_PEDIDO");
		nPedidoNull = _rs.wasNull();

		//Reset modified fields control
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where and _sort pasted in as raw SQL text, without the WHERE and ORDER
	 * BY keywords, which are added here, and loads every row into a Vector. Null or blank
	 * arguments drop their clause. For example, _where "ESTADO = 2" and _sort "FECHA_ENTRADA" give
	 * "SELECT * FROM CENSHP_GC_CISTERNAS WHERE ESTADO = 2  ORDER BY FECHA_ENTRADA ". The whole
	 * result is held in memory.
	 */
	public static java.util.Vector search(
		Connection _connection,
		String _where,
		String _sort)
		throws SQLException
	{
		String query;
		Statement myStatement;
		ResultSet ls_rs;
		java.util.Vector myCenshpGcCisternases;
		CenshpGcCisternas myCenshpGcCisternas;

		//SQL statement instantiation & execution
		query = "SELECT * FROM CENSHP_GC_CISTERNAS ";
		// A string of only spaces counts as blank thanks to trim, so it adds no WHERE.
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		// A plain Statement is enough because the text is complete SQL with no placeholders.
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		//scrolling init
		myCenshpGcCisternases = new java.util.Vector();

		// Each row gets its own object with the modified flags cleared, ready for update or
		// delete.
		while (ls_rs.next())
		{
			myCenshpGcCisternas = new CenshpGcCisternas();
			myCenshpGcCisternas.loadResultSet(ls_rs);
			myCenshpGcCisternases.addElement(myCenshpGcCisternas);
		}

		//scrolling ends
		ls_rs.close();
		myStatement.close();
		return myCenshpGcCisternases;
	}

	/**
	 * Builds the same query as search but returns an SQLIterator over the open result set instead
	 * of reading every row. The statement and result set stay open until the iterator's close is
	 * called, which closes both. The iterator has already moved to the first row.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection,
		String _where,
		String _sort)
		throws SQLException
	{
		String query;
		Statement myStatement;
		ResultSet ls_rs;
		ISQLIterator itCenshpGcCisternases;

		//SQL statement instantiation & execution
		query = "SELECT * FROM CENSHP_GC_CISTERNAS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		// The iterator takes over the result set and, through it, the statement; nothing here
		// closes them.
		itCenshpGcCisternases = new SQLIterator(ls_rs);

		return itCenshpGcCisternases;
	}

	/**
	 * Counts the rows matching _where, with the same raw-SQL rule as search; no matches give 0.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{

		Statement myStatement;
		ResultSet ls_rs;
		long ll_recordCount;
		String query;

		//SQL statement instantiation & execution
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_CISTERNAS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always yields exactly one row, so next() is called without testing its result.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		//scrolling
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName is pasted into SUM(...) as SQL text, so any column or expression the database
	 * accepts works. A real zero sum and a sum over no rows both give 0.0, since getDouble turns
	 * the NULL sum into 0.
	 */
	private static double sumByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{

		Statement myStatement;
		ResultSet ls_rs;
		double ld_sumatory;
		String query;

		//SQL statement instantiation & execution
		query =
			"SELECT SUM("
				+ _columnName
				+ ") AS SUMATORY FROM CENSHP_GC_CISTERNAS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		// An aggregate without GROUP BY returns exactly one row, so the unchecked next() is
		// enough.
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		//scrolling
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the aggregate named by _function to _columnName and returns the single result as an
	 * Object. The function name, column and where text are all pasted in as SQL. SQL NULL, such as
	 * MAX over no rows, gives null.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException
	{

		Statement myStatement;
		ResultSet ls_rs;
		String query;
		Object obj_result;

		//SQL statement instantiation & execution
		query =
			"SELECT "
				+ _function
				+ "("
				+ _columnName
				+ ") AS CALCULATION FROM CENSHP_GC_CISTERNAS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		obj_result = null;
		// obj_result stays null if the query yields no row.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numbers come back as Double and timestamps as java.sql.Date; other types are
			// returned as the driver gave them. For example, MAX(PESO) read as BigDecimal 12.5 is
			// returned as Double 12.5.
			if (obj_result instanceof BigDecimal)
			{
				obj_result =
					new Double(((BigDecimal) obj_result).doubleValue());
			}
			else
				if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result =
					new Date(
						((Timestamp) obj_result).getTime());
			}
		}

		//scrolling
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Public MAX over any column; the result type depends on the column as described in
	 * functionByCriteria, so callers cast it.
	 */
	public static Object maxByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return functionByCriteria(
			_connection,
			_where,
			_columnName,
			"MAX");
	}

	/**
	 * Public MIN with the same result typing as maxByCriteria.
	 */
	public static Object minByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return functionByCriteria(
			_connection,
			_where,
			_columnName,
			"MIN");
	}

	/**
	 * Reads the next value of sequence CENSHP_SEQ_GC_CISTERNAS on the given connection and stores
	 * it as the id, marking it modified so insert sends it. If the query returns no row the id is
	 * left as it was. Each call uses up a sequence value whether or not the object is later
	 * inserted.
	 */
	public void newId(Connection _connection)
		throws SQLException
	{
		ResultSet rs;
		Statement st;

		rs = null;
		st = null;
		try
		{
			st = _connection.createStatement();
			// Oracle-style sequence read through the one-row DUAL table.
			rs = st.executeQuery("SELECT CENSHP_SEQ_GC_CISTERNAS.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdGcCisternas(rs.getLong(1));
			}

			//scrolling
			rs.close();
		} finally
		{
			// Closing the statement also closes its result set when an exception skipped rs.close.
			if( st != null ) {
				st.close();
			}
		}
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the Pool singleton, so the sequence
	 * is read outside the caller's own connection and transaction.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool;
		Connection conn;
		refPool = Pool.getInstance();

		conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		} finally
		{
			if (conn != null)
			{
				// The connection goes back to the pool on success or failure, but only if it was
				// obtained.
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator over a live result set that reads one row ahead. It owns the result set and,
	 * through close, the statement behind it.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;
		
		public SQLIterator( ResultSet _rs )
					throws SQLException
		{
			rs=_rs;
			// Moving to the first row here lets hasNext answer without touching the cursor; an
			// empty result makes ne false from the start.
			ne=rs.next();
		}
	
		public boolean hasNext()
		throws SQLException 
		{
			return ne;
		}
	
		/**
		 * Loads the current row into a new object, then advances so that ne describes the
		 * following row. Once the rows run out it throws NoSuchElementException.
		 */
		public Object next()
		throws SQLException
		{
			if ( hasNext() ) {
				CenshpGcCisternas myCenshpGcCisternas = new CenshpGcCisternas();
				myCenshpGcCisternas.loadResultSet( rs );
				ne=rs.next();
				return myCenshpGcCisternas;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Call once iteration ends, including when it stops early, to release the result set and
		 * its statement.
		 */
		public void close()
		throws SQLException
		{
			// The statement is fetched before the result set is closed, because getStatement
			// throws SQLException on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
