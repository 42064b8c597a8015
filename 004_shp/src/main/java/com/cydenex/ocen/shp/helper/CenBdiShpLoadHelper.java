package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that save a load with its before and after process rows, tanks, gauges and
 * owners. They never commit or roll back; every write goes through the caller's connection from
 * header.getConn().
 */
public class CenBdiShpLoadHelper
{

	// Mensajes de error del Sistema
    private static final String CEN_ERR_OPERATING_DB	= "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA	= "CorruptedData";
	private static final String CEN_ERR_REG_EXI			= "RegisterNotFound";	
	private static final String CEN_ERR_REG_MOD			= "RegisterWasModified";
	private static final String CEN_ERR_NOT_DEL			= "LoadNotDelete";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_CARGO_REPEATED	= "ErrorCargoRepeated";

    private static final String COD_CARGA				= "LOAD";

    // Constantes para el manejo del estado de la carga
    // Estado 'No calculado'
    private static final long	COD_STATUS_NOT_CALCULATED	= 11;

    // Estado 'Calculado'
    private static final long	COD_STATUS_CALCULATED	= 12;

    // Estado 'Aprobado'
    private static final long	COD_STATUS_APROVED	= 13;

	private static final long	COD_STATUS_COD_UBICATION	= 100;
	private static final long	COD_STATUS_TYPE_UBICATION	= 101;
	private static final long	COD_STATUS_COD_PARAM		= 102;
	private static final long	COD_STATUS_COD_PERIOD		= 103;
	private static final long	COD_STATUS_COD_TYPE_MEASURE	= 104;

	// Condiciones de referencia (temperatura en K, presion en mbar absolutos)
	private static final double	REFCOND_TEMP_K_NORM		= 273.15;
	/**
	 * 15 degrees C expressed in kelvin: 273.15 + 15 = 288.15.
	 */
	private static final double	REFCOND_TEMP_K_STD		= 288.15;
	/**
	 * 60 degrees F expressed in kelvin: (60 - 32) * 5 / 9 = 15.556 C, plus 273.15 gives 288.71.
	 */
	private static final double	REFCOND_TEMP_K_BR_STD	= 288.71;
	/**
	 * One standard atmosphere, in mbar absolute.
	 */
	private static final double	REFCOND_PRESS_MBARA		= 1013.25;

    private static final String NAME_CLASS	= "com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper";

	/** Metodo de actualizacion de los datos maestro de cargo. */
	public static ArrayList managementLoad(CenRqHeaderData header, ResourceBundle oResourceBundle, CenBdiShpLoadData oLoadData)
		throws BusinessRuleException
    {
        // Declaracion de los datos en la db
        CenshpCarga					cargaData			= null;
		CenshpProcesoCarga			procesoBeforeData	= null;
		CenshpProcesoCarga			procesoAfterData	= null;
		CenshpPropietarioCarga		propietarioData		= null;

        CenBdiShpLoadData.CenShpLoadTankData	loadTankData	= null;
        CenBdiShpLoadData.CenShpLoadGaugeData	loadGaugeData	= null;
		CenBdiShpLoadData.CenShpLoadTollerData	loadTollerData	= null;

        ArrayList	aResults		= null;

		CenshpCargaMedidor		medData			= null;
		Vector					vListGauge		= null;
		Vector					vListTollerDel	= null;
		Vector					vListFound		= null;

		Log		oLog				= null;

		int	iListLoadTanks				= 0;
		int	iListLoadGauges				= 0;
		int	iListLoadTollers			= 0;

		String			szCodCarga					= "";
		String			szQuery						= "";
		String			szCargo						= "";

		boolean			bInsert						= false;
		Vector			vCargo						= null;


		aResults = new ArrayList();

        // Formato usado para comparar las fechas de actualizacion de los medidores
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateString = "";
        String FecHorActString = "";

		oLog = Log.getInstance();

		// One timestamp is shared by every row written in this call. The gauge cleanup further
		// down relies on it to tell kept rows from stale ones.
		Date dtDate = new Date(System.currentTimeMillis());

		oLog.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Comienzo del m\u00e9todo managementLoad");

		try
		{

			// Si el id esta vacio es un cargo nuevo; si no, se leen sus datos de la DB.
			if (oLoadData.getIdLoadIsNull() || (oLoadData.getIdLoad() == 0))
			{

				cargaData			= new CenshpCarga();
				procesoBeforeData	= new CenshpProcesoCarga();
				procesoAfterData	= new CenshpProcesoCarga();

				bInsert = true;

			}
			else
			{

				cargaData = CenshpCarga.read(header.getConn(),oLoadData.getIdLoad());
				// A stored load has one process row per flag: 'A' for before loading and 'D' for
				// after. Only the first match of each is used.
				szQuery = "ID_CARGA = " + oLoadData.getIdLoad() + "" + " AND F_AD = 'A'";

				// Realizamos un search de procesoCarga para el caso "Antes" del update.
				vListFound = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
				if (!vListFound.isEmpty())
					procesoBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);

				// Realizamos un search de procesoCarga para el caso "Despues" del update.
				szQuery = "ID_CARGA = " + oLoadData.getIdLoad() + "" + " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
				if (!vListFound.isEmpty())
					procesoAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);

				// The load is checked for existence only after both process searches have run. Any
				// of the three missing stops the edit before anything is written.
				if (cargaData == null)
				{
					Object []registerNotFound_arg={ "LOAD: " + oLoadData.getCodLoad() + "" };
					throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_EXI,
						registerNotFound_arg),100);
				}

				if (procesoBeforeData == null)
				{
					Object []registerNotFound_arg={ "BEFORE LOADING: " + oLoadData.getCodLoad() + "" };
					throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_EXI,
						registerNotFound_arg),100);
				}

				if (procesoAfterData == null)
				{
					Object []registerNotFound_arg={ "AFTER LOADING: " + oLoadData.getCodLoad() + "" };
					throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_EXI,
						registerNotFound_arg),100);
				}

				// Optimistic lock: the client must send the versions it read for both process
				// rows. Any mismatch rejects the whole edit.
				if (procesoBeforeData.getOptimistLock() != oLoadData.getOptimistLockBefore())
					throw new BusinessRuleException(
						((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_MOD),100);

				if (procesoAfterData.getOptimistLock() != oLoadData.getOptimistLockAfter())
					throw new BusinessRuleException(
						((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_MOD),100);
            }

			if (!oLoadData.getIdLoadIsNull())
				cargaData.setIdCarga(oLoadData.getIdLoad());

            cargaData.setFSc("C");

            if (!oLoadData.getCodLoadIsNull())
				cargaData.setCodCarga(oLoadData.getCodLoad());

			if (!oLoadData.getIdVesselIsNull())
				cargaData.setIdBuque(oLoadData.getIdVessel());

			if (!oLoadData.getReferenceBeforeIsNull())
				cargaData.setCondicionesRef(oLoadData.getReferenceBefore());

			if (!oLoadData.getChargeIsNull())
				cargaData.setCargo(oLoadData.getCharge());

			if (!oLoadData.getChargeIsNull())
			{
				if (bInsert)
				{
					// En un cargo nuevo se comprueba que el Cargo no este repetido
					szCargo = oLoadData.getCharge();
					// The duplicate Cargo check runs only for new loads, and only when a Cargo is
					// sent. Quotes are doubled so the value stays one SQL literal; O'B is sent as
					// 'O''B'.
					vCargo = CenshpCarga.search(header.getConn(),	"CARGO = '"
						+ (szCargo == null ? null : szCargo.replace("'", "''")) + "'", "");
					
					if (!vCargo.isEmpty() || vCargo.size() > 0)
					{
						throw new BusinessRuleException(
							((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_CARGO_REPEATED), 100);
					}

					cargaData.setCargo(oLoadData.getCharge());
				}
				else
				{
					cargaData.setCargo(oLoadData.getCharge());

					// Calculated figures are wiped, and a history entry is written, only when the
					// stored state is Calculated.
					if (cargaData.isNullEstado() == false && cargaData.getEstado() == COD_STATUS_CALCULATED)
					{
						// Limpieza de los datos calculados del cargo
						cargaData.setNullVolumen();
						cargaData.setNullMasa();
						cargaData.setNullEnergia();
						cargaData.setNullVolumen();
						cargaData.setNullVolumenMedido();
						cargaData.setNullBoilOffRetornado();
						cargaData.setNullBoilOffConsumo();
						cargaData.setNullBoilOffDensidad();
						cargaData.setNullBoilOffVolumen();
						cargaData.setNullBoilOffEnergia();
						cargaData.setNullConsumoEnergia();
						cargaData.setNullLngConsumido();
						cargaData.setNullLngDensidad();
						cargaData.setNullLngHhv();
						cargaData.setNullLngHhvMjM3();
						cargaData.setNullWobbe();
						cargaData.setNullK1();
						cargaData.setNullK2();
						cargaData.setNullMasaFinal();
						cargaData.setNullEnergiaFinal();
	
						// Si hay cambios en el Cargo; es porque viene de estado Calculado y se regresa a No Calculado
						// por lo tanto hay que registrar en historico
	
						historicLoad(header, oResourceBundle, cargaData.getIdCarga(), cargaData.getCodCarga(), COD_STATUS_NOT_CALCULATED,
							"", 0.0, 0.0, 0L, 0L, 0L, dtDate);

					}

					// On an update that carries a Cargo, the state always becomes Not calculated,
					// whatever it was before.
					cargaData.setEstado(COD_STATUS_NOT_CALCULATED);
				}
			}

			if (!oLoadData.getCodLoadIsNull())
				procesoBeforeData.setIdCarga(oLoadData.getIdLoad());

			if (!oLoadData.getDateBeforeIsNull())
				procesoBeforeData.setFechaMedicionesExtended(
					new java.sql.Date(oLoadData.getDateBefore().getTime()));

			if (!oLoadData.getTemperatureBeforeIsNull())
				procesoBeforeData.setTemperatura(oLoadData.getTemperatureBefore());
			if (!oLoadData.getPressureBeforeIsNull())
				procesoBeforeData.setPresion(oLoadData.getPressureBefore());

			if (!oLoadData.getListBeforeIsNull())
				procesoBeforeData.setEscora(oLoadData.getListBefore());

			if (!oLoadData.getTrimBeforeIsNull())
				procesoBeforeData.setAsiento(oLoadData.getTrimBefore());

			// Consumption, density and cooldown are cleared when absent. Date, temperature,
			// pressure, list and trim keep their stored values when absent.
			if (!oLoadData.getConsumptionBeforeIsNull())
				procesoBeforeData.setConsumo(oLoadData.getConsumptionBefore());
			else
				procesoBeforeData.setNullConsumo();

			if (!oLoadData.getDensityIsNull())
				procesoBeforeData.setDensidad(oLoadData.getDensity());
			else
				procesoBeforeData.setNullDensidad();

			if (!oLoadData.getCooldownIsNull())
				procesoBeforeData.setCooldown(oLoadData.getCooldown());
			else
				procesoBeforeData.setNullCooldown();

			procesoBeforeData.setFAd("A");

			if (!oLoadData.getCodLoadIsNull())
				procesoAfterData.setIdCarga(oLoadData.getIdLoad());

			if (!oLoadData.getDateAfterIsNull())
				procesoAfterData.setFechaMedicionesExtended(
					new java.sql.Date(oLoadData.getDateAfter().getTime()));

			if (!oLoadData.getTemperatureAfterIsNull())
				procesoAfterData.setTemperatura(oLoadData.getTemperatureAfter());

			if (!oLoadData.getPressureAfterIsNull())
				procesoAfterData.setPresion(oLoadData.getPressureAfter());

			if (!oLoadData.getListAfterIsNull())
				procesoAfterData.setEscora(oLoadData.getListAfter());

			if (!oLoadData.getTrimAfterIsNull())
				procesoAfterData.setAsiento(oLoadData.getTrimAfter());

			if (!oLoadData.getConsumptionAfterIsNull())
				procesoAfterData.setConsumo(oLoadData.getConsumptionAfter());
			else
				procesoAfterData.setNullConsumo();

			// The boil-off fields follow the same rule as consumption: an absent value clears the
			// stored one.
			if (!oLoadData.getBoilOffHHVIsNull())
				procesoAfterData.setBoilOffHhv(oLoadData.getBoilOffHHV());
			else
				procesoAfterData.setNullBoilOffHhv();

			if (!oLoadData.getBoilOffTypeIsNull())
				procesoAfterData.setBoiloffTipo(oLoadData.getBoilOffType());
			else
				procesoAfterData.setNullBoiloffTipo();

			if (!oLoadData.getBoilOffDensityIsNull())
				procesoAfterData.setBoilOffDensidad(oLoadData.getBoilOffDensity());
			else
				procesoAfterData.setNullBoilOffDensidad();

			procesoAfterData.setFAd("D");

			/* Metodo relacionado al insert o update */
			cargaData.setFecHorActExtended(dtDate);
			// All rows of this edit share the same update stamp and user.
			procesoBeforeData.setFecHorActExtended(dtDate);
			procesoAfterData.setFecHorActExtended(dtDate);

			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

			// This is the same test that set bInsert, so the branch always matches how the rows
			// were obtained.
			if (!oLoadData.getIdLoadIsNull() && oLoadData.getIdLoad() != 0)
			{ // el id del Cargo ya viene informado, es una actualizacion

				cargaData.update(header.getConn());

				// Actualizacion de ProcesoCarga (Antes y Despues).
				procesoBeforeData.update(header.getConn());
				procesoAfterData.update(header.getConn());

				aResults.add(cargaData.getIdCarga() + "");
				aResults.add(cargaData.getCodCarga());

                // Result layout: id, code, then optimistic lock version.
                aResults.add(Long.toString(cargaData.getOptimistLock()));

			}
			else
			{ // es un insert

				// The id is taken before the code is generated. The code is built from the vessel
				// and the before-measurement date, so that date must be set first (done above).
				cargaData.newId(header.getConn());
				// Generamos el codigo del Cargo, segun convencion
                szCodCarga = generateCodeLoad(header, oResourceBundle, oLoadData.getIdVessel(), procesoBeforeData.getFechaMediciones());

                cargaData.setCodCarga(szCodCarga);

				cargaData.setFecHorCreacionExtended(dtDate);
				cargaData.setProgramaAct(NAME_CLASS);
				// The load is inserted first; each process row then takes its newly generated id,
				// replacing any id set earlier.
				cargaData.insert(header.getConn());

				procesoBeforeData.newId(header.getConn());
				procesoBeforeData.setIdCarga(cargaData.getIdCarga());

				procesoBeforeData.setFecHorCreacionExtended(dtDate);
				procesoBeforeData.setProgramaAct(NAME_CLASS);
				procesoBeforeData.insert(header.getConn());

				procesoAfterData.newId(header.getConn());
				procesoAfterData.setIdCarga(cargaData.getIdCarga());

				procesoAfterData.setFecHorCreacionExtended(dtDate);
				procesoAfterData.setProgramaAct(NAME_CLASS);
				procesoAfterData.insert(header.getConn());

				aResults.add(cargaData.getIdCarga() + "");
				aResults.add(cargaData.getCodCarga());
				// Si es una insercion, la version es igual a 1
				aResults.add("1");

				// History for a new load is written only after all three rows exist.
				historicLoad(header, oResourceBundle, cargaData.getIdCarga(), szCodCarga,
					COD_STATUS_NOT_CALCULATED, "", 0.0, 0.0, 0L, 0L, 0L, dtDate);
            }

            /* Una vez insertado o actualizado el cargo, se realiza el insert o update
			  de CenshpLoadTank */
			if (!oLoadData.getLoadTankListIsNull())
			{

				// Tanks and gauges are handled after the load so they receive its final id.
				// bInsert is passed on, so a new load only inserts tanks and an existing one only
				// updates them.
				iListLoadTanks = oLoadData.getLoadTankList().size();

				for (int i = 0; i < iListLoadTanks; i++)
				{
					loadTankData = (CenBdiShpLoadData.CenShpLoadTankData)oLoadData.getLoadTankList().elementAt(i);

					managementLoadTank(header, oResourceBundle, loadTankData, cargaData.getIdCarga(), bInsert, dtDate);
				}
			}

			/* Se inserta o actualiza cada gauge del load. */
			if (!oLoadData.getLoadGaugeListIsNull())
			{
				iListLoadGauges = oLoadData.getLoadGaugeList().size();

				for (int i = 0; i < iListLoadGauges; i++)
				{
					loadGaugeData = (CenBdiShpLoadData.CenShpLoadGaugeData)oLoadData.getLoadGaugeList().elementAt(i);

                    managementLoadGauge(header, oResourceBundle, loadGaugeData, cargaData.getIdCarga(), bInsert, dtDate);
				}
			}

			/* Se borran los registros de censhpcargamedidor del cargo que no se
				actualizaron en esta edicion */
            dateString = formatter.format(dtDate);
			// This must run after the gauge loop. A gauge row is kept only if its update stamp
			// formats to the same string as dtDate. The format has second precision, so stamps
			// that differ only in milliseconds count as equal.
			vListGauge = CenshpCargaMedidor.search(header.getConn(),
				"ID_CARGA = '" + cargaData.getIdCarga() + ""+"'",null);

			if (!vListGauge.isEmpty())
			{
				for(int z=0;z<vListGauge.size();z++)
				{
					medData = (CenshpCargaMedidor) vListGauge.elementAt(z);
                    FecHorActString = formatter.format(medData.getFecHorAct());
                    if (!FecHorActString.equals(dateString))
                    {
                        medData.delete(header.getConn());
                    }
				}
			}

			/* Si llega la lista de propietarios del Cargo, primero se eliminan
				 todos los elementos anteriores de CenshpPropietarioCarga y luego
				 se insertan los de la lista. */
			if (!oLoadData.getLoadTollerListIsNull())
			{

				// Borrado de todos los elementos de CenshpPropietarioCarga con un ID_CARGA igual al Cargo de esta
				// edicion.
				vListTollerDel = CenshpPropietarioCarga.search(header.getConn(),
					"ID_CARGA = '" + cargaData.getIdCarga() + ""+"'",null);

				// If an owner list is sent, every stored owner is replaced; an empty list removes
				// them all. If no list is sent, owners are left untouched.
				for(int z=0;z<vListTollerDel.size();z++)
				{
					propietarioData = (CenshpPropietarioCarga) vListTollerDel.elementAt(z);
					propietarioData.delete(header.getConn());
				}

				/* al ser todos los elementos anteriores eliminados, se inserta uno
					por cada elemento de la lista */
				iListLoadTollers = oLoadData.getLoadTollerList().size();

				for (int y = 0; y < iListLoadTollers; y++)
				{
                    propietarioData = new CenshpPropietarioCarga();
                    loadTollerData = (CenBdiShpLoadData.CenShpLoadTollerData)oLoadData.getLoadTollerList().elementAt(y);

                    propietarioData.newId(header.getConn());
                    propietarioData.setIdCarga(cargaData.getIdCarga());
                    propietarioData.setCodCarga(szCodCarga);
                    propietarioData.setIdCliente(loadTollerData.getIdToller());
                    propietarioData.setPorcentaje(loadTollerData.getRate());

					propietarioData.setFecHorActExtended(dtDate);
					propietarioData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					propietarioData.setFecHorCreacionExtended(dtDate);
					propietarioData.setProgramaAct(NAME_CLASS);

					propietarioData.insert(header.getConn());
				}
			}
		}
        catch (GcgcCorruptedRegisterException e)
		{
			oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
				+ e.toString() + "]");
			// Corrupted rows and SQL failures both map to code -100. Only the SQL case carries the
			// driver message as detail.
			throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(
				CEN_ERR_CORRUPTED_DATA), -100);
		}
		catch (SQLException e)
		{
			oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
				+ e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle)oResourceBundle).getString(
				CEN_ERR_OPERATING_DB), e.toString());
		}
		catch (BusinessRuleException e)
		{
			// Rule errors raised above pass through unchanged.
			throw e;
		}
		return aResults;
	}

	/** Metodo de actualizacion de los datos de un Tank perteneciente a un cargo. */
	public static void managementLoadTank(CenRqHeaderData header, ResourceBundle oResourceBundle,
		CenBdiShpLoadData.CenShpLoadTankData oLoadTankData, long lIdLoad, boolean bInsert, Date dtDate)
		throws BusinessRuleException
	{

		CenshpCargaTanque	oCargaTanqueData    = null;
		Log					oLog				= null;
		// Local Variables
        Vector oVector = null;

		oLog = Log.getInstance();
		String szQuery = "";

		oLog.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Comienzo del m\u00e9todo managementLoadTank");

		// For a new load the tank row is created; otherwise it must already exist for this load,
		// tank and before/after flag.
		try
		{

			// Se busca el tanque del cargo segun el flag Antes/Despues
			if (bInsert)
				oCargaTanqueData = new CenshpCargaTanque();
			else
			{
				// The flag is quote-doubled like the Cargo search, so the value stays one SQL
				// literal.
				szQuery = "ID_CARGA = " + lIdLoad + "" + " AND ID_TANQUE = "
					+ oLoadTankData.getIdTank() + "" + " AND F_AD = '"
					+ (oLoadTankData.getFlagAD() == null ? null : oLoadTankData.getFlagAD().replace("'", "''")) + "'";

				// search de los tanques del cargo
				oVector = CenshpCargaTanque.search(header.getConn(), szQuery, "");

				if (!oVector.isEmpty())
					oCargaTanqueData = (CenshpCargaTanque)oVector.elementAt(0);

				// A missing tank or a version mismatch aborts the call before any write to this
				// tank.
				if (oCargaTanqueData == null)
				{
					Object []registerNotFound_arg = { "TANK: " + oLoadTankData.getIdTank() };
					throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_EXI,
						registerNotFound_arg), 100);
				}
                // Control de bloqueo optimista
                if (oCargaTanqueData.getOptimistLock() != oLoadTankData.getOptimistLock())
					throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(
						CEN_ERR_REG_MOD), 100);
			}

			// Si la presion de vapor no es nula, se reemplaza el valor en CenshpCargaTanque
			if (!oLoadTankData.getPressureVaporIsNull())
				oCargaTanqueData.setPresVapor(oLoadTankData.getPressureVapor());

			// Campos de auditoria
			oCargaTanqueData.setFecHorActExtended(dtDate);
			oCargaTanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

			// Si es un cargo nuevo se inserta el tanque; si no, se actualiza.
			if (bInsert)
			{
				// Keys, flag and creation audit are set only on insert. An update keeps the stored
				// keys and changes only vapour pressure and update audit.
				oCargaTanqueData.newId(header.getConn());
				oCargaTanqueData.setIdCarga(lIdLoad);
				oCargaTanqueData.setIdTanque(oLoadTankData.getIdTank());
				oCargaTanqueData.setFAd(oLoadTankData.getFlagAD());
				oCargaTanqueData.setFecHorCreacionExtended(dtDate);
				oCargaTanqueData.setProgramaAct(NAME_CLASS);
				oCargaTanqueData.insert(header.getConn());
			}
			else
				oCargaTanqueData.update(header.getConn());

		}
		catch (GcgcCorruptedRegisterException e)
		{
			oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
				+ e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)oResourceBundle).getString(
				CEN_ERR_CORRUPTED_DATA), -100);
		}
		catch (SQLException e)
		{
			oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
				+ e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle)oResourceBundle).getString(
				CEN_ERR_OPERATING_DB), e.toString());
		}
		catch (BusinessRuleException e)
		{
			throw e;
		}

	}
}
