/*
 * Keeps the records of a shipping load and derives its results. The load has 'A' (before) and 'D'
 * (after) process rows, plus per-tank rows, per-gauge readings, PI composition rows, owner shares
 * and a change history. managementLoad stores what the user enters. calculate runs
 * calculateAfterBefore for 'A' and then 'D', which builds corrected tank levels and volumes from
 * gauge readings and correlation tables, and then calculateFinalResults, which derives mass and
 * energy. adjust applies user overrides one step at a time: it logs each changed value through
 * historicLoad and then recomputes only the results that depend on that step. The public methods
 * use the connection in the request header.
 */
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
import com.cydenex.ocen.bdi.persistence.CenbdtContrataEmpresa;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.shp.persistence.CenshpMedidores;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.shp.persistence.CenshpCorrelacion;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.servlets.CenBdiShpAdjustResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpAdjustResult;
import isf.servlets.InvalidResult;

/**
 * All members are static, so no state is kept between calls. The rows these methods read and write
 * are shared only through the database. Call order therefore matters: later calculations read back
 * the values that earlier ones stored, such as the 'A' tank volumes the 'D' pass subtracts or the
 * process averages used for density.
 */
public class CenBdiShpLoadHelper
{

	// Mensajes de error del Sistema
    private static final String CEN_ERR_OPERATING_DB	= "ErrorWhileOperatingDatabase";
	/**
	 * These are keys for CenShpResourceBundle.getString. Several methods further down pass the
	 * same key texts as string literals instead of these constants, so renaming a constant's value
	 * changes only the calls that go through the constant.
	 */
	private static final String CEN_ERR_CORRUPTED_DATA	= "CorruptedData";
	private static final String CEN_ERR_REG_EXI			= "RegisterNotFound";	
	private static final String CEN_ERR_REG_MOD			= "RegisterWasModified";
	private static final String CEN_ERR_NOT_DEL			= "LoadNotDelete";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	/**
	 * Used when a new load is given a CARGO value that an existing load already has; the lookup is
	 * by exact CARGO text.
	 */
	private static final String CEN_ERR_CARGO_REPEATED	= "ErrorCargoRepeated";

    private static final String COD_CARGA				= "LOAD";

    // Constantes para el manejo del estado de la carga
    // Estado 'No calculado'
    private static final long	COD_STATUS_NOT_CALCULATED	= 11;

    // Estado 'Calculado'
    private static final long	COD_STATUS_CALCULATED	= 12;

    // Estado 'Aprobado'
    private static final long	COD_STATUS_APROVED	= 13;

	/**
	 * These are ids of CenshpEstados rows that getMeasuredVolume reads. The COD_ESTADO text of
	 * each row gives one filter of the measure lookup: location code, location type, parameter,
	 * period and measure type. Every one except the location code is parsed as a number.
	 */
	private static final long	COD_STATUS_COD_UBICATION	= 100;
	private static final long	COD_STATUS_TYPE_UBICATION	= 101;
	private static final long	COD_STATUS_COD_PARAM		= 102;
	private static final long	COD_STATUS_COD_PERIOD		= 103;
	private static final long	COD_STATUS_COD_TYPE_MEASURE	= 104;

	// Condiciones de referencia (temperatura en K, presion en mbar absolutos)
	private static final double	REFCOND_TEMP_K_NORM		= 273.15;
	/**
	 * Reference temperatures in kelvin, chosen by the load's reference condition: 31 picks 273.15,
	 * 32 picks 288.15 and any other value picks 288.71. That is 0, 15 and about 15.56 degrees
	 * Celsius, the same three choices calculateDensityHhv makes directly in Celsius.
	 */
	private static final double	REFCOND_TEMP_K_STD		= 288.15;
	private static final double	REFCOND_TEMP_K_BR_STD	= 288.71;
	private static final double	REFCOND_PRESS_MBARA		= 1013.25;

    /**
     * Written into PROGRAMA_ACT of the load, process, tank and owner rows that managementLoad and
     * managementLoadTank insert. The other methods write the same class name as a literal.
     */
    private static final String NAME_CLASS	= "com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper";

	/** Metodo de actualizacion de los datos maestro de cargo. */
	public static ArrayList managementLoad(CenRqHeaderData header, ResourceBundle oResourceBundle, CenBdiShpLoadData oLoadData)
		throws BusinessRuleException
    {
        // Declaracion de los datos en la db
        CenshpCarga					cargaData			= null;
		// procesoBeforeData and procesoAfterData hold the load's F_AD 'A' and 'D' process rows.
		// Both are created new for a new load, and both must already exist when an existing load
		// is edited; otherwise the edit is refused.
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


		// The result list holds three strings in this order: load id, load code and
		// optimistic-lock value. A freshly inserted load reports "1" as its lock.
		aResults = new ArrayList();

        // Formato usado para comparar las fechas de actualizacion de los medidores
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        // Gauge rows written in this call are stamped with dtDate. Formatting both the stored
        // stamp and dtDate with this pattern compares them to the second, which is how the cleanup
        // further down tells untouched gauge rows from rewritten ones.
        String dateString = "";
        String FecHorActString = "";

		oLog = Log.getInstance();

		// One timestamp serves the whole call. The load, process, tank, gauge, owner and history
		// rows written here and in the tank and gauge helpers all receive it, and the stale-gauge
		// cleanup depends on them sharing it.
		Date dtDate = new Date(System.currentTimeMillis());

		oLog.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Comienzo del m\u00e9todo managementLoad");

		try
		{

			// Si el id esta vacio es un cargo nuevo; si no, se leen sus datos de la DB.
			if (oLoadData.getIdLoadIsNull() || (oLoadData.getIdLoad() == 0))
			{

				// A null or zero id means insert. bInsert then also tells managementLoadTank and
				// managementLoadGauge to create their rows instead of looking them up.
				cargaData			= new CenshpCarga();
				procesoBeforeData	= new CenshpProcesoCarga();
				procesoAfterData	= new CenshpProcesoCarga();

				bInsert = true;

			}
			else
			{

				// An edit reads the load and its 'A' and 'D' process rows first. This lets the
				// checks below reject a missing record or a stale optimistic lock before any field
				// is changed.
				cargaData = CenshpCarga.read(header.getConn(),oLoadData.getIdLoad());
				szQuery = "ID_CARGA = " + oLoadData.getIdLoad() + "" + " AND F_AD = 'A'";

				// Realizamos un search de procesoCarga para el caso "Antes" del update.
				vListFound = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
				// Only the first match is used. The lookups here and in later methods treat a load
				// as having one process row per flag.
				if (!vListFound.isEmpty())
					procesoBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);

				// Realizamos un search de procesoCarga para el caso "Despues" del update.
				szQuery = "ID_CARGA = " + oLoadData.getIdLoad() + "" + " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
				if (!vListFound.isEmpty())
					procesoAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);

				// This null check runs after both process searches. A missing load is still
				// reported before a missing process row, and the message label uses the load code
				// from the request.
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

				// The optimistic lock is checked on the two process rows, each against the value
				// the client sent. A mismatch means the row changed after the client read it, and
				// the edit is refused with code 100. The load row's own lock is not compared here.
				if (procesoBeforeData.getOptimistLock() != oLoadData.getOptimistLockBefore())
					throw new BusinessRuleException(
						((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_MOD),100);

				if (procesoAfterData.getOptimistLock() != oLoadData.getOptimistLockAfter())
					throw new BusinessRuleException(
						((CenShpResourceBundle)oResourceBundle).getString(CEN_ERR_REG_MOD),100);
            }

			// Only fields present in the request are copied. An absent field keeps whatever the
			// row already holds, which matters on update. On insert the id copied here is replaced
			// by a generated one later.
			if (!oLoadData.getIdLoadIsNull())
				cargaData.setIdCarga(oLoadData.getIdLoad());

            // F_SC is set to 'C' on every save, insert or update.
            cargaData.setFSc("C");

            if (!oLoadData.getCodLoadIsNull())
				cargaData.setCodCarga(oLoadData.getCodLoad());

			if (!oLoadData.getIdVesselIsNull())
				cargaData.setIdBuque(oLoadData.getIdVessel());

			// The reference condition stored here (31, 32 or other) later chooses the reference
			// temperature in calculateDensityHhv, calculateFinalResults and adjustFinalResults, so
			// changing it shifts every derived result.
			if (!oLoadData.getReferenceBeforeIsNull())
				cargaData.setCondicionesRef(oLoadData.getReferenceBefore());

			if (!oLoadData.getChargeIsNull())
				cargaData.setCargo(oLoadData.getCharge());

			// A CARGO value controls validation and state. A new load must have a CARGO no other
			// load uses. An edited load that sends CARGO is always put back to state 11, so a
			// later calculate is needed before results exist again.
			if (!oLoadData.getChargeIsNull())
			{
				if (bInsert)
				{
					// En un cargo nuevo se comprueba que el Cargo no este repetido
					szCargo = oLoadData.getCharge();
					// The value goes inside a quoted SQL literal, so its single quotes are doubled
					// first. Any row found means the CARGO is taken, and the insert stops before
					// anything is written.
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

					// If the edited load was calculated (state 12), every derived result column is
					// cleared so stale numbers cannot survive the edit. The return to state 11 is
					// logged in the history with an empty field name, which marks a state entry
					// rather than a field change.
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

					// This applies whenever an edit sends CARGO, whatever the state was, even if
					// the value itself did not change.
					cargaData.setEstado(COD_STATUS_NOT_CALCULATED);
				}
			}

			// The request id is copied into both process rows. On insert it is replaced by the
			// generated load id before the rows are written.
			if (!oLoadData.getCodLoadIsNull())
				procesoBeforeData.setIdCarga(oLoadData.getIdLoad());

			// The 'A' measurement date is stored as a java.sql.Date. On insert, generateCodeLoad
			// formats it into the load code, and getMeasuredVolume later uses it as the start of
			// the metering interval.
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

			// Consumption, density and cooldown are cleared to null when absent, unlike the fields
			// above, which keep their old values. A client must therefore resend these three on
			// every edit to keep them.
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

			// F_AD 'A' is the key every later lookup of the before record uses, so it is set on
			// each save.
			procesoBeforeData.setFAd("A");

			if (!oLoadData.getCodLoadIsNull())
				procesoAfterData.setIdCarga(oLoadData.getIdLoad());

			// The 'D' measurement date is the end of the interval getMeasuredVolume reads meter
			// values for. Hours are counted from the 'A' date to this one.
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

			// Boil-off HHV, type and density are stored only on the 'D' row. With type 1,
			// calculateFinalResults uses the HHV and density entered here. With types 2 or 3, it
			// replaces them with values computed from the boil-off composition.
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
			procesoBeforeData.setFecHorActExtended(dtDate);
			procesoAfterData.setFecHorActExtended(dtDate);

			// The acting user's numeric id, written as text, is the audit user on all three rows.
			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

			// This branch tests the request again instead of bInsert. Both always agree, because
			// bInsert came from the same null-or-zero test.
			if (!oLoadData.getIdLoadIsNull() && oLoadData.getIdLoad() != 0)
			{ // el id del Cargo ya viene informado, es una actualizacion

				// The load is saved first, then the two process rows. All three carry the same
				// dtDate and user, so they appear as one change.
				cargaData.update(header.getConn());

				// Actualizacion de ProcesoCarga (Antes y Despues).
				procesoBeforeData.update(header.getConn());
				procesoAfterData.update(header.getConn());

				aResults.add(cargaData.getIdCarga() + "");
				aResults.add(cargaData.getCodCarga());

                // The lock is read from the object after update() returns and is handed back to
                // the client for its next edit.
                aResults.add(Long.toString(cargaData.getOptimistLock()));

			}
			else
			{ // es un insert

				// The code is generated after the new id is drawn. It needs the request's vessel
				// id and the 'A' row's measurement date, so both must be set by this point for a
				// new load.
				cargaData.newId(header.getConn());
				// Generamos el codigo del Cargo, segun convencion
                szCodCarga = generateCodeLoad(header, oResourceBundle, oLoadData.getIdVessel(), procesoBeforeData.getFechaMediciones());

                cargaData.setCodCarga(szCodCarga);

				cargaData.setFecHorCreacionExtended(dtDate);
				cargaData.setProgramaAct(NAME_CLASS);
				cargaData.insert(header.getConn());

				// Each process row gets its own new id and is pointed at the load's generated id,
				// replacing the request id copied earlier.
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

				// A new load starts its history with a state-11 entry. An empty field name makes
				// historicLoad insert it without looking for earlier rows.
				historicLoad(header, oResourceBundle, cargaData.getIdCarga(), szCodCarga,
					COD_STATUS_NOT_CALCULATED, "", 0.0, 0.0, 0L, 0L, 0L, dtDate);
            }

            /* Una vez insertado o actualizado el cargo, se realiza el insert o update
			  de CenshpLoadTank */
			if (!oLoadData.getLoadTankListIsNull())
			{

				// Tanks and gauges are written after the load so they can take its id. bInsert is
				// passed on: a new load creates its child rows, and an edit looks them up by load,
				// item and flag.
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

                    // During an edit managementLoadGauge inserts a gauge row when no match exists.
                    // managementLoadTank, by contrast, refuses a missing tank row.
                    managementLoadGauge(header, oResourceBundle, loadGaugeData, cargaData.getIdCarga(), bInsert, dtDate);
				}
			}

			/* Se borran los registros de censhpcargamedidor del cargo que no se
				actualizaron en esta edicion */
            dateString = formatter.format(dtDate);
			// Every gauge row of this load not written in this call still has an older FEC_HOR_ACT
			// and is deleted. The gauge list sent is therefore the complete set, not a patch.
			// Example: rows exist for gauges 1, 2 and 3 and the request sends 1 and 3; row 2 keeps
			// its old stamp and is removed.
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

				// Owners are replaced wholesale. All current owner rows of the load are deleted
				// and one row per list entry is inserted. Sending an empty list clears the owners,
				// while omitting the list leaves them untouched.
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
                    // Each owner row stores the load id and code, the client id and its
                    // percentage. The code used is the one on the load object, which is the
                    // generated code for a new load.
                    propietarioData = new CenshpPropietarioCarga();
                    loadTollerData = (CenBdiShpLoadData.CenShpLoadTollerData)oLoadData.getLoadTollerList().elementAt(y);

                    propietarioData.newId(header.getConn());
                    propietarioData.setIdCarga(cargaData.getIdCarga());
                    propietarioData.setCodCarga(cargaData.getCodCarga());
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
			// Corrupted-register and SQL errors are logged and rethrown as BusinessRuleException
			// with code -100. The rule exceptions raised above, with code 100, pass through the
			// last catch unchanged.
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
		return aResults;
	}

	/** Metodo de actualizacion de los datos de un Tank perteneciente a un cargo. */
	public static void managementLoadTank(CenRqHeaderData header, ResourceBundle oResourceBundle,
		CenBdiShpLoadData.CenShpLoadTankData oLoadTankData, long lIdLoad, boolean bInsert, Date dtDate)
		throws BusinessRuleException
	{

		// Saves one tank row of the load for the flag in the request. On insert, a new row keyed
		// by load, tank and F_AD is created. On edit, the existing row is found by those three
		// keys; it must exist and match the client's optimistic lock. Only the vapour pressure
		// comes from the request, and a null pressure leaves the stored one.
		CenshpCargaTanque	oCargaTanqueData    = null;
		Log					oLog				= null;
		// Local Variables
        Vector oVector = null;

		oLog = Log.getInstance();
		String szQuery = "";

		oLog.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Comienzo del m\u00e9todo managementLoadTank");

		try
		{

			// Se busca el tanque del cargo segun el flag Antes/Despues
			if (bInsert)
				oCargaTanqueData = new CenshpCargaTanque();
			else
			{
				// The flag is placed in a quoted literal with its quotes doubled. A null flag puts
				// the text null between the quotes.
				szQuery = "ID_CARGA = " + lIdLoad + "" + " AND ID_TANQUE = "
					+ oLoadTankData.getIdTank() + "" + " AND F_AD = '"
					+ (oLoadTankData.getFlagAD() == null ? null : oLoadTankData.getFlagAD().replace("'", "''")) + "'";

				// search de los tanques del cargo
				oVector = CenshpCargaTanque.search(header.getConn(), szQuery, "");

				if (!oVector.isEmpty())
					oCargaTanqueData = (CenshpCargaTanque)oVector.elementAt(0);

				// A tank missing during an edit is an error, not a cue to insert, so tank rows
				// must be created together with the load.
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
				// Keys are set only on insert. On update they already identify the row found
				// above.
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


    /**
     *<p>
     * This method makes register of load gauge data in the shipment module.
     *</p>
     *
     * @param header Initial Data of the session.
     * @param bundle Resource Bundle.
     * @param loadGaugeData  Load gauge data.
     * @param lIdLoad Id Load.
     * @param bInsert Boolean variable for operation (Insert or Update).
     * @param dtDate Date time.
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static void managementLoadGauge(CenRqHeaderData header, ResourceBundle bundle, CenBdiShpLoadData.CenShpLoadGaugeData loadGaugeData, long lIdLoad, boolean bInsert, Date dtDate) throws BusinessRuleException
    {
        CenshpCargaMedidor cargaMedData = null;
        Log logInstance = null;
        Vector vListFound = null;
        logInstance = Log.getInstance();
        String szQuery = "";
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Comienzo del método managementGauge");
        try
        {
            // Works like managementLoadTank, but the lookup also uses ID_PRUEBA, the test number.
            // An edit with no matching row switches to insert instead of failing, and the lock is
            // compared only when a row was found.
            if(bInsert)
                cargaMedData = new CenshpCargaMedidor();
            else
            {
                // The flag is embedded in a quoted SQL literal, so single quotes are doubled
                szQuery = "ID_CARGA = " + lIdLoad + "" + " AND ID_MEDIDOR = " + loadGaugeData.getIdGauge()+ "" + " AND ID_PRUEBA = " + loadGaugeData.getTestNumber() + "" + " AND F_AD = '" + String.valueOf(loadGaugeData.getFlagAD()).replace("'", "''") + "'";
                vListFound = CenshpCargaMedidor.search(header.getConn(),szQuery,"");
                if(!vListFound.isEmpty())
                    cargaMedData = (CenshpCargaMedidor)vListFound.elementAt(0);
                if(cargaMedData == null)
                {
                    // No existing record: fall back to inserting a new one
                    bInsert = true;
                    cargaMedData = new CenshpCargaMedidor();
                } else if (cargaMedData.getOptimistLock() != loadGaugeData.getOptimistLock()) {
                    throw new BusinessRuleException((
                        (CenShpResourceBundle)bundle).getString("RegisterWasModified"),
                                                    100L);
                }
            }
            // Only the reading comes from the request. FEC_HOR_ACT gets the shared dtDate, which
            // is what keeps this row out of managementLoad's stale-gauge cleanup.
            if(!loadGaugeData.getValueIsNull())
                cargaMedData.setValor(loadGaugeData.getValue());
            cargaMedData.setFecHorActExtended(dtDate);

            cargaMedData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            // An inserted row is keyed by load, gauge, test number and flag, the same four keys an
            // edit looks up. A later edit of the same gauge and test therefore finds it.
            if(bInsert) {
                cargaMedData.newId(header.getConn());
                cargaMedData.setIdCarga(lIdLoad);
                cargaMedData.setIdMedidor(loadGaugeData.getIdGauge());
                cargaMedData.setIdPrueba(loadGaugeData.getTestNumber());
                cargaMedData.setFAd(loadGaugeData.getFlagAD());
                cargaMedData.setFecHorCreacionExtended(dtDate);
                cargaMedData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                cargaMedData.insert(header.getConn());
            } else {
                cargaMedData.update(header.getConn());
            }
        } catch(GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException((
                    (CenShpResourceBundle)bundle).getString("CorruptedData"),
                                            -100L);
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                                            ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
                                            e.toString()
                                            );
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
    }

    /**
     *<p>
     * This method generate the load code of the vessel.
     *</p>
     *
     * @param header Init Data.
     * @param bundle Resource Bundle.
     * @param lIdVessel Id Vessel.
     * @param dDate Date.
     * @return Code load
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static String generateCodeLoad (CenRqHeaderData header, ResourceBundle bundle, long lIdVessel, Date dDate) throws BusinessRuleException
    {
        CenshpBuque buqueData = null;
        CenbdtContrataEmpresa clienteData = null;
        ArrayList lstResult = new ArrayList();
        RegOutBD reg = null;
        Log logInstance = null;
        String szCode = "";
        String szCodeFinal = "";
        String szVesselName = "";
        String szTollerName = "";
        String szDate = "";
        String query = "";
        String szResult = "";
        int lon = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");

        logInstance = Log.getInstance();
        try {
            // The base code is the first three characters of the client name, then the first three
            // of the vessel name, then the date as yyMMdd; for example ABC + XYZ + six digits
            // gives a 12-character base. Both names need at least three characters for substring.
            buqueData = CenshpBuque.read(header.getConn(),lIdVessel);
            clienteData = CenbdtContrataEmpresa.read(header.getConn(), buqueData.getCliente());
            szVesselName = buqueData.getNombre().substring(0,3);
            szTollerName = clienteData.getEmpDesContrata().substring(0,3);
            szDate = formatter.format(dDate);
            szCode = szTollerName + szVesselName + szDate;
            lon = szCode.length();
            // Names may contain single quotes, which are doubled inside the SQL literal
            query =  "select * from (select  to_number(substr(cod_carga," + lon + " +1)) + 1 from (select  cod_carga, trim(translate(substr(cod_carga," + lon + " +1),'1234567890','          ')) as largo from censhp_carga where substr(cod_carga,1," + lon + ") = '" + szCode.replace("'", "''") +
                     "' ) where largo is null order by nvl(to_number(substr(cod_carga," + lon + " +1)), 0) desc) where rownum  < 2";
            // The query looks only at codes that start with the base and whose remainder is all
            // digits or empty. It returns the largest numeric remainder plus one, with the bare
            // base sorting as 0. Codes with any other remainder are ignored. Example: base B with
            // B1 and B2 stored returns 3.
            lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);
            // No row means no code with this base exists yet, so the base itself is used. A null
            // value means only the bare base exists, so 1 is appended. Successive loads on one
            // vessel and day thus get B, B1, B2 and so on.
            if(lstResult == null || lstResult.size() == 0)
                szCodeFinal = szCode;
            else
            {
                reg = (RegOutBD)lstResult.get(0);
                szResult = reg.getString();
                if(szResult == null)
                    szCodeFinal = szCode + "1";
                else
                    szCodeFinal = szCode + szResult;
            }

            return szCodeFinal;
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                                            ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
                                            e.toString()
                                            );
        }
    }

    /**
     *<p>
     * This method calculates the before and after values and the final results of the load.
     *</p>
     *
     * @param header Init Data
     * @param bundle Resource Bundle.
     * @param lLoadId Id Load.
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static void calculate (CenRqHeaderData header, ResourceBundle bundle, long lLoadId) throws BusinessRuleException
    {
        Log logInstance = null;
        logInstance = Log.getInstance();
        Date dtDate = new Date(System.currentTimeMillis());

        try
        {
            // The order matters. The 'D' pass subtracts the 'A' final volumes the first pass
            // stored, and calculateFinalResults then sums those final volumes and reads the
            // process averages both passes wrote. The same dtDate stamps every row of the run.
            calculateAfterBefore(header, bundle, lLoadId, "A", dtDate);
            calculateAfterBefore(header, bundle, lLoadId, "D", dtDate);
            calculateFinalResults(header, bundle, lLoadId, dtDate);
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
    }

	//-------------------------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Recalculates per-tank and per-load averages, corrections and volumes for a given load and flag,
	 * and writes the results back to the persistence records.
	 */
	public static void calculateAfterBefore(CenRqHeaderData header, ResourceBundle bundle, long lLoadId, String szFlag, Date  dtDate) throws BusinessRuleException {
	    // Works in two passes over the tank rows of one flag. The first pass averages gauge
	    // readings and derives trim, list and contraction corrections and tank temperatures. The
	    // load-wide averages are then saved on the flag's process row. The second pass reads the
	    // stored values back to build the corrected level, volume, final volume and, for 'D', the
	    // difference from 'A'.
	    CenshpCarga 	 cargaData = null;
	    CenshpCargaTanque  cargaTanqueData = null;
	    CenshpCargaTanque  cargaTanqueTempData = null;	    
	    CenshpCargaMedidor cargaMedData = null;
	    CenshpProcesoCarga procesoCargaData = null;
	    CenshpMedidores	   medData = null;
	    CenshpTanque	   tanqueData = null;
	    
	    ArrayList aListResult = new ArrayList();
	    
	    Vector   vListCargaTanques=null;
	    Vector   vListCargaMedidores=null;
	    Vector   vListMedidores=null;
	    RegOutBD reg=null;
	    int iNTanks=0, iNMed=0, iNMeasuresTemp=0, iNumResult=0;	    
	    String szMediaNivel="", szQuery="";
	    double dAvgVapTank=0.0, dAvgLiqTank=0.0, dAvgLevelTank=0.0, dBouyancyCorrec=0.0,  dRibbonCorrec=0.0;
	    double dTrimCorrec=0.0, dListCorrec=0.0, dTempValue=0.0, dCorrecLevel=0.0, dVolume=0.0;
	    double dSelfSupCorrec=0.0, dFinalVolume=0.0, dAvgPress=0.0, dAvgVap=0.0, dAvgLiq=0.0, dAvgTempTank=0.0;
	    long   lIdRibbon=0;
	    double dLNGDensity = 0.0;
	    double dDifVolTank = 0.0;    
	    
	    //Logger
		Log log=null;
		Vector vListFound = null;		
		log = Log.getInstance();
		// The flag appears in many quoted SQL literals below, so its quotes are doubled once here.
		// calculate passes 'A' or 'D', which are unchanged by this.
		szFlag = escapeSqlLiteral(szFlag);
	    
	    try{
	        //1. Get carga
	        cargaData = CenshpCarga.read(header.getConn(), lLoadId);	        
	        //2. Get carga_tanque record			
	        vListCargaTanques = CenshpCargaTanque.search(header.getConn(), "ID_CARGA = '"+lLoadId+"' AND F_AD = '"+szFlag+"'",null);
	        // With no tank rows for the flag, nothing is computed and no row is touched, not even
	        // the process row.
	        iNTanks = vListCargaTanques.size();
			if(iNTanks!=0)
			{
			    // Get proceso carga for the load and flag
	            szQuery = "ID_CARGA = "+lLoadId+""
	                     +" AND F_AD = '"+szFlag+"'";
	            // The process row supplies the trim, list and density inputs of the corrections.
	            // After the tank loop it receives the average pressure and temperatures.
	            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
	            if(!vListFound.isEmpty()){
	               procesoCargaData = (CenshpProcesoCarga) vListFound.elementAt(0);
	            }	        
				//3. Get correspondent Tanque and measures for each tank
				for(int i=0;i<iNTanks;i++)
				{
				    
				    //Init variable correction
				    dAvgLevelTank=0.0;
				    // Per-tank values are reset on each iteration, so a tank with no level gauge
				    // or no readings does not inherit the previous tank's numbers. lIdRibbon at 0
				    // means no contraction table.
				    dAvgVapTank=0.0;
				    dAvgLiqTank=0.0;
				    dAvgLevelTank=0.0;
				    dRibbonCorrec=0.0;
				    dTrimCorrec=0.0;
				    dListCorrec=0.0;
					dTempValue=0.0;
					dAvgTempTank=0.0;
					lIdRibbon=0;
				    
				    
				    cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(i);
				    tanqueData = CenshpTanque.read(header.getConn(), cargaTanqueData.getIdTanque());
			        // Get correspondent Measure for Level	
				    vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0"
				    		+" AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"')",null);
				    // Only TIPO 0 gauges of this tank that have readings in this load and flag are
				    // considered. The correction tables are named on the gauge record.
				    iNMed = vListMedidores.size();
				    if(iNMed!=0)
					{
				       // Only the first gauge found supplies the trim, list and contraction table
				       // ids, even if several qualify.
				       medData = (CenshpMedidores) vListMedidores.elementAt(0);
					   /////////////////////////////////// CALCULATE LEVEL MEDIA /////////////////////////////////	
					   // Get average level of the tank's level measures
					   szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
					   		    +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   			+"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0)";
					   // AVG over the tank's TIPO 0 readings gives a single row. The loop keeps
					   // that row's text, and an empty or null result leaves the average level at
					   // 0.
					   aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					   iNumResult = aListResult.size();
					    
					   if (iNumResult!=0)
					   {
							for (int x=0; x<iNumResult; x++)
							{
								reg = (RegOutBD)aListResult.get(x);
								//Get value 							
								szMediaNivel = reg.getString();						
							}				
							if(szMediaNivel!=null && !szMediaNivel.equals(""))
								dAvgLevelTank = (new Double(szMediaNivel)).doubleValue();
							
							// The average is stored unrounded. Rounding to four decimals is
							// applied when the second pass builds the corrected level.
							cargaTanqueData.setMediaNivel(dAvgLevelTank);
						    //Calculate AsientoC
			                if(!medData.isNullTAsiento())
			                {
			                    // Trim correction is read from a two-input table by average level
			                    // and the process row's trim. Type 6, like every type other than
			                    // 5, makes correctionValueMed interpolate on both inputs. The list
			                    // correction below works the same way with the process row's list
			                    // value and type 7.
			                    dTrimCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTAsiento(), dAvgLevelTank, procesoCargaData.getAsiento(),6);
			                    cargaTanqueData.setAsientoC(dTrimCorrec);
			                }
			                else
			                    cargaTanqueData.setNullAsientoC();
			                //Calculate EscoraC		
			                if(!medData.isNullTEscora())
							{
			                    dListCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTEscora(), dAvgLevelTank, procesoCargaData.getEscora(), 7);
			                    cargaTanqueData.setEscoraC(dListCorrec);
			                }
			                else
			                    cargaTanqueData.setNullEscoraC();
			                //Get Id Tabla Contraccion
			                if(!medData.isNullTContraccion())			                    
			                    lIdRibbon = medData.getTContraccion();
			                    
			               // dTempValue is the level with trim and list applied but without
			               // density or contraction. It is the height that splits the TIPO 1
			               // gauges into liquid and vapour. Example: level 12.3 plus trim 0.01
			               // minus list 0.002 gives 12.308.
			               dTempValue = dAvgLevelTank + dTrimCorrec + dListCorrec; 
					   }						
					}
					/////////////// Update Medidores (VL)for new Level ////////////////////					
					// Get the tank's TIPO 1 measures
				    vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1",null);
				    iNMed = vListMedidores.size();
					if(iNMed!=0)
					{
						for(int w=0; w<iNMed;w++)
						{
						
							//Get Measure
						    medData = (CenshpMedidores) vListMedidores.elementAt(w);
						    //Get carga_medidor
					    	vListCargaMedidores = CenshpCargaMedidor.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'"
					    								+" AND ID_MEDIDOR = "+medData.getIdInvMed()+"",null);
							iNMeasuresTemp =  vListCargaMedidores.size();
							if(iNMeasuresTemp!=0)
							{
								for(int z=0;z<iNMeasuresTemp;z++)
								{
									// A gauge mounted below dTempValue x 1000 on the COTA scale is
									// flagged liquid ('L'), otherwise vapour ('V'). Example: with
									// dTempValue 12.308 the threshold is 12308, so COTA 10000 is
									// L, and COTA 12308 or 15000 is V.
									cargaMedData =  (CenshpCargaMedidor) vListCargaMedidores.elementAt(z);
									//Compare cota with Level
									if(medData.getCota()<dTempValue*1000.0)
										cargaMedData.setFVl("L");
									else
										cargaMedData.setFVl("V");
									//Update register
								    cargaMedData.setFecHorActExtended(dtDate);
					    			cargaMedData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
						    		cargaMedData.update(header.getConn());									
								}
							}
						}
					}
					
					///////////////////////////// CALCULATE MEDIA TANK TEMPERATURE VAPOR //////////////////////////////
					szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
								 +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   	         +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 "
					   	         +"AND COTA > "+dTempValue*1000.0+")";
			
					// The vapour average uses gauges strictly above the threshold and the liquid
					// average below uses gauges strictly under it. A gauge exactly at the
					// threshold is flagged V above but enters neither tank average.
					aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					iNumResult = aListResult.size();
					   
					if (iNumResult!=0)
					{
						for (int s=0; s<iNumResult; s++)
						{
							reg = (RegOutBD)aListResult.get(s);
							//Get value 							
							szMediaNivel = reg.getString();						
						}				
						if(szMediaNivel!=null && !szMediaNivel.equals(""))
							dAvgVapTank = (new Double(szMediaNivel)).doubleValue();
					}
					
					///////////////////////////// CALCULATE MEDIA TANK TEMPERATURE LIQUID //////////////////////////////
					szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
								 +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   	         +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 "
					   	         +"AND COTA < "+dTempValue*1000.0+")";
					
					aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					iNumResult = aListResult.size();
					   
					if (iNumResult!=0)
					{
						for (int w=0; w<iNumResult; w++)
						{
							reg = (RegOutBD)aListResult.get(w);
							//Get value 							
							szMediaNivel = reg.getString();						
						}			
						if(szMediaNivel!=null && !szMediaNivel.equals(""))
							dAvgLiqTank = (new Double(szMediaNivel)).doubleValue();
					}					
					//Calculate CorrecContraccion
					if(lIdRibbon!=0)
					{
						// Contraction correction comes from a two-input table looked up by
						// dTempValue and the vapour temperature just averaged. It is computed only
						// when the level gauge names a contraction table; otherwise the stored
						// value is cleared.
						dRibbonCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), lIdRibbon, dTempValue, dAvgVapTank, 4);
						cargaTanqueData.setContraccionC(dRibbonCorrec);	    							
					}
					else
						cargaTanqueData.setNullContraccionC();							
							
					// Both tank temperatures are stored even when they are 0 because no gauge lay
					// on that side of the level.
					cargaTanqueData.setMediaTempVapor(dAvgVapTank);
					cargaTanqueData.setMediaTempLiquido(dAvgLiqTank);
					//Update register
				    cargaTanqueData.setFecHorActExtended(dtDate);
				    //Programa
				    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    				cargaTanqueData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
	    			cargaTanqueData.update(header.getConn());			    			
				}
				
				/////////////////////////////// CALCULATE MEDIA ACTUAL PRESSURE ///////////////////////
				szQuery = "SELECT AVG(PRES_VAPOR) FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'";
				// Load-wide averages come after the tank loop because they read what it wrote.
				// Pressure averages PRES_VAPOR over every tank row of the flag. The vapour and
				// liquid temperatures average all readings by the F_VL flags just set.
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int t=0; t<iNumResult; t++)
					{
						reg = (RegOutBD)aListResult.get(t);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgPress = (new Double(szMediaNivel)).doubleValue();
				}
				procesoCargaData.setMediaPresion(dAvgPress);
					
				////////////////////////////// CALCULATE VAPOR TEMPERATURE ////////////////////////
				szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
			   			    +"AND F_VL = 'V'";
							    
			
				// Unlike the per-tank averages, this one groups readings by the stored F_VL flag,
				// not by COTA, so a gauge exactly at a tank's threshold counts here as vapour.
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int y=0; y<iNumResult; y++)
					{
						reg = (RegOutBD)aListResult.get(y);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgVap = (new Double(szMediaNivel)).doubleValue();
				}
				procesoCargaData.setMediaTempVapor(dAvgVap);
					
				////////////////////////////// CALCULATE LIQUID TEMPERATURE ////////////////////////
				szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
							    +"AND F_VL = 'L'";
			
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int v=0; v<iNumResult; v++)
					{
						reg = (RegOutBD)aListResult.get(v);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgLiq = (new Double(szMediaNivel)).doubleValue();
				}
				procesoCargaData.setMediaTempLiquido(dAvgLiq);
				//Update Proceso_Carga
				procesoCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    			procesoCargaData.setFecHorActExtended(dtDate);
    			procesoCargaData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
				// The process row is saved before the second pass because, on the 'D' pass,
				// calculateDensityHhv reads the 'D' row's pressure and liquid temperature to
				// compute the LNG density.
				procesoCargaData.update(header.getConn());	
				
				// Update register tank (Correction values and volumes)
			    vListCargaTanques = CenshpCargaTanque.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'",null);
			    // The tank rows are read again so the second pass works from the corrections and
			    // averages the first pass stored.
			    iNTanks = vListCargaTanques.size();
		    
			    for(int i=0;i<iNTanks;i++)
				{
				   //Init variable correction
				   	dBouyancyCorrec=0.0; 
				    dRibbonCorrec=0.0;
				    dTrimCorrec=0.0; 
				    dListCorrec=0.0; 
				    dCorrecLevel=0.0;
				    dVolume=0.0; 
				    dSelfSupCorrec=0.0; 
				    dFinalVolume=0.0;
				    dAvgTempTank=0.0;
				    dDifVolTank=0.0;
				    cargaTanqueTempData=null;
				   
				   	cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(i);
				   	tanqueData = CenshpTanque.read(header.getConn(), cargaTanqueData.getIdTanque());
			       	// 1. Calculated Fixed Values
		       		// Get correspondent Measure for Density		
				   	vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0"
				    				+" AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"')",null);
				   	
				   	iNMed = vListMedidores.size();
				   	if(iNMed!=0)
					{	
				   		medData = (CenshpMedidores) vListMedidores.elementAt(0);
				   		//Calculate BouyancyCorrec			
				     	if(!medData.isNullTDensidad())
			         	{
				     		// With flag D take the LNG density
				     		if(szFlag.equals("D"))
				     		{
				     		 	// On the 'D' pass the density input is the LNG density computed
				     		 	// from the liquid composition at the 'D' pressure and liquid
				     		 	// temperature. On 'A' it is the density stored on the process row.
				     		 	// Type 5 makes correctionValueMed use a single range lookup and
				     		 	// divide the table value by 1000.
				     		 	dLNGDensity = calculateDensityHhv(header, bundle, lLoadId, "L", 0);
				     		 	dBouyancyCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTDensidad(), dLNGDensity, 0.0, 5);			         
				     		}
				        	else
				        	{
				        		dBouyancyCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTDensidad(), procesoCargaData.getDensidad(), 0.0, 5);
				        	}
				     		cargaTanqueData.setDensidadC(dBouyancyCorrec);				     		
				     	}
				     	else
				     		cargaTanqueData.setNullDensidadC();
					}
					
				   	// 2. Calculate Correction Level
				   	if(!cargaTanqueData.isNullContraccionC())
				   		dRibbonCorrec = Math.round(10000*cargaTanqueData.getContraccionC())/10000.0;
				   	if(!cargaTanqueData.isNullDensidadC())
				   		dBouyancyCorrec = Math.round(10000*cargaTanqueData.getDensidadC())/10000.0;
				   	if(!cargaTanqueData.isNullAsientoC())
				   		dTrimCorrec = Math.round(10000*cargaTanqueData.getAsientoC())/10000.0;
				   	if(!cargaTanqueData.isNullEscoraC())
				   		dListCorrec = Math.round(10000*cargaTanqueData.getEscoraC())/10000.0;
				   	// The corrected level is the average level plus the density, contraction, trim
				   	// and list corrections. Each term is rounded to four decimals, and a null
				   	// correction counts as 0. Example: 12.3456 + 0.0012 - 0.0030 + 0.0100 - 0.0005
				   	// = 12.3533. The volume is then read from the tank's level-volume table at
				   	// that level, or is 0 when the tank has neither table.
				   	dCorrecLevel = Math.round(10000*cargaTanqueData.getMediaNivel())/10000.0 + dBouyancyCorrec + dRibbonCorrec + dTrimCorrec + dListCorrec;
				   	
				   	//3. Calculate Volume				   	
				   	if(tanqueData.isNullTNivelVolCm() && tanqueData.isNullTNivelVolMm())
				   		dVolume = 0.0;
				   	else
				   		dVolume = correctionValueTank(header, bundle, cargaData.getIdCarga(), cargaTanqueData.getIdTanque(), dCorrecLevel, 1);			   		
					
				   	//4. Calculate Self Supporting Correction				   	
			    	if(!(tanqueData.isNullTSelfSup()))
				    {			    			
						// Get average of the tank's TIPO 1 measures
					    szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
						           +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
						  		   +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1)";
				
						// For the self-support factor, all TIPO 1 readings of the tank in this
						// load and flag are averaged regardless of F_VL. That mean is looked up in
						// the tank's self-support table, and the final volume is the volume times
						// the factor. Example: volume 25000 with factor 0.9985 gives 24962.5.
						aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
						iNumResult = aListResult.size();
						   
						if (iNumResult!=0)
						{
							for (int r=0; r<iNumResult; r++)
							{
								reg = (RegOutBD)aListResult.get(r);
								//Get value 							
								szMediaNivel = reg.getString();						
							}				
							if(szMediaNivel!=null && !szMediaNivel.equals(""))
								dAvgTempTank = (new Double(szMediaNivel)).doubleValue();
						}
						dSelfSupCorrec = correctionValueTank(header, bundle, cargaData.getIdCarga() , cargaTanqueData.getIdTanque(), dAvgTempTank, 3 );
						// Calculate final volume
						dFinalVolume = dVolume * dSelfSupCorrec;
						
			            cargaTanqueData.setContraccionSelfsupC(dSelfSupCorrec);
				    }
					else
					{
						// Without a self-support table, the stored factor is cleared and the final
						// volume equals the volume.
						cargaTanqueData.setNullContraccionSelfsupC();
						dFinalVolume = dVolume;
					}			    
			    	
			    	//5. Update register
			    	cargaTanqueData.setNivelCorregido(dCorrecLevel);
			    	cargaTanqueData.setVolumen(dVolume);
			    	cargaTanqueData.setVolumenFinal(dFinalVolume);
			    	
			    	// With flag D, store the final volume difference against the tank's 'A' record
					if(szFlag.equals("D"))
					{
						// On the 'D' pass the row also stores DIF_VOLUMEN_AD: its final volume
						// minus the 'A' row's, both rounded to four decimals. Example: 25000.1234
						// - 1000.5 = 23999.6234. The 'A' row must therefore be calculated first,
						// as calculate does.
						szQuery = ("ID_CARGA = "+cargaTanqueData.getIdCarga()+""+
								   " AND ID_TANQUE = "+cargaTanqueData.getIdTanque()+""+
								   " AND F_AD = 'A'");							
				        vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
				        if(!vListFound.isEmpty())
				        	cargaTanqueTempData = (CenshpCargaTanque) vListFound.elementAt(0);
				        
				        if (cargaTanqueTempData!=null)
				        {
				            dDifVolTank = Math.round(10000*cargaTanqueData.getVolumenFinal())/10000.0 - Math.round(10000*cargaTanqueTempData.getVolumenFinal())/10000.0;     
				            cargaTanqueData.setDifVolumenAd(dDifVolTank);
				        }				        
					}
					//Update register
				    cargaTanqueData.setFecHorActExtended(dtDate);
				    //Programa
				    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    				cargaTanqueData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
	    			cargaTanqueData.update(header.getConn());
				}
			}
		}
		catch(GcgcCorruptedRegisterException gcgcV){
		    //Log message	
		    log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+gcgcV.toString()+"]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);				
		}
		catch(SQLException sqlV){
		    //Log message	
		    log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sqlV.toString()+"]");
			throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),sqlV.toString());
		}
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String szValue) {
		// Returns null for null, so a caller concatenating the result gets the text null.
		// Otherwise each single quote becomes two; for example a'b becomes a''b.
		if (szValue == null)
			return null;
		StringBuffer sb = new StringBuffer(szValue.length());
		for (int i = 0; i < szValue.length(); i++) {
			char c = szValue.charAt(i);
			if (c == '\'')
				sb.append("''");
			else
				sb.append(c);
		}
		return sb.toString();
	}



    /**
     * Obtiene un valor de correccion de una tabla de correlacion,
     * interpolando cuando no hay una coincidencia exacta.
     * 
     * */
    public static double correctionValueMed( CenRqHeaderData cenHData, ResourceBundle icoResourceBundle,
            long lLoadId, long lIdTabla, double dFirstValue, double dSecondValue, int iType )
            throws BusinessRuleException
    {
        // Looks up a correction among the CENSHP_CORRELACION rows with ID_CORRELACION = lIdTabla.
        // iType 5 treats DATO_ENTRADA1 and DATO_ENTRADA2 as a range for one input and divides the
        // result by 1000. Every other iType treats them as grid coordinates for two inputs and
        // interpolates without scaling.
        CenshpCorrelacion correlacionData       = null;
        CenshpCorrelacion correlacionMinData    = null;
        CenshpCorrelacion correlacionMaxData    = null;
        Vector vListData                        = null;
        ArrayList aListInter                    = null;
        Log cenL                                = null;
        double dValueCorrec                     = 0.0;
        double dTempCorrec1                     = 0.0;
        double dTempCorrec2                     = 0.0;
        double x1                               = 0.0;
        double x2                               = 0.0;
        double y1                               = 0.0;
        double y2                               = 0.0;
        double temp1                            = 0.0;
        double temp2                            = 0.0;

        int iNumData                            = 0;
        int iNumInter                           = 0;

        String szQuery                          = "";
        String szEntrada1                       = "";
        String szEntrada2                       = "";
        String szValor                          = "";


        cenL = Log.getInstance();
        try
        {

            //Una sola entrada
            if(iType == 5)
            {

                // A row whose range contains the input gives the value directly. Example: a range
                // 440 to 460 with VALOR 12 and input 450 returns 0.012.
                vListData =  CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1<= "+ dFirstValue +" AND DATO_ENTRADA2>= " + dFirstValue + "",null);
                iNumData = vListData.size();


                // Si se encontro informacion.
                if (iNumData != 0) {
                    correlacionData = (CenshpCorrelacion) vListData.elementAt(0);
                    dValueCorrec = correlacionData.getValor()/1000.00;
                }
                else{

                    // Obtenemos un valor intermedio

                    szQuery = "select max(valor) from censhp_correlacion where ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1<= "+ dFirstValue +" AND DATO_ENTRADA2<= " + dFirstValue + "";
                    // When no range contains the input, the largest VALOR among rows lying wholly
                    // below it is used. Only if none exists does the smallest VALOR among rows
                    // wholly above apply. This branch never interpolates; it takes the nearest
                    // side's extreme value.
                    aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                    iNumInter = aListInter.size();

                    for( int z = 0; z<iNumInter ; z++ )
                    {
                        RegOutBD reg = (RegOutBD)aListInter.get(z);
                        szValor = reg.getString();
                    }

                    if(!szValor.equals(""))
                        dValueCorrec = new Double(szValor)/1000.00;
                    else{

                        szQuery = "select min(valor) from censhp_correlacion where ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1>= "+ dFirstValue +" AND DATO_ENTRADA2>= " + dFirstValue + "";
                        aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                        iNumInter = aListInter.size();

                        for( int z = 0; z<iNumInter ; z++ )
                        {
                            RegOutBD reg = (RegOutBD)aListInter.get(z);
                            szValor = reg.getString();
                        }

                        if(!szValor.equals(""))
                            dValueCorrec = new Double(szValor)/1000.00;

                    }

                }


            }

            //Dos entradas
            else{

                // The four subqueries find, for each input, the nearest grid value at or below it
                // and at or above it. The outer query returns the table rows at those corners,
                // sorted by second input and then first. An exact hit on an input makes its lower
                // and upper values coincide, which is why 1, 2 or 4 rows can come back.
                szQuery = "select e.dato_entrada1, e.dato_entrada2, e.valor from " +
                        "(select max(dato_entrada1) as minEntrada1 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada1 <= " + dFirstValue + ") a, " +
                        "(select min(dato_entrada1) as maxEntrada1 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada1 >= " + dFirstValue + ") b, " +
                        "(select max(dato_entrada2) as minEntrada2 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada2 <= " + dSecondValue + ") c, " +
                        "(select min(dato_entrada2) as maxEntrada2 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada2 >= " + dSecondValue + ") d, " +
                        "censhp_correlacion e " +
                        "where e.id_correlacion = "+ lIdTabla +" " +
                        "and e.dato_entrada1 in (a.minEntrada1, b.maxEntrada1) " +
                        "and e.dato_entrada2 in (c.minEntrada2, d.maxEntrada2) " +
                        "order by 2, 1";

                aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                iNumInter = aListInter.size();

                for( int s = 0; s<iNumInter ; s++ )
                {

                    RegOutBD reg = (RegOutBD)aListInter.get(s);
                    // Each row is read as three strings in select order: first input, second
                    // input, value.
                    szEntrada1 = reg.getString();
                    szEntrada2 = reg.getString();
                    szValor = reg.getString();

                    // One row means both inputs hit grid values exactly, so the stored value is
                    // returned unscaled.
                    if(iNumInter == 1)
                        dValueCorrec = new Double(szValor);

                    if( iNumInter == 2 && s == 0){
                        x1 = new Double(szEntrada1);
                        temp1 = new Double(szEntrada2);
                        y1 = new Double(szValor); //Valor
                    }
                    else if( iNumInter == 2 && s == 1){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        // Two rows mean one input matched exactly. If both rows share the first
                        // input, the interpolation runs on the second input; otherwise it runs on
                        // the first. Example: rows (5, 0.3) = 10 and (6, 0.3) = 20 with first
                        // input 5.5 give 15.
                        if(Double.compare(x1, x2) == 0){ // Hacer interpolacion lineal para la segunda entrada
                            x1 = temp1;
                            x2 = temp2;
                            dValueCorrec = y1 + (y2 - y1) * (dSecondValue - x1)/(x2 - x1);
                        }
                        else // Hacer interpolacion lineal para la primera entrada
                            dValueCorrec = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }

                    // Four rows are the corners of a grid cell, ordered lower-second/lower-first,
                    // lower-second/upper-first, upper-second/lower-first,
                    // upper-second/upper-first. Rows 0 and 1 are interpolated on the first input
                    // into dTempCorrec1, rows 2 and 3 into dTempCorrec2, and the two results on
                    // the second input between temp1 and temp2.
                    if( iNumInter == 4 && s == 0){
                        x1 = new Double(szEntrada1);
                        temp1 = new Double(szEntrada2);
                        y1 = new Double(szValor); //Valor
                    }
                    else if( iNumInter == 4 &&  s == 1){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        dTempCorrec1 = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }
                    if( iNumInter == 4 && s == 2){
                        x1 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y1 = new Double(szValor);
                    }
                    else if( iNumInter == 4 && s == 3){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        dTempCorrec2 = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                        // Example: corners (5,0)=10, (6,0)=20, (5,0.5)=14 and (6,0.5)=24 with
                        // inputs 5.5 and 0.3 give 15 and 19, then 15 + 4 x 0.6 = 17.4. Any other
                        // row count leaves the result at 0.
                        dValueCorrec = dTempCorrec1 + (dTempCorrec2 - dTempCorrec1) * (dSecondValue - temp1)/(temp2 - temp1);
                    }
                }

            }

            return dValueCorrec;

        } catch (SQLException se) {
            cenL.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
            throw new BusinessRuleException(-100L, ((CenShpResourceBundle) icoResourceBundle).getString("ErrorWhileOperatingDatabase"), se.toString());
        }

    }


    /**
     * Obtiene un valor de correccion de las tablas de correlacion de un tanque,
     * interpolando cuando no hay una coincidencia exacta.
     * 
     * */
    public static double correctionValueTank( CenRqHeaderData cenHData, ResourceBundle icoResourceBundle,
            long lLoadId, long lIdTank, double dFirstValue, int iType )
            throws BusinessRuleException
    {
        // Returns a tank table value for one input, by exact match on DATO_ENTRADA1 or otherwise
        // by linear interpolation between neighbouring rows. iType 1 reads the level-volume table:
        // the mm table first, then the cm table when the mm table has no exact row or is not set.
        // iType 3 reads the self-support table.
        CenshpCorrelacion correlacionData = null;
        CenshpTanque tanqueData  = null;
        Vector vListData = new Vector();
        ArrayList aListInter = null;
        Log cenL                                = null;
        double dValueCorrec                     = 0.0;
        double x1                               = 0.0;
        double x2                               = 0.0;
        double y1                               = 0.0;
        double y2                               = 0.0;
        int iNumData                            = 0;
        int iNumInter                           = 0;
        long lIdCorrelacion                     = 0;

        String szQuery                          = "";
        String szEntrada1                       = "";
        String szValor                          = "";



        cenL = Log.getInstance();
        try
        {

            tanqueData = CenshpTanque.read(cenHData.getConn(), lIdTank);

            //Tabla nivel vol-mm
            if(iType == 1 && !tanqueData.isNullTNivelVolMm()){
                // The exact match compares a double written into the SQL text. A corrected level
                // such as 12.3533 hits only a row stored with that same value; anything else goes
                // to interpolation.
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTNivelVolMm()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
                lIdCorrelacion = tanqueData.getTNivelVolMm();
            }


            //Tabla self-sup
            if(iType == 3 && !tanqueData.isNullTSelfSup()){
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTSelfSup()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
                // Each branch records its table id, so the interpolation below searches the last
                // table tried. Any other iType leaves the list empty and the id at 0.
                lIdCorrelacion = tanqueData.getTSelfSup();
            }

            //Si no se ecnontro la informacion buscar en la tabla de nivel vol-cm
            if(vListData.size() == 0 && iType == 1  && !tanqueData.isNullTNivelVolCm()){
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTNivelVolCm()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
                lIdCorrelacion = tanqueData.getTNivelVolCm();
            }

            // With exact matches the last row read wins, so duplicate DATO_ENTRADA1 values in one
            // table leave the last one's VALOR.
            iNumData = vListData.size();


            // Si se encontro informacion.
            if (iNumData != 0) {
                for (int i = 0; i < iNumData; i++) {
                    correlacionData = (CenshpCorrelacion) vListData.elementAt(i);
                    dValueCorrec = correlacionData.getValor();
                }
            }else{
                // Obtenemos un valor intermedio

                szQuery = "select e.dato_entrada1, e.valor from " +
                        "(select max(dato_entrada1) as minEntrada1 from censhp_correlacion where id_correlacion = "+ lIdCorrelacion +" and dato_entrada1 <= " + dFirstValue + ") a, " +
                        "(select min(dato_entrada1) as maxEntrada1 from censhp_correlacion where id_correlacion = "+ lIdCorrelacion +" and dato_entrada1 >= " + dFirstValue + ") b, " +
                        "censhp_correlacion e " +
                        "where e.id_correlacion = "+ lIdCorrelacion +" " +
                        "and e.dato_entrada1 in (a.minEntrada1, b.maxEntrada1) order by 1" ;

                // For iType 1 with both level tables set and no exact row in either, the
                // interpolation uses the cm table. Example: rows 12.34 = 5000 and 12.35 = 5010
                // with input 12.345 give 5005.
                aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                iNumInter = aListInter.size();

                for( int s = 0; s<iNumInter ; s++ )
                {

                    RegOutBD reg = (RegOutBD)aListInter.get(s);
                    szEntrada1 = reg.getString();
                    szValor = reg.getString();

                    // One row means the input lies beyond one end of the table, so that end's
                    // value is returned without extrapolation. With no rows the result stays 0.
                    if(iNumInter == 1)
                        dValueCorrec = new Double(szValor);

                    if( iNumInter == 2 && s == 0){
                        x1 = new Double(szEntrada1);
                        y1 = new Double(szValor);
                    }
                    else if( iNumInter == 2 && s == 1){
                        x2 = new Double(szEntrada1);
                        y2 = new Double(szValor);
                        dValueCorrec = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }

                }

            }
            return  dValueCorrec;

        } catch (SQLException se) {
            cenL.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
            throw new BusinessRuleException(-100L, ((CenShpResourceBundle) icoResourceBundle).getString("ErrorWhileOperatingDatabase"), se.toString());
        }

    }


	/**
	Cálculo de resultados finales.
		Procedimiento encargado de efectuar el cálculo de los resultados finales disponibles para la carga
		(volumen, densidad, HHV, boil-off retornado, consumos, masa y energía entregadas).
		Al calcularse los resultados finales, la carga avanzará al estado 12.
		@throws BusinessRuleException
	 */
	public static void calculateFinalResults( CenRqHeaderData header, ResourceBundle bundle, long lLoadId, Date dtDate ) throws BusinessRuleException
	{
		// Reads the per-tank final volumes and both process rows written by calculateAfterBefore,
		// gets composition-based properties from calculateDensityHhv, and stores them and every
		// derived quantity on the load. Nothing is compared against old values here, unlike
		// adjustFinalResults, so all results are overwritten.
		CenshpCarga					cargaData = null;
		CenshpProcesoCarga			procesoCargaBeforeData = null;
		CenshpProcesoCarga			procesoCargaAfterData = null;
		Log 						logInstance = null;
		Vector 						vListFound = null;
		String 						szQuery =  "";
		String						szVolume = "";
		int 						iNumSum = 0;
		
		ArrayList 					aSumVolumen = new ArrayList();
			
		double                      dVolume = 0;
		double                      dLNGDensity = 0;       //Densidad GNL
		double                      dLNGHHV = 0;       //HHV GNL
		double                      dBoilOffDensity = 0;       //Densidad Boil-Off
		double                      dBoilOffHHV = 0;       //HHV Boil-Off
		double                      dMeasuredVolume = 0;       //Volumen Medido
		double                      dBoilOffReturn = 0;       //Boil-Off retornado
		double                      dBoilOffConsumtion = 0;       //Boil-Off consumido
		double                      dEnergyConsumtion = 0;       //Consumo energia
		double						dVesselFurnace = 0;
		double                      dMass = 0;       //Masa
		double                      dEnergy = 0;       //Energia
		double                      dTempK = 0;
		double						dLNGVolumeConsumption = 0;
		double						dCooldownMass = 0;
		double						dDeliveredMass = 0;
		double						dDeliveredEnergy = 0;
		double						dLNGMolecularWeight = 0;
		double						dBoilMolecularWeight = 0;
		double						dLNGRefCondDensity = 0;
		double						dExpansionRatio = 0;
		double						dPRevap = 0;
		double						dBoilWobbe = 0;
		double						dLNGwobbe = 0;
	
		logInstance = Log.getInstance();
	
		try 
		{
			//Se obtiene la carga
			cargaData = CenshpCarga.read( header.getConn(), lLoadId );
			
			//Se obtiene la suma de los volumenes
			szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM ("
		    		+ "SELECT ID_TANQUE, SUM ( VOLUMEN_FINAL * ( DECODE ( F_AD , 'D' , 1 , -1 ) ) ) AS VOLUMEN_CARGADO "
		    		+ " FROM CENSHP_CARGA_TANQUE "
		    		+ " WHERE ID_CARGA = '" + cargaData.getIdCarga() + "'"
		    		+ " GROUP BY ID_TANQUE) ";
		    // Per tank, the final volume counts +1 on the 'D' row and -1 on the 'A' row, so the
		    // outer sum is the volume loaded across tanks. Example: tank 1 with A 1000 and D
		    // 25000, and tank 2 with A 500 and D 20500, give 24000 + 20000 = 44000.
		    aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
	
		    iNumSum = aSumVolumen.size();
		    for(int i = 0; i < iNumSum; i++)
		    {
		        RegOutBD reg = (RegOutBD)aSumVolumen.get(i);
		        szVolume = reg.getString();
		        dVolume = (new Double(szVolume)).doubleValue();
		    }
			// The loaded volume is stored as computed. The mass and energy formulas round it to
			// three decimals.
			cargaData.setVolumen(dVolume);
			
			//Se obtiene el proceso de carga de atraque
			szQuery = "ID_CARGA = "+lLoadId + ""
													   + " AND F_AD = 'A'";
			vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
			if( !vListFound.isEmpty() ) procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
			//Se obtiene el proceso de carga de desatraque
			szQuery = "ID_CARGA = "+lLoadId + ""
													   + " AND F_AD = 'D'";
			vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
			if( !vListFound.isEmpty() ) procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
			//Se consultan otros resultados directamente de las mediciones
			dLNGDensity = calculateDensityHhv( header, bundle, lLoadId, "L", 0 );
			dLNGHHV = calculateDensityHhv( header, bundle, lLoadId, "L", 1 );
			dLNGwobbe = calculateDensityHhv( header, bundle, lLoadId, "L", 2 );
			cargaData.setLngDensidad( dLNGDensity );
			cargaData.setLngHhv( dLNGHHV );
			cargaData.setWobbe( dLNGwobbe );
			dLNGMolecularWeight = calculateDensityHhv( header, bundle, lLoadId, "L", 6 );
			// Boil-off molecular weight and Wobbe index come from the B composition whatever the
			// boil-off type, even when density and HHV are taken from typed values.
			dBoilMolecularWeight = calculateDensityHhv( header, bundle, lLoadId, "B", 6 );
			dLNGRefCondDensity = calculateDensityHhv( header, bundle, lLoadId, "L", 8 );
			dExpansionRatio = calculateDensityHhv( header, bundle, lLoadId, "L", 7 );
			// The expansion ratio is actual LNG density over reference-condition density; for
			// example 450 / 0.75 = 600, stored with its inverse 1/600 as PREVAP. A zero ratio
			// leaves PREVAP at 0 instead of dividing.
			if(Double.compare( dExpansionRatio, 0.0 ) != 0 ) dPRevap = 1/dExpansionRatio;
			dBoilWobbe = calculateDensityHhv( header, bundle, lLoadId, "B", 2 );
			cargaData.setLngPesoMolecular( dLNGMolecularWeight );
			cargaData.setBoilPesoMolecular( dBoilMolecularWeight );
			cargaData.setLngDensidadCondRef( dLNGRefCondDensity );			
			cargaData.setRatioExpansion( dExpansionRatio );
			cargaData.setPRevap( dPRevap );			
			cargaData.setBoilWobbe( dBoilWobbe );
	
			//Cálculo del VolumenMedido, Boil-off retornado.
			dMeasuredVolume = getMeasuredVolume( header, bundle, lLoadId, dLNGDensity  );
			cargaData.setVolumenMedido( dMeasuredVolume );
			// The boil-off type on the 'D' row chooses the source. Type 1 takes the density and
			// HHV entered on that row. Types 2 and 3 compute them from the B composition and write
			// them back to the row. Any other value leaves both at 0.
			if( procesoCargaAfterData.getBoiloffTipo() == 1L ) {
				             
				 if(!procesoCargaAfterData.isNullBoilOffDensidad()) dBoilOffDensity = procesoCargaAfterData.getBoilOffDensidad();
				 if(!procesoCargaAfterData.isNullBoilOffHhv()) dBoilOffHHV = procesoCargaAfterData.getBoilOffHhv();
			     
			} else if ( (procesoCargaAfterData.getBoiloffTipo() == 2L) || ( procesoCargaAfterData.getBoiloffTipo() == 3L ) )  {
				  
				 dBoilOffDensity = calculateDensityHhv( header, bundle, lLoadId, "B", 0 );
			     dBoilOffHHV = calculateDensityHhv( header, bundle, lLoadId, "B", 1 );
			     procesoCargaAfterData.setBoilOffDensidad( dBoilOffDensity );
			     procesoCargaAfterData.setBoilOffHhv( dBoilOffHHV );
			     procesoCargaAfterData.setFecHorActExtended( dtDate );
			     procesoCargaAfterData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			     procesoCargaAfterData.update( header.getConn() );
			}
			 
			// Reference condition 31, 32 or other picks the kelvin temperature for the boil-off
			// and mass terms, matching the Celsius choice in calculateDensityHhv.
			if( cargaData.getCondicionesRef() == 31L )
			{
				dTempK = REFCOND_TEMP_K_NORM;
			}				
			else if(cargaData.getCondicionesRef() == 32L)
			{
				dTempK = REFCOND_TEMP_K_STD;
			}
			else
			{
				dTempK = REFCOND_TEMP_K_BR_STD;
			}
			// Boil-off returned scales the loaded volume by Tref/(Tvap + Tref) and by the 'A'
			// pressure over one atmosphere (mbar/10 gives kPa, divided by 101.325), then
			// multiplies by the boil-off HHV. Example: 44000 x 288.15/158.15 x 110/101.325 x 40 is
			// about 3.48 million for Tvap -130 and 1100 mbar.
			dBoilOffReturn = (dVolume*(dTempK/(procesoCargaBeforeData.getMediaTempVapor()+dTempK))*((procesoCargaBeforeData.getMediaPresion()/10)/101.325) * dBoilOffHHV);
	                    
			//Consumos
			 if(!procesoCargaBeforeData.isNullConsumo() && !procesoCargaAfterData.isNullConsumo()) 
			 {
				 // LNG consumed is the rise in the consumption reading from 'A' to 'D' divided by
				 // the boil-off density, rounded to three decimals. Example: (60000 - 20000)/0.8 =
				 // 50000. Without both readings it stays 0.
				 dLNGVolumeConsumption = Math.round(1000 * ((procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo())/dBoilOffDensity))/1000.0;
			 }
	                    
			 // Energy consumed is the boil-off HHV times the consumed volume. The volume is
			 // rounded to a whole number first, and so is the product.
			 dEnergyConsumtion = Math.round( 1.0 * (dBoilOffHHV * (Math.round( 1.0 * dLNGVolumeConsumption)/1.0)))/1.0;
	                    
			cargaData.setBoilOffRetornado( dBoilOffReturn );
			cargaData.setLngConsumido( dLNGVolumeConsumption );
			cargaData.setConsumoEnergia( dEnergyConsumtion );
	
			// Mass is loaded volume times LNG density (volume rounded to 3 decimals, density to
			// 2), minus the vapour that filled the space: volume x Tref x P x boil-off density /
			// ((Tvap + 273.15) x 1013.25), rounded whole. Example: 44000 x 450 = 19,800,000 minus
			// about 76,900 (Tref 288.15, P 1100, density 0.8, Tvap -130) gives about 19,723,100.
			dMass = Math.round( 1.0 * ((Math.round( 1000 * dVolume )/1000.0*(Math.round( 100 *dLNGDensity )/100.0)) - (Math.round( 1000 * dVolume )/1000.0*dTempK*(Math.round( 1.0 * procesoCargaBeforeData.getMediaPresion() )/1.0)*dBoilOffDensity/((Math.round( 100 *procesoCargaBeforeData.getMediaTempVapor() )/100.0+273.15)*1013.25))))/1.0;
			 
			cargaData.setMasa( dMass );

			// Energy has the same shape with heating values: volume x density x LNG HHV, minus the
			// vapour term weighted by boil-off HHV instead of boil-off density, rounded to a whole
			// number.
			dEnergy = Math.round( 1.0 * ((Math.round( 1000 * dVolume )/1000.0*(Math.round( 100 *dLNGDensity )/100.0)*dLNGHHV) - (Math.round( 1000 * dVolume )/1000.0*dTempK*(Math.round( 1.0 * procesoCargaBeforeData.getMediaPresion() )/1.0)*dBoilOffHHV/((Math.round( 100 *procesoCargaBeforeData.getMediaTempVapor() )/100.0+273.15)*1013.25))))/1.0;

			cargaData.setEnergia( dEnergy );
	
			// Cooldown mass is the 'A' row's cooldown volume times LNG density, rounded whole, and
			// 0 when no cooldown was entered.
			if( !procesoCargaBeforeData.isNullCooldown() ) dCooldownMass = Math.round( 1.0 * (procesoCargaBeforeData.getCooldown() * dLNGDensity) )/1.0;
	
			//Cooldown mass
			procesoCargaBeforeData.setCooldownMasa( dCooldownMass );
			
			//Delivered mass
			dDeliveredMass = Math.round( 10000 * (dMass + dCooldownMass + (dLNGVolumeConsumption * dBoilOffDensity)) )/10000.0;
			// Delivered mass adds the cooldown mass and the mass of LNG consumed (consumed volume
			// x boil-off density), rounded to four decimals. Example: 19,723,100 + 5,000 + 50000 x
			// 0.8 = 19,768,100.
			cargaData.setMasaFinal( dDeliveredMass );
	
			//Delivered energy
			dDeliveredEnergy =	Math.round( 1.0 * (dEnergy + (dLNGHHV * dCooldownMass) + dEnergyConsumtion));
			// Delivered energy adds LNG HHV times cooldown mass and the energy consumed, rounded
			// to a whole number.
			cargaData.setEnergiaFinal( dDeliveredEnergy );
			
			//El estado de carga pasa de 11 a 12
			if( cargaData.getEstado() == COD_STATUS_NOT_CALCULATED )
				historicLoad( header, bundle, cargaData.getIdCarga(), cargaData.getCodCarga(), COD_STATUS_CALCULATED, "", 0.0, 0.0, 0L, 0L, 0L, dtDate );
			// The history records the move to state 12 only when the load was in state 11, so
			// recalculating an already calculated load adds no entry. The state is set to 12
			// either way.
			cargaData.setEstado( COD_STATUS_CALCULATED );
	
			cargaData.setFecHorActExtended( dtDate );
			cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			cargaData.update( header.getConn() );
	
			// The 'A' process row is saved for its cooldown mass. The 'D' row was saved above only
			// when boil-off type 2 or 3 rewrote it.
			procesoCargaBeforeData.setFecHorActExtended( dtDate );
			procesoCargaBeforeData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			procesoCargaBeforeData.update( header.getConn() );
		}
		catch( GcgcCorruptedRegisterException e )
		{
			logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
			throw new BusinessRuleException( ((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L );
		}
		catch( SQLException e )
		{
			logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
			throw new BusinessRuleException(	-100L,
												((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
												e.toString() );
		}
	
	}

	/**
	Metodo que hace el calculo de Densidad y HHV (y otras propiedades según iType) tanto de GNL como Boiloff
	@param szMeasure
	@return double o retorna 0 si no hay elementos en la busqueda de datos

	 Mediciones del vapor de las cuales se obtiene esta información serán aquellas en las que el campo F_LNG_BOIL sea ‘B’.
	 Mediciones del líquido de las cuales se obtiene esta información serán aquellas en las que el campo F_LNG_BOIL sea ‘L’.
	 */	

	public static double calculateDensityHhv(	CenRqHeaderData header,
												ResourceBundle bundle,
												long lLoadId,
												String szMeasure,
												int iType ) throws BusinessRuleException
		{
			// Builds a blend from the load's PI rows flagged F_MEDIA = 1 for the chosen phase (L
			// or B) and returns one property selected by iType, rounded to four decimals. With no
			// such rows it returns 0 without reading the load.
			CenshpDatosPi							datosPiData = null;
			CenBdiShpLngBoilOffData					loadData = null;
			Vector 									vListMeasurements = null;
			CenShpLNGBlendData						blendData = null;
			CenShpLNGBlendData						blendDataResult = null;
			CenshpProcesoCarga							procesoCargaData = null;
			CenshpCarga								cargaData = null;
			Log 										logInstance = null;
			Vector 									vListFound = null;
	
			double									dResult = 0;
			
			int	  									iNMed = 0;
			int 									iIdComponent = 0;
	
			logInstance = Log.getInstance();	
			String										szQuery = "";
	
			try 
			{
				
				// A fresh blend is built on each call, so components from an earlier call cannot
				// carry over.
				blendData = new CenShpLNGBlendData();
				
				// The 'D' process row supplies the pressure and liquid temperature used for
				// density at actual conditions.
				szQuery = "ID_CARGA = "+lLoadId + "" 
																	+ " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
				if( !vListFound.isEmpty() ) procesoCargaData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
				// PI rows are matched on COD_CARGA holding the numeric load id, the same key
				// delLoad uses for them.
				vListMeasurements = CenshpDatosPi.search( header.getConn(), "COD_CARGA = '"+lLoadId+"' AND F_LNG_BOIL = '"+szMeasure+"' AND F_MEDIA = 1", null );	
				iNMed = vListMeasurements.size();
				
				if( iNMed !=0 )
				{
					blendData.setMeasureType( szMeasure );
					
					for( int i =0; i < iNMed; i++ )
					{ 
						datosPiData = (CenshpDatosPi)vListMeasurements.elementAt(i);					
						
						// Component names are mapped to the numeric ids the blend is keyed by, and
						// unknown names are skipped. VALOR is divided by 100; for example 92.5
						// becomes a fraction of 0.925.
						if( datosPiData.getCodComp().equals( "nitrogen" ) )
							iIdComponent = 52;
						else if( datosPiData.getCodComp().equals( "methane" ) )
							iIdComponent = 1;
						else if( datosPiData.getCodComp().equals( "ethane" ) )
							iIdComponent = 2;
						else if( datosPiData.getCodComp().equals( "propane" ) )
							iIdComponent = 3;
						else if( datosPiData.getCodComp().equals( "n_butane" ) )
							iIdComponent = 4;
						else if( datosPiData.getCodComp().equals( "i_butane" ) )
							iIdComponent = 5;
						else if( datosPiData.getCodComp().equals( "n_pentane" ) )
							iIdComponent = 6;
						else if( datosPiData.getCodComp().equals( "i_pentane" ) )
							iIdComponent = 7;
						else if( datosPiData.getCodComp().equals( "hexane" ) )
							iIdComponent = 9;
						else if( datosPiData.getCodComp().equals( "carbon_dioxide" ) )
							iIdComponent = 54;	
	
						else
							continue;

						blendData.setComponent( iIdComponent, datosPiData.getValor()/100 );
					}
	
									
					// Only liquid density (iType 0 with L) is evaluated at the 'D' process
					// pressure (mbar/10) and liquid temperature. Every other request uses the
					// reference temperature of the load's condition (0, 15 or 15.5555) at 101.325.
					if( iType == 0 && szMeasure.equals( "L" ))
					{
						blendData.setPressure( procesoCargaData.getMediaPresion()/10 );
						blendData.setTemperature( procesoCargaData.getMediaTempLiquido() );
						dResult = CenShpLNGCalculationHelper.calculateLNGBlendDensity( blendData );
						
					}
					else
					{
						// The load is read only on this branch, to get the reference condition
						// that chooses the temperature.
						cargaData = CenshpCarga.read( header.getConn(), lLoadId );
						if( cargaData.getCondicionesRef() == 31 )
							blendData.setTemperature( 0.0 );
						else if( cargaData.getCondicionesRef() == 32 )
							blendData.setTemperature( 15.0 );
						else
							blendData.setTemperature( 15.5555 );
							
							blendData.setPressure( 101.325 );
							// The branch order decides the result: 2 gives Wobbe, 6 molecular
							// weight, 7 with L the actual-over-reference density ratio, 8 the
							// reference density, then any other L request the mass PCS (this is
							// how iType 1 for L is served), B with 1 the volume PCS and B with 0
							// the real density. Other combinations stay 0.
							blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties( header, blendData);
	
							if( blendDataResult!=null && iType == 2 )
								dResult = blendDataResult.getSupWobbeIndex();
	
							else if( blendDataResult!=null && iType ==6 )
								dResult = blendDataResult.getMolecularWeight();
							
							else if( iType == 7 && szMeasure.toUpperCase().equals("L") )
							{
								// For the ratio, the reference density is taken first; the same
								// blend is then moved to the 'D' pressure and liquid temperature
								// to get the actual density. Example: 450 / 0.75 = 600.
								double densityCondRef = blendDataResult.getCondRefDensity();
	
								blendData.setPressure( procesoCargaData.getMediaPresion()/10 );
								blendData.setTemperature( procesoCargaData.getMediaTempLiquido() );
								double densityLNG= CenShpLNGCalculationHelper.calculateLNGBlendDensity( blendData );
	
								dResult = densityLNG/densityCondRef;
	
							}
							else if( blendDataResult != null && iType == 8 )
								dResult = blendDataResult.getCondRefDensity();
														
							else if( blendDataResult!=null && szMeasure.equals( "L" ) )
								dResult = blendDataResult.getMassPCS();
	
							else if( blendDataResult!=null && szMeasure.equals( "B" ) && iType == 1)
								dResult = blendDataResult.getVolumPCS();
	
							else if( blendDataResult!=null && szMeasure.equals( "B" ) && iType == 0)
							{
								dResult = blendDataResult.getRealDensity();
							}
						 
					}
					
				}
	
				// Four-decimal rounding applies to every result, including the 0 returned when
				// nothing matched.
				dResult = Math.round( 10000 * dResult )/10000.0;
				return dResult;
	
			}
			catch( SQLException e )
			{
				logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
				throw new BusinessRuleException(	-100L,
													((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
													e.toString() );
			}
	
		}

	public static double getMeasuredVolume( 	CenRqHeaderData header,
												ResourceBundle bundle,
												long lLoadId,
												double dLNGDensity ) throws BusinessRuleException
		{
			// Finds the metering point from five configuration rows, asks
			// CenBdiMeasureReadingsHelper for its reading between the 'A' and 'D' measurement
			// times, and converts it using the elapsed hours and the LNG density passed in.
			CenshpEstados										estadosData = null;
	
			CenBdiMeasureReadingsValuesData					valueData = null;
			CenBdiMeasureReadingsRequestData				requestData = null;
			Vector 											vListMeasurements = null;
			CenshpProcesoCarga									procesoCargaBeforeData = null;
			CenshpProcesoCarga									procesoCargaAfterData = null;
			Log 												logInstance = null;
			Vector 											vListFound = null;
	
			double											dResult = 0;
			int 											iNMed = 0;
	
			long 											lTypeUbication = 0;
			long											lCodParam = 0;
			long											lCodPeriod = 0;
			long											lTypeMeasure = 0;
			String                                          szCodUbication = "";
	
			String											szQuery = "";
	
			ArrayList 										aListMed = new ArrayList();
			ArrayList										aListRequest = new ArrayList();
			ArrayList										aListResults = new ArrayList();
			
			int                                             iNumMed = 0;
	
			String											szValor = "";
			long 											lCodMed = 0;
			long 											lTime = 0;
	
			requestData = new CenBdiMeasureReadingsRequestData();
	
			logInstance = Log.getInstance();	
	
	
			try 
			{
				// A missing configuration row leaves that filter at its default, '' or 0, and the
				// query still runs with it.
				estadosData = CenshpEstados.read( header.getConn(), COD_STATUS_COD_UBICATION );
				if( estadosData != null )
					szCodUbication = estadosData.getCodEstado();
	
	
				estadosData = CenshpEstados.read( header.getConn(), COD_STATUS_TYPE_UBICATION );
				if( estadosData != null )
					lTypeUbication = (new Long( estadosData.getCodEstado() )).longValue();
	
	
				estadosData = CenshpEstados.read( header.getConn(), COD_STATUS_COD_PARAM );
				if( estadosData != null )
					lCodParam = (new Long( estadosData.getCodEstado() )).longValue();
	
				estadosData = CenshpEstados.read( header.getConn(), COD_STATUS_COD_PERIOD );
				if( estadosData != null )
					lCodPeriod = (new Long( estadosData.getCodEstado() )).longValue();
	
				estadosData = CenshpEstados.read( header.getConn(), COD_STATUS_COD_TYPE_MEASURE );
				if( estadosData != null )
					lTypeMeasure = (new Long( estadosData.getCodEstado() )).longValue();
	
				// The five values select the measure code from CENBDM_V_MEDIDAS. If several rows
				// match the loop keeps the last, and with none the code stays 0.
				szQuery = "SELECT COD_MEDIDA FROM "
							+ "CENBDM_V_MEDIDAS "
							+ "WHERE COD_UBICACION = '" + szCodUbication + "' "
							+ "AND COD_TIPO_UBICACION = " + lTypeUbication + " "
							+ "AND COD_PARAM = " + lCodParam + " "
							+ "AND COD_TIPO_MEDIDA = " + lTypeMeasure + " "
							+ "AND COD_PERIODO = " + lCodPeriod + " ";
	
				aListMed = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );					
				iNumMed = aListMed.size();
	
				for(int i = 0; i < iNumMed; i++)
				{
					RegOutBD reg = (RegOutBD)aListMed.get(i);
					szValor = reg.getString();
					lCodMed = (new Long(szValor)).longValue();				
				}
	
	
				
				szQuery = "ID_CARGA = "+lLoadId + ""
																				+ " AND F_AD = 'A'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
				if( !vListFound.isEmpty() ) procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);
				
				szQuery = "ID_CARGA = "+lLoadId + ""
																				+ " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );													
				if( !vListFound.isEmpty() ) procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
								
				//Horas transcurridas entre las mediciones de atraque y desatraque
				lTime = ((procesoCargaAfterData.getFechaMediciones().getTime() - procesoCargaBeforeData.getFechaMediciones().getTime())/3600000);
				// The request asks for the measure over the exact interval between the two process
				// timestamps, using the configured period.
				requestData.setMeasureCode( lCodMed );
				requestData.setNumPeriod( lCodPeriod );
				requestData.setIniDate( new Timestamp( procesoCargaBeforeData.getFechaMediciones().getTime() ) );
				requestData.setEndDate( new Timestamp( procesoCargaAfterData.getFechaMediciones().getTime() ) );					
				aListRequest.add( requestData );											
	
	
				// One request covers the whole interval. If several values come back, the loop
				// keeps the last one.
				aListResults = CenBdiMeasureReadingsHelper.getMeasurementReadings( header, aListRequest );
				int z = 0;
				for(z = 0; z < aListResults.size(); z++)
					valueData = (CenBdiMeasureReadingsValuesData)aListResults.get(z);
				
				// A zero density is replaced by 1 so the result is the plain product rather than
				// an infinite value, and no reading gives 0. Example: value 2000 over 30 hours
				// with density 450 gives 2000 x 30 / 450 = 133.33.
				if(Double.compare(dLNGDensity, 0) == 0 ) dLNGDensity = 1;
				if(valueData == null) dResult = 0;
				else 
					dResult = valueData.getValue()*((Math.round(1000000*lTime))/1000000)/dLNGDensity;
					
				
				return dResult;
			}
			catch( SQLException e )
			{
				logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
				throw new BusinessRuleException(	-100L,
													((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
													e.toString() );
			}
		}



	/**
	 * Makes null into the text null through String.valueOf and doubles each single quote (a'b
	 * becomes a''b), for values placed inside quoted SQL literals.
	 */
	private static String quoteLiteral(String value) {
		String text = String.valueOf(value);
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	public static void delLoad(
		CenRqHeaderData header,
		ResourceBundle bundle,
		long 		lLoadId
	)	throws BusinessRuleException {


		// Removes a load and everything keyed to it. Process, tank, gauge, history, PI and owner
		// rows are deleted first and the load row last.
		CenshpCarga 			cargaData 		= null;
		CenshpCargaTanque 		cargaTanqueData	= null;
		CenshpCargaMedidor 		cargaMedData	= null;
		CenshpProcesoCarga		procesoCargaData= null;
		CenshpDatosPi			dataPiData		= null;
		CenshpHistoricoCargas	historicCargaData = null;
		CenshpPropietarioCarga	propietCargaData = null;



		Vector vListCargaTanques 	= null;
		Vector vListCargaMedidores	= null;
		Vector vListProcesoCarga	= null;
		Vector vListDataPi			= null;
		Vector vListHistoricCarga	= null;
		Vector vListPropietCarga	= null;
	
		int iNTanks = 0;
		int iNMed	= 0;
		int iNProccess = 0;
		int iNDataPi   = 0;
		int iNHistoric = 0;
		int iNPropiet  = 0;


		Date dtDate = new Date(System.currentTimeMillis());
		Log logInstance = null;
		logInstance = Log.getInstance();
		try	{
			// A load in state 13, which approve sets, is refused with code 100 before anything is
			// deleted.
			cargaData = CenshpCarga.read(header.getConn(), lLoadId);
			// A load in state 13 cannot be deleted
			if(cargaData.getEstado()==COD_STATUS_APROVED)
					throw new BusinessRuleException(
		((CenShpResourceBundle)bundle).getString("LoadNotDelete"),
		100L);
			vListProcesoCarga = CenshpProcesoCarga.search(
					header.getConn(),
					"ID_CARGA = '" + lLoadId + "'",
					null);
			iNProccess = vListProcesoCarga.size();
			if(iNProccess!=0)	{
				for(int x=0;x<iNProccess;x++)	{
					procesoCargaData = (CenshpProcesoCarga)vListProcesoCarga.elementAt(x);
					procesoCargaData.delete(header.getConn());
				}
			}
			vListCargaTanques = CenshpCargaTanque.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null );
			iNTanks = vListCargaTanques.size();
			if(iNTanks!=0)	{
				for(int y=0;y<iNTanks;y++)	{
					cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(y);
					cargaTanqueData.delete(header.getConn());
				}
			}

			vListCargaMedidores	= CenshpCargaMedidor.search(
					header.getConn(),
					"ID_CARGA = '" + lLoadId + "'",
					null);
			iNMed = vListCargaMedidores.size();
			if(iNMed!=0)	{
				for(int z=0;z<iNMed;z++)	{
					cargaMedData = (CenshpCargaMedidor)vListCargaMedidores.elementAt(z);
					cargaMedData.delete(header.getConn());
				}
			}

			vListHistoricCarga	= CenshpHistoricoCargas.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null);
			iNHistoric = vListHistoricCarga.size();
			if(iNHistoric!=0)	{
				for(int w=0;w<iNHistoric;w++)	{
					historicCargaData = (CenshpHistoricoCargas)vListHistoricCarga.elementAt(w);
					historicCargaData.delete(header.getConn());
				}
			}

			// PI rows are found through COD_CARGA holding the load id, unlike the other child
			// rows, which use ID_CARGA.
			vListDataPi	= CenshpDatosPi.search(
				header.getConn(),
				"COD_CARGA = '" + lLoadId + "'",
				null);
			iNDataPi = vListDataPi.size();
			if(iNDataPi!=0)	{
				for(int z=0;z<iNDataPi;z++)	{
					dataPiData = (CenshpDatosPi)vListDataPi.elementAt(z);
					dataPiData.delete(header.getConn());
				}
			}

			vListPropietCarga = CenshpPropietarioCarga.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null);

			iNPropiet = vListPropietCarga.size();
			if(iNPropiet!=0)	{
				for(int z=0;z<iNPropiet;z++)	{
					propietCargaData = (CenshpPropietarioCarga)vListPropietCarga.elementAt(z);
					propietCargaData.delete(header.getConn());
				}
			}

			// The load row is deleted last, after every row that references its id.
			cargaData.delete(header.getConn());

		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}
		catch (BusinessRuleException e)	{
			throw e;
		}

	}

	public static void managementLngBoilOff (

		CenRqHeaderData 		header, 
		ResourceBundle 			bundle, 
		ArrayList 				aListData,
		long                    lTypeBoil ) throws BusinessRuleException 	{

		// Saves a batch of PI composition rows and then deletes the load's rows of the same scope
		// that this call did not write. lTypeBoil chooses which rows fall in scope for that
		// cleanup.
		CenshpDatosPi datosPiData = null;
		CenshpDatosPi datosPiDataTemp = null;
		CenshpProcesoCarga ProcData	= null;
		CenBdiShpLngBoilOffData loadData = null;
		Vector vListMeasurements = null;
		CenshpCarga cargaData = null;
		Log logInstance = null;
		boolean bInsert = false;
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss"); 
		String dateString = "";
		String FecHorActString = "";
		String szQuery = "";
		String szQuery2 = "";
		long lLoadId = 0;
		Vector vListFound = null;

		logInstance = Log.getInstance();

		Date dtDate = new Date(System.currentTimeMillis());
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementLngBoilOff");

		try	{

			for	(int i=0; i<aListData.size();i++)	{

				// bInsert marks only an id that was sent but not found. A row sent without an id
				// is inserted through the id-null test below.
				bInsert = false;

				loadData = (CenBdiShpLngBoilOffData)aListData.get(i);

				if	(loadData.getIdPiIsNull())
					datosPiData = new CenshpDatosPi();
				else
				{
					datosPiData	= CenshpDatosPi.read(
						header.getConn(),
						loadData.getIdPi());
					
					if	(datosPiData == null)
					{
						datosPiData	= new CenshpDatosPi();
						bInsert = true;
					}
					else
					{
						// An existing row must still carry the lock value the client read.
						if	(datosPiData.getOptimistLock()!=loadData.getOptimistLock())
							throw new BusinessRuleException((((CenShpResourceBundle)bundle).getString("RegisterWasModified")),
		  						   				100L);
					}
				}

				// Only fields present in the request are copied, so an update keeps the columns
				// that were not sent.
				if	(!loadData.getCodLoadIsNull())
					datosPiData.setCodCarga(loadData.getCodLoad());

				if	(!loadData.getFLngBoilIsNull())
					datosPiData.setFLngBoil(loadData.getFLngBoil());

				if	(!loadData.getCodCompIsNull())
					datosPiData.setCodComp(loadData.getCodComp());

				if	(!loadData.getDesCompIsNull())
					datosPiData.setDesComp(loadData.getDesComp());

				if	(!loadData.getValueIsNull())
					datosPiData.setValor(loadData.getValue());

				if	(!loadData.getFAverageIsNull())
					datosPiData.setFMedia(loadData.getFAverage());

				if	(!loadData.getSampleTimeIsNull())
					datosPiData.setFechaLecturaExtended(new Date(loadData.getSampleTime().getTime()));

				// Every row written gets this run's dtDate, which the cleanup below compares to
				// the second.
				datosPiData.setFecHorActExtended(dtDate);

				datosPiData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

				// Inserts cover both cases: no id sent, and an id sent that no longer exists.
				if	(loadData.getIdPiIsNull() || bInsert)
				{
					datosPiData.setFecHorCreacionExtended(dtDate);

					datosPiData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");

					datosPiData.newId(header.getConn());
					datosPiData.insert(header.getConn());
				}
				else
				{
					datosPiData.update(header.getConn());
				}
			}

			// Remove the measurements of the load that were not touched in this run
			if (aListData.size() != 0) 		{
				// The cleanup takes the load code from the last item, treating the batch as one
				// load's rows. lTypeBoil 2 limits it to B rows. Type 3 limits it to L rows when
				// the load's 'D' boil-off type is 2, and otherwise to all rows. Type 4 covers all
				// rows after removing the load's download calculation. Any other value covers all
				// rows.
				dateString = formatter.format(dtDate);

				if(lTypeBoil == 2)		{

					szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "' AND F_LNG_BOIL = 'B'";
				}
				else if (lTypeBoil == 3) {

					szQuery2 = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) +"'";
					vListFound = CenshpCarga.search(
						header.getConn(),
						szQuery2,
						"");
					if (!vListFound.isEmpty() )		{
						cargaData = (CenshpCarga)vListFound.elementAt(0);
						lLoadId = cargaData.getIdCarga();
						szQuery2 = "ID_CARGA = " + lLoadId +"" + " AND F_AD = 'D'";
						vListFound = CenshpProcesoCarga.search(
							header.getConn(),
							szQuery2,
							"");
						if (!vListFound.isEmpty() )		{
							ProcData = (CenshpProcesoCarga)vListFound.elementAt(0);
						}
					}
					if(ProcData == null)	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";
					else if(ProcData.getBoiloffTipo() == 2)	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "' AND F_LNG_BOIL = 'L'";
					else
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";
					}

					else if(lTypeBoil == 4){
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";

					// Here the code is parsed as a number to identify the load for
					// CenBdiShpDownloadCalculateHelper.deleteCalculation.
					if (!loadData.getCodLoadIsNull())
						CenBdiShpDownloadCalculateHelper.deleteCalculation(
     						header,
     						bundle,
     						Long.parseLong(loadData.getCodLoad()));
					}
					else	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";

				// Rows in scope whose FEC_HOR_ACT, formatted to the second, differs from this
				// run's stamp were not in the batch and are deleted. Example: after sending
				// methane and ethane, an older propane row in the same scope is removed.
				vListMeasurements = CenshpDatosPi.search(
					header.getConn(),
					szQuery,
					null);

				if	(!vListMeasurements.isEmpty())	{

					for(int z=0; z<vListMeasurements.size(); z++) {

						datosPiDataTemp = (CenshpDatosPi)vListMeasurements.elementAt(z);
						FecHorActString = formatter.format(datosPiDataTemp.getFecHorAct());
						if	(!FecHorActString.equals(dateString))		{
							datosPiDataTemp.delete(header.getConn());
						}		
					}	
				}	
			}
		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}
		catch (BusinessRuleException e)	{
			throw e;
		}
	}

    public static void historicLoad (
	    CenRqHeaderData 		header, 
	    ResourceBundle 			bundle, 
	    long 					lLoadId,
		String                  szCodLoad,
		long                  	lStatus, 
	    String   				szColumn,
	    double 					dOldValue,
	    double 					dNewValue,
		long                    lIdTank,
		long                    lIdMed,
	    long					lCodAdjust,
	    Date 					dtDate
	    ) throws BusinessRuleException {

		// Writes one history row for a load. With an empty szColumn it logs a state entry and
		// always inserts. With a field name it records the field's old and new values under the
		// given adjust code, merging repeated edits.
		CenshpHistoricoCargas historicData = null;
		CenshpHistoricoCargas historicTempData = null;
		Vector vListHistoric = null;
		Log logInstance = null;
		double dOldValueTemp = 0;
		int iNumHistoric = 0;
		String szQuery = "";
		boolean bChange = true;

		logInstance = Log.getInstance();
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método historicLoad");
                
		try {

			// The load id, code and status are set for every entry. Adjust callers pass the load's
			// current state; state entries pass the new state.
			historicData = new CenshpHistoricoCargas();
			historicData.setIdCarga(lLoadId);
			historicData.setCodCarga(szCodLoad);
			historicData.setStatus(lStatus);
			

			if (!szColumn.equals("")) {

				// Looks for an earlier row with the same load, field and adjust code, lowest id
				// first.
				szQuery= "ID_CARGA = '" + lLoadId + "'"
				+ " AND CAMPO = '" + quoteLiteral(szColumn) + "'"
				+ " AND COD_AJUSTE = " + lCodAdjust + "";
				
				
				vListHistoric = CenshpHistoricoCargas.search(	
						header.getConn(),
						szQuery,
						"ID_HISTORIC");

				iNumHistoric = vListHistoric.size();
				if ( iNumHistoric==0 ) {
					
					dOldValueTemp = dOldValue;

				}						
				else
				{						
					historicTempData = (CenshpHistoricoCargas)vListHistoric.elementAt(0);
					
					// Keep the oldest previous value and drop the intermediate record
					if (historicTempData.isNullIdMedidor())		{						
						// Reusing that row's old value keeps the value from before the whole
						// adjustment even after several edits. Gauge rows hold a gauge id and are
						// not merged; they keep the old value passed in.
						dOldValueTemp = historicTempData.getValorAnterior();
						historicTempData.delete(header.getConn());
					}
					else
						dOldValueTemp = dOldValue;
				}

				// If the value ends where it started, nothing is inserted, and the merged row is
				// already gone. Example: within adjust 4 a level goes 10 to 12 (row: old 10, new
				// 12), then 12 back to 10. The row is deleted, 10 equals 10, and no history
				// remains.
				if( Double.compare(dOldValueTemp, dNewValue)==0 )

					bChange = false;

				else	{

					historicData.setCampo(szColumn);	
					historicData.setValorAnterior(dOldValueTemp);
					historicData.setValorNuevo(dNewValue);
					historicData.setCodAjuste(lCodAdjust);

						// Tank and gauge ids are stored only when non-zero. deleteHistoricAdjust
						// uses them to tell gauge, tank and load-level entries apart.
						if(lIdTank != 0)
							historicData.setIdTanque(lIdTank);
						if(lIdMed != 0)
							historicData.setIdMedidor(lIdMed);					

					}
					
				}
				
			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));							
			historicData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
			
			if (bChange) {

				historicData.newId(header.getConn());
				historicData.insert(header.getConn());

			}
			
		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}

	}



    /**
     * Modifica valores despues de antes: recalcula las correcciones de tanques y medidores de una carga
     * y almacena en el historico cada valor que cambia.
     *
     * @throws BusinessRuleException
     */
    public static void adjustAfterBefore(CenRqHeaderData header, ResourceBundle bundle, long lLoadId, String szFlag, Date dtDate, long lStep, long lIdAdjust) throws BusinessRuleException
    {


        // Reruns the calculateAfterBefore chain for one flag, starting from stored values that a
        // user may have overridden. Only what depends on lStep is recomputed. Each recomputed
        // value that differs at four decimals is logged with historicLoad under lIdAdjust before
        // it is replaced. The level readings themselves are never re-averaged, so an entered
        // average level survives.
        CenshpCarga        cargaData           = null;
        CenshpCargaTanque  cargaTanqueData     = null;
        CenshpCargaTanque  cargaTanqueTempData = null;
        CenshpCargaMedidor cargaMedData        = null;
        CenshpProcesoCarga procesoCargaData    = null;
        CenshpMedidores    medData             = null;
        CenshpTanque       tanqueData          = null;
        CenshpEstados      statusData          = new CenshpEstados();
        ArrayList          aListResult         = new ArrayList();
        Vector             vListCargaTanques   = null;
        Vector             vListCargaMedidores = null;
        Vector             vListMedidores      = null;
        Vector             vListFound          = null;
        RegOutBD           reg                 = null;
        int                iNTanks             = 0;
        int                iNMed               = 0;
        int                iNMeasuresTemp      = 0;
        int                iNumResult          = 0;
        String             szMediaNivel        = "";
        String             szQuery             = "";
        double             dAvgVapTank         = 0.0;
        double             dAvgLiqTank         = 0.0;
        double             dAvgLevelTank       = 0.0;
        double             dBouyancyCorrec     = 0.0;
        double             dRibbonCorrec       = 0.0;
        double             dTrimCorrec         = 0.0;
        double             dListCorrec         = 0.0;
        double             dTempValue          = 0.0;
        double             dCorrecLevel        = 0.0;
        double             dVolume             = 0.0;
        double             dSelfSupCorrec      = 0.0;
        double             dFinalVolume        = 0.0;
        double             dAvgPress           = 0.0;
        double             dAvgVap             = 0.0;
        double             dAvgLiq             = 0.0;
        double             dAvgTempTank        = 0.0;
        double             dDifVolTank         = 0.0;
        long               lIdRibbon           = 0L;
        double             dLNGDensity         = 0.0;
        long               lEstado             = 0L;
        Log                logInstance         = null;
        // szFlagSql is the escaped form used in SQL text; szFlag is kept for the A/D comparisons.
        String             szFlagSql           = (szFlag == null) ? null : szFlag.replace("'", "''");


        logInstance = Log.getInstance();

        try
        {

            /*
             * se lee carga
             */
            cargaData = CenshpCarga.read(header.getConn(),lLoadId);

            /*
             * se obtienen los datos de la carga por tanques
             */
            vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"'",null);
            iNTanks           = vListCargaTanques.size();

            // With no tank rows for the flag, the method returns before touching the process row.
            if(iNTanks == 0)
            {
                /*
                 * no hay nada que hacer
                 */
                return;
            }
            else
            {
                szQuery       = "ID_CARGA = "+cargaData.getIdCarga()+""+" AND F_AD = '"+szFlagSql+"'";
                vListFound    = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
                if(!vListFound.isEmpty())
                    procesoCargaData = (CenshpProcesoCarga)vListFound.elementAt(0);

                for(int i=0; i<iNTanks; i++)
                {

                    dAvgLevelTank   = 0.0;
                    dAvgVapTank     = 0.0;
                    dAvgLiqTank     = 0.0;
                    dAvgLevelTank   = 0.0;
                    dRibbonCorrec   = 0.0;
                    dTrimCorrec     = 0.0;
                    dListCorrec     = 0.0;
                    dTempValue      = 0.0;
                    dAvgTempTank    = 0.0;
                    lIdRibbon       = 0L;

                    /*
                     * se obtiene el dato de la carga por tanque i para procesar
                     */
                    cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(i);
                    tanqueData      = CenshpTanque.read(header.getConn(),cargaTanqueData.getIdTanque());

                    // Steps 1 and 5 edit readings or the average level, so trim and list are
                    // recomputed from the stored average level. Other steps keep the stored
                    // corrections, which step 2 or 6 may just have set.
                    if(lStep == 1 || lStep == 5)
                    {
                        /*
                         * se obtiene el medidor tipo tanque
                         */
                        vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0 AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"')",null);
                        iNMed          = vListMedidores.size();

                        if(iNMed != 0)
                        {
                            medData = (CenshpMedidores)vListMedidores.elementAt(0);

                            /*
                             * se calcula la correcion por asiento
                             */
                            if(!medData.isNullTAsiento())
                            {
                                dTrimCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTAsiento(),cargaTanqueData.getMediaNivel(),procesoCargaData.getAsiento(),6);

                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0,Math.round(dTrimCorrec*10000)/10000.0) != 0)
                                {
                                    // The CenshpEstados row chosen by flag (odd id for A, even for
                                    // D) gives the field label. Its description plus the tank's
                                    // order number names the field in history, and
                                    // deleteHistoricAdjust matches that name to restore it.
                                    if(szFlag == "A")
                                        lEstado = 47;
                                    else
                                        lEstado = 48;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);
                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0,Math.round(dTrimCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    cargaTanqueData.setAsientoC(dTrimCorrec);
                                }
                            }

                            /*
                             * se calcula la correcion por escora
                             */
                            if(!medData.isNullTEscora())
                            {
                                dListCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTEscora(),cargaTanqueData.getMediaNivel(),procesoCargaData.getEscora(),7);

                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0,Math.round(dListCorrec*10000)/10000.0) != 0)
                                {
                                    if(szFlag == "A")
                                        lEstado = 49;
                                    else
                                        lEstado = 50;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);
                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0,Math.round(dListCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    cargaTanqueData.setEscoraC(dListCorrec);
                                }

                            }

                            if(!medData.isNullTContraccion())
                                lIdRibbon = medData.getTContraccion();
                        }
                    }

                    // Steps 1, 2, 5 and 6 redo the liquid/vapour split. dTempValue here is the
                    // stored level, trim and list, each rounded to four decimals.
                    if(lStep == 1 || lStep == 5 || lStep == 2 || lStep == 6)
                    {


                        dTempValue = ((Math.round(cargaTanqueData.getMediaNivel()*10000)/10000.0)+(Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0)+(Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0));

                        /*
                         * se obtiene los medidores tipo liquido para determinar dependiendo de la altura a que fase van los datos
                         */
                        vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+
                        							" AND TIPO = 1",null);
                        iNMed          = vListMedidores.size();

                        if(iNMed != 0)
                        {
                            /*
                             * se obtienen los medidores de la carga por tanque i para comparar altura y definir
                             * a que fase corresponde cada medidor sea liquido o vapor
                             */
                            for(int w=0; w<iNMed; w++)
                            {

                                medData           	    = (CenshpMedidores)vListMedidores.elementAt(w);
                                vListCargaMedidores     = CenshpCargaMedidor.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' AND ID_MEDIDOR = "+medData.getIdInvMed()+"",null);
                                iNMeasuresTemp  = vListCargaMedidores.size();

                                if(iNMeasuresTemp != 0)
                                {

                                    for(int z=0; z<iNMeasuresTemp; z++)
                                    {
                                        cargaMedData = (CenshpCargaMedidor)vListCargaMedidores.elementAt(z);

                                        // Same split as calculateAfterBefore: COTA below
                                        // dTempValue x 1000 is liquid, otherwise vapour.
                                        if(medData.getCota() < dTempValue*1000)
                                            cargaMedData.setFVl("L");
                                        else
                                            cargaMedData.setFVl("V");

                                        cargaMedData.setFecHorActExtended(dtDate);
                                        cargaMedData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                                        cargaMedData.update(header.getConn());
                                    }
                                }
                            }
                        }

                        /*
                         * se obtiene el promedio de los medidores de vapor
                         */
                        szQuery = "SELECT AVG(VALOR)" +
                                  " FROM CENSHP_CARGA_MEDIDOR" +
                                  " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                                  "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                  " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 AND COTA > "+dTempValue*1000+")";

                        aListResult             = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                        iNumResult              = aListResult.size();


                        if(iNumResult != 0)
                        {
                            for(int s=0; s<iNumResult; s++)
                            {
                                reg           = (RegOutBD)aListResult.get(s);
                                szMediaNivel  = reg.getString();
                            }

                            if(szMediaNivel != null && !szMediaNivel.equals(""))
                                dAvgVapTank  = new java.lang.Double(szMediaNivel).doubleValue();
                        }

                        // Stored and new averages are compared at four decimals. Only a difference
                        // writes history and replaces the stored value, so an unchanged tank
                        // leaves no trace.
                        if(Double.compare(Math.round(cargaTanqueData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVapTank*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 71;
                            else
                                lEstado = 72;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVapTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setMediaTempVapor(dAvgVapTank);
                        }

                        /*
                         * se obtiene el promedio de los medidores de liquido
                         */
                        szQuery = "SELECT AVG(VALOR)" +
                                  " FROM CENSHP_CARGA_MEDIDOR" +
                                  " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                                  "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                  " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 AND COTA < "+dTempValue*1000+")";
                        aListResult             = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                        iNumResult              = aListResult.size();


                        if(iNumResult != 0)
                        {
                            for(int w=0; w<iNumResult; w++)
                            {
                                reg           = (RegOutBD)aListResult.get(w);
                                szMediaNivel  = reg.getString();
                            }

                            if(szMediaNivel != null && !szMediaNivel.equals(""))
                                dAvgLiqTank  = new java.lang.Double(szMediaNivel).doubleValue();
                        }

                        if(Double.compare(Math.round(cargaTanqueData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiqTank*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 73;
                            else
                                lEstado = 74;
                            statusData = CenshpEstados.read(header.getConn(),lEstado);
                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiqTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setMediaTempLiquido(dAvgLiqTank);

                        }
                    }


                    /*
                     * se calcula la correcion por contraccion
                     */
                    if(lIdRibbon != 0)
                    {
                    	// lIdRibbon is set only in steps 1 and 5, so a contraction value entered
                    	// in step 2 or 6 is not recomputed. The second input is the tank's vapour
                    	// temperature as it now stands.
                    	dRibbonCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),lIdRibbon,dTempValue,cargaTanqueData.getMediaTempVapor(),4);
                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0,Math.round(dRibbonCorrec*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 45;
                            else
                                lEstado = 46;
                            statusData = CenshpEstados.read(header.getConn(),lEstado);
                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0,Math.round(dRibbonCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setContraccionC(dRibbonCorrec);
                        }
                    }

                    // The tank row is saved in every step, even when nothing changed, refreshing
                    // its audit stamp.
                    cargaTanqueData.setFecHorActExtended(dtDate);
                    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    cargaTanqueData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    cargaTanqueData.update(header.getConn());
                }


                // The load-wide vapour and liquid averages use the F_VL flags just rewritten.
                // Their labels carry no tank order.
                if(lStep == 1 || lStep == 5 || lStep == 2 || lStep == 6)
                {
                    /*
                     * obtiene el promedio acumulado de la temperatura vapor
                     */
                    szQuery = "SELECT AVG(VALOR)" +
                            " FROM CENSHP_CARGA_MEDIDOR" +
                            " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                            "AND F_VL = 'V'";

                    aListResult     = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                    iNumResult      = aListResult.size();


                    if(iNumResult != 0)
                    {
                        for(int y=0; y<iNumResult; y++)
                        {
                            reg          = (RegOutBD)aListResult.get(y);
                            szMediaNivel = reg.getString();
                        }

                        if(szMediaNivel != null && !szMediaNivel.equals(""))
                            dAvgVap  = new java.lang.Double(szMediaNivel).doubleValue();
                    }

                    if(Double.compare(Math.round(procesoCargaData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVap*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 75;
                        else
                            lEstado = 76;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado(),Math.round(procesoCargaData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVap*10000)/10000.0,0L,0L,lIdAdjust,dtDate);
                        procesoCargaData.setMediaTempVapor(dAvgVap);
                    }



                    /*
                     * obtiene el promedio acumulado de la temperatura liquido
                     */
                    szQuery = "SELECT AVG(VALOR)" +
                            " FROM CENSHP_CARGA_MEDIDOR" +
                            " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                            "AND F_VL = 'L'";
                    aListResult     = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                    iNumResult      = aListResult.size();


                    if(iNumResult != 0)
                    {
                        for(int v=0; v<iNumResult; v++)
                        {
                            reg          = (RegOutBD)aListResult.get(v);
                            szMediaNivel = reg.getString();
                        }

                        if(szMediaNivel != null && !szMediaNivel.equals(""))
                            dAvgLiq  = new java.lang.Double(szMediaNivel).doubleValue();
                    }

                    if(Double.compare(Math.round(procesoCargaData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiq*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 77;
                        else
                            lEstado = 78;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado(),Math.round(procesoCargaData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiq*10000)/10000.0,0L,0L,lIdAdjust,dtDate);
                        procesoCargaData.setMediaTempLiquido(dAvgLiq);
                    }


                    procesoCargaData.setFecHorActExtended(dtDate);
                    procesoCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    procesoCargaData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    // Saved before the second pass so the D-flag density lookup reads the new
                    // process averages.
                    procesoCargaData.update(header.getConn());
                }


                /*
                 * se obtienen los datos nuevamente de la carga por tanques
                 */
                vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"'",null);
                // This is the second pass over re-read rows, as in calculateAfterBefore: density
                // correction (steps 1 and 5 only), corrected level, volume, self-support factor,
                // then final volume and the A/D difference.
                iNTanks           = vListCargaTanques.size();

                /*
                 * se comienza revisar cada una de las cargas por tanque
                 */
                for(int i=0; i<iNTanks; i++)
                {

                    dBouyancyCorrec     = 0.0;
                    dRibbonCorrec       = 0.0;
                    dTrimCorrec         = 0.0;
                    dListCorrec         = 0.0;
                    dCorrecLevel        = 0.0;
                    dVolume             = 0.0;
                    dSelfSupCorrec      = 0.0;
                    dFinalVolume        = 0.0;
                    dAvgTempTank        = 0.0;
                    dDifVolTank         = 0.0;

                    /*
                     * se obtiene el dato de la carga por tanque i para procesar
                     */
                    cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(i);
                    tanqueData      = CenshpTanque.read(header.getConn(),cargaTanqueData.getIdTanque());

                    /*
                     * se obtiene el medidor tipo tanque
                     */
                    vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0 AND ID_INV_MED IN " +
                    		"(SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' " +
                    				"AND F_AD = '"+szFlagSql+"')",null);
                    iNMed          = vListMedidores.size();

                    if(iNMed != 0)
                    {
                        medData = (CenshpMedidores)vListMedidores.elementAt(0);

                        if(lStep == 1 || lStep == 5)
                        {

                            /*
                             * se calcula la correcion por densidad
                             */
                            if(!medData.isNullTDensidad())
                            {


                            	// As in calculateAfterBefore, the D flag takes the LNG density
                            	// from the composition, and A takes the process row's density.
                            	if(szFlag.equals("D"))
                                {
                        	    	dLNGDensity = calculateDensityHhv(header,bundle,lLoadId,"L",0);

                                    dBouyancyCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTDensidad(),dLNGDensity,0,5);
                                }
                        	    else
                        	    {
                                    dBouyancyCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTDensidad(),procesoCargaData.getDensidad(),0,5);
                        	    }


                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0,Math.round(dBouyancyCorrec*10000)/10000.0) != 0)
                                {
                                    if(szFlag == "A")
                                        lEstado = 43;
                                    else
                                        lEstado = 44;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);

                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0,Math.round(dBouyancyCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    cargaTanqueData.setDensidadC(dBouyancyCorrec);

                                }

                            }
                        }
                    }

                    // Stored corrections are re-read rounded to four decimals. A null correction
                    // keeps the 0 set at the top of the loop.
                    if(!cargaTanqueData.isNullContraccionC())
                    {
                        dRibbonCorrec = Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullDensidadC())
                    {
                        dBouyancyCorrec = Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullAsientoC())
                    {
                        dTrimCorrec = Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullEscoraC())
                    {
                        dListCorrec = Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0;
                    }

                    /*
                     * se calcula el nivel corregido salvo en los pasos 3 y 7
                     */
                    if(lStep != 3 && lStep != 7)
                    {
                        // Steps 3 and 7 set volume and self-support directly, so the corrected
                        // level and volume are not rebuilt; the final volume then comes from
                        // stored values in the else branch.
                        dCorrecLevel = ((Math.round(cargaTanqueData.getMediaNivel()*10000)/10000.0)+dBouyancyCorrec+dRibbonCorrec+dTrimCorrec+dListCorrec);

                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getNivelCorregido()*10000)/10000.0,Math.round(dCorrecLevel*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 51;
                            else
                                lEstado = 52;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getNivelCorregido()*10000)/10000.0,Math.round(dCorrecLevel*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setNivelCorregido(dCorrecLevel);

                        }

                        /*
                         * se calcula el volumen segun el nivel corregido
                         */
                        if(tanqueData.isNullTNivelVolCm() && tanqueData.isNullTNivelVolMm())
                        {
                            dVolume = 0;
                        }
                        else
                        {
                            // The volume is looked up at the new corrected level, mm table before
                            // cm table, and is 0 when neither exists.
                            dVolume = correctionValueTank(header,bundle,cargaData.getIdCarga(),cargaTanqueData.getIdTanque(),dCorrecLevel,1);
                        }

                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getVolumen()*10000)/10000.0,Math.round(dVolume*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 53;
                            else
                                lEstado = 54;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getVolumen()*10000)/10000.0,Math.round(dVolume*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setVolumen(dVolume);
                        }

                        /*
                         * si el tanque requiere autocontencion se debe calcular la temperatura promedio del tanque
                         */
                        if(!tanqueData.isNullTSelfSup())
                        {
                        	/*
                             * obtiene el promedio acumulado de la temperatura
                             */
                            szQuery = "SELECT AVG(VALOR) " +
                            			"FROM CENSHP_CARGA_MEDIDOR " +
                            					"WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' "+
                                        "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                        " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1)";
                            // The tank temperature for the self-support lookup averages all TIPO 1
                            // readings of the tank regardless of F_VL.
                            aListResult              = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                            iNumResult               = aListResult.size();


                            if(iNumResult != 0)
                            {
                                for(int r=0; r<iNumResult; r++)
                                {
                                    reg            = (RegOutBD)aListResult.get(r);
                                    szMediaNivel   = reg.getString();
                                }

                                if(szMediaNivel != null && !szMediaNivel.equals(""))
                                    dAvgTempTank  = new java.lang.Double(szMediaNivel).doubleValue();
                            }

                            /*
                             * se calcula la correcion por self supportion
                             */
                            dSelfSupCorrec = correctionValueTank(header,bundle,cargaData.getIdCarga(),cargaTanqueData.getIdTanque(),dAvgTempTank,3);
                            dFinalVolume   = dVolume*dSelfSupCorrec;

                            /*
                             * si son diferentes se almacena historico y se actualiza el dato nuevo
                             */

                            if(Double.compare(Math.round(cargaTanqueData.getContraccionSelfsupC()*10000)/10000.0,Math.round(dSelfSupCorrec*10000)/10000.0) != 0)
                            {
                                if(szFlag == "A")
                                    lEstado = 55;
                                else
                                    lEstado = 56;

                                statusData = CenshpEstados.read(header.getConn(),lEstado);

                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getContraccionSelfsupC()*10000)/10000.0,Math.round(dSelfSupCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueData.setContraccionSelfsupC(dSelfSupCorrec);
                            }
                        }
                        else
                        {
                        	/*
                        	 * si no requiere autocontencion el volumen final es el mismo volumen
                        	 */
                        	dFinalVolume = dVolume;
                        }
                    }
                    else
                    {
                    	/*
                    	 * no hay que hacer correcion: se usa el valor almacenado del volumen con el factor de autocontencion
                    	 */
                    	if(cargaTanqueData.isNullContraccionSelfsupC())
                    		dFinalVolume = cargaTanqueData.getVolumen();
                    	else
                    		dFinalVolume = cargaTanqueData.getVolumen()*cargaTanqueData.getContraccionSelfsupC();
                    }


                    // For steps 3 and 7, a stored volume of 25000 with factor 0.9985 gives a final
                    // volume of 24962.5; a null factor uses the volume alone.
                    if(Double.compare(Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0,Math.round(dFinalVolume*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 57;
                        else
                            lEstado = 58;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0,Math.round(dFinalVolume*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                        cargaTanqueData.setVolumenFinal(dFinalVolume);

                        // The difference always means D minus A and is kept on the D row. On the D
                        // flag this row is updated. On the A flag the D row is read, given the new
                        // difference and saved here, because the loop saves only the current
                        // flag's rows.
                        if(szFlag.equals("D"))
                        {
                            szQuery    = "ID_CARGA = "+cargaTanqueData.getIdCarga()+" AND "+
                            "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND F_AD = 'A'";
                            vListFound = CenshpCargaTanque.search(header.getConn(),szQuery,"");
                            if(!vListFound.isEmpty())
                                cargaTanqueTempData = (CenshpCargaTanque)vListFound.elementAt(0);


                            if(cargaTanqueTempData != null)
                            {
                                dDifVolTank = (Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0)-(Math.round(cargaTanqueTempData.getVolumenFinal()*10000)/10000.0);

                                statusData = CenshpEstados.read(header.getConn(),70);
                                // Label 70 names the difference for both flags, and the old value
                                // logged is the D row's stored difference.
                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getDifVolumenAd()*10000)/10000.0,Math.round(dDifVolTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueData.setDifVolumenAd(dDifVolTank);
                            }
                        }
                        else
                        {
                            szQuery    = "ID_CARGA = "+cargaTanqueData.getIdCarga()+" AND "+
                            "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND F_AD = 'D'";
                            vListFound = CenshpCargaTanque.search(header.getConn(),szQuery,"");
                            if(!vListFound.isEmpty())
                                cargaTanqueTempData = (CenshpCargaTanque)vListFound.elementAt(0);


                            if(cargaTanqueTempData != null)
                            {
                                dDifVolTank = (Math.round(cargaTanqueTempData.getVolumenFinal()*10000)/10000.0)-(Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0);

                                statusData = CenshpEstados.read(header.getConn(),70);
                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueTempData.getDifVolumenAd()*10000)/10000.0,Math.round(dDifVolTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueTempData.setDifVolumenAd(dDifVolTank);
                                cargaTanqueTempData.setFecHorActExtended(dtDate);
                                cargaTanqueTempData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                                cargaTanqueTempData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                                cargaTanqueTempData.update(header.getConn());
                            }

                        }

                    }

                    cargaTanqueData.setFecHorActExtended(dtDate);
                    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    cargaTanqueData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    cargaTanqueData.update(header.getConn());

                }
            }

        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);
        }
        catch (SQLException e) {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
        }


    }




	/**
	 * adjustFinalResults
	 * <p>
	 * The function  adjust the values that depends on the measured values of temperature and pressure at the storage tanks
	 *
	 * @param header CenRqHeaderData e Header del mensaje
	 * @param bundle ResourceBundle Tratamiento del idioma
	 * @param lLoadId long Identificador de la carga
	 * @param dtDate Date Fecha de actualizacion
	 * @param step long Paso a partir del cual se ajustan los datos
	 * @param lIdAdjust long Numero de ajuste de datos.
	 */
	public static void adjustFinalResults ( CenRqHeaderData header, ResourceBundle bundle, long	lLoadId, Date dtDate, long step, long lIdAdjust ) throws BusinessRuleException
	{
		// Recomputes load-level results from stored tank, process and load values, skipping the
		// groups the given step has just overridden. Steps below 9 recompute total volume; below
		// 10 densities, measured volume, boil-off and Wobbe; below 11 consumption, cooldown, mass
		// and energy. Energy consumed and delivered mass and energy are recomputed for every step.
		CenshpCarga 						cargaData 	= null;
		CenshpProcesoCarga 			procesoCargaBeforeData = null;
		CenshpProcesoCarga 			procesoCargaAfterData = null;
		CenshpEstados 					statusData = new CenshpEstados();
		Log												logInstance = null;
		String 										szQuery	 = "";
		String 										szVolume =	"";
		int												iNumSum = 0;
		ArrayList								aSumVolumen = new ArrayList();
		double									dVolume = 0;
		double									dLNGDensity = 0;
		double									dLNGHHV = 0;
		double									dBoomOffDensity = 0;
		double									dBoomOffHHV = 0;
		double									dMeasuredVolume = 0;
		double									dBoilOffReturn = 0;
		double									dBoilOffConsumtion = 0;
		double									dEnergyConsumtion = 0;
		double									dVesselFurnace = 0;
		double									dMass = 0;
		double									dEnergy = 0;
		double									dTempK	= 0;
		double									dLNGVolumeConsumption = 0;
 		double									dWobbe = 0;
		double									dLNGVolConsumption = 0;
		double									dCooldownMass = 0;
		double									dDeliveredMass = 0;
		double									dDeliveredEnergy = 0;
	Vector vListFound = null;

		logInstance = Log.getInstance();

		try {

			// Retrieves the Load information
			cargaData = CenshpCarga.read( header.getConn(), lLoadId );


				///////////////////////////////////////////
			//
			//                   STEP
			//
			////////////////////////////////////////////
			/*Para hacer comprobaciones anteriores al step 9*/
			if ( step < 9L )
			{
				//para comprobar la suma del volumen de tanques con el volumen total de la carga
				szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM (" +
					"SELECT ID_TANQUE, SUM ( VOLUMEN_FINAL * ( DECODE ( F_AD , 'D' , 1 , -1 ) ) )" +
					" AS VOLUMEN_CARGADO " +
					" FROM CENSHP_CARGA_TANQUE " +
					" WHERE ID_CARGA = '" + cargaData.getIdCarga() + "'" +
					" GROUP BY ID_TANQUE) ";


				//se ejecuta la sentencia creada anteriormente
				aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );

				// The same D-minus-A sum as calculateFinalResults, computed only for steps below 9
				// so a loaded volume entered in step 9 is kept.
				iNumSum = aSumVolumen.size();
				for ( int i = 0; i < iNumSum; i++ )
				{
					RegOutBD reg = (RegOutBD) aSumVolumen.get( i );
					szVolume = reg.getString();
					dVolume = ( new Double( szVolume ) ).doubleValue();
				}


				//Se comprueba si hay que ajustar el campo volumen
				if ( Double.compare( Math.round( 10000 * cargaData.getVolumen() )/10000.0,
											     Math.round( 10000 * dVolume )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 59L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getVolumen() )/10000.0,
						Math.round( 10000 * dVolume )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna a volumen el nuevo el valor
					cargaData.setVolumen( dVolume );
				}
			}

			/*Para recuperar los datos de proceso anteriores y posteriores a la descarga*/
			/*Compartidos por todos los calculos de los step*/

	 	 //PARA CARGAR LOS DATOS A NIVEL DE PROCESO DE CARGA ANTERIORES A LA DESCARGA DE TANQUES DE NAVES
		szQuery = "ID_CARGA = " + lLoadId + "" +
							 " AND F_AD = 'A'";
		// Both process rows are read for every step because the formulas that follow always use
		// them, even when their own block is skipped.
		vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "");
		if ( !vListFound.isEmpty() ) {
			procesoCargaBeforeData = (CenshpProcesoCarga) vListFound.elementAt( 0 );
		}

		//PARA CARGAR LOS DATOS A NIVEL DE PROCESO DE CARGA POSTERIORES A LA DESCARGA DE TANQUES DE NAVES
		szQuery = "ID_CARGA = " + lLoadId + "" +
								 " AND F_AD = 'D'";
		vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "");
		if ( !vListFound.isEmpty() ) {
			procesoCargaAfterData = (CenshpProcesoCarga) vListFound.elementAt( 0 );
		}


			//PASO 10
			if ( step < 10L )
			{
				//Se calcula la densidad del LNG transportado (LNG DENSITY)
				dLNGDensity = calculateDensityHhv (header, bundle, lLoadId, "L", 0 );

				//Se calcula el poder calorifico superior del LNG transportado (LNG HHV)
				dLNGHHV = calculateDensityHhv (header, bundle, lLoadId, "L", 1 );


				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getLngDensidad() )/10000.0,
						Math.round( 10000 * dLNGDensity )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 66L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngDensidad() )/10000.0,
							Math.round( 10000 * dLNGDensity )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setLngDensidad( dLNGDensity );
				}

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getLngHhv() )/10000.0,
						Math.round( 10000 * dLNGHHV )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 67L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngHhv() )/10000.0,
							Math.round( 10000 * dLNGHHV )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setLngHhv( dLNGHHV );
				}



				//Se calcula el volumen medido MEASURED VOLUME
				dMeasuredVolume = getMeasuredVolume( header, bundle, lLoadId, dLNGDensity );

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getVolumenMedido() )/10000.0,
						Math.round( 10000 * dMeasuredVolume )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 60L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getVolumenMedido() )/10000.0,
							Math.round( 10000 * dMeasuredVolume )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setVolumenMedido( dMeasuredVolume );
				}


				//Se comprueba que densidad boil off se utiliza si la del hito de proceso o la calculada
				if ( procesoCargaAfterData.getBoiloffTipo() == 1L )
				{
					//Si es del hito posterior a la descarga y al volver al tanque de navedel proceso
					if ( !procesoCargaAfterData.isNullBoilOffDensidad() ) {
						// For boil-off type 1 the entered values feed only boil-off returned.
						// Consumption, mass and energy read the 'D' row directly.
						dBoomOffDensity = procesoCargaAfterData.getBoilOffDensidad();
					}
					if ( !procesoCargaAfterData.isNullBoilOffHhv() ) {
						dBoomOffHHV = procesoCargaAfterData.getBoilOffHhv();
					}
				}
				else if ( (procesoCargaAfterData.getBoiloffTipo() == 2L ) ||
					( procesoCargaAfterData.getBoiloffTipo() == 3L ))
				{

					//Se calcula la densidad de la boil off
					dBoomOffDensity = calculateDensityHhv( header, bundle, lLoadId, "B", 0 );

					//Se calcula el poder calorifico superior de la boil off
					dBoomOffHHV = calculateDensityHhv( header, bundle, lLoadId, "B", 1 );

					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * procesoCargaAfterData.getBoilOffDensidad() )/10000.0,
							Math.round( 10000 * dBoomOffDensity )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 62L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * procesoCargaAfterData.getBoilOffDensidad( ) )/10000.0,
								Math.round( 10000 * dBoomOffDensity )/10000.0, 0, 0, lIdAdjust, dtDate );

						//se asigna el nuevo valor
						procesoCargaAfterData.setBoilOffDensidad( dBoomOffDensity );
					}


					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * procesoCargaAfterData.getBoilOffHhv() )/10000.0,
							Math.round( 10000 * dBoomOffHHV )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 61L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * procesoCargaAfterData.getBoilOffHhv( ) )/10000.0,
								Math.round( 10000 * dBoomOffHHV )/10000.0, 0, 0, lIdAdjust, dtDate );

						//se asigna el nuevo valor
						procesoCargaAfterData.setBoilOffHhv( dBoomOffHHV );

					}

					//Se guardan las modificaciones en la entidad
					procesoCargaAfterData.setFecHorActExtended ( dtDate );
					// For types 2 and 3 the recomputed density and HHV are saved on the 'D' row,
					// because the later formulas read them from there.
					procesoCargaAfterData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
					procesoCargaAfterData.update( header.getConn() );

				}


				//Se calcula el BOIL OFF RETURNED
				dBoilOffReturn = ( Math.round( 10000 * cargaData.getVolumen() ) /10000.0 ) *
							 (273.15 / ( 273.15 + procesoCargaBeforeData.getMediaTempVapor() ) ) * ( ( procesoCargaBeforeData.getMediaPresion() / 10 ) / 101.325 ) *
							 dBoomOffHHV ;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getBoilOffRetornado() )/10000.0,
						Math.round( 10000 * dBoilOffReturn )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 63L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getBoilOffRetornado( ) )/10000.0,
							Math.round( 10000 * dBoilOffReturn )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setBoilOffRetornado( dBoilOffReturn );
				}

				//Se  calcula el WOBBE
				dWobbe = calculateDensityHhv ( header, bundle, lLoadId, "L", 2 );

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getWobbe() )/10000.0,
						Math.round( 10000 * dWobbe )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 79L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getWobbe( ) )/10000.0,
							Math.round( 10000 * dWobbe )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setWobbe( dWobbe );
				}
			}//FIN PASO 10

			//PASO 11
			if ( step < 11L )
			{
				//Calc LNG Volume Consumption (Boil Off Correction)
				if ( ( !procesoCargaBeforeData.isNullConsumo() ) && (!procesoCargaAfterData.isNullConsumo() ) )
				{
					// Consumption divides by the 'D' row's boil-off density, which step 10 or the
					// block above may have changed. Example: (60000 - 20000)/0.8 = 50000.
					dLNGVolumeConsumption = Math.round( 1000 * ( ( procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo() ) /
																procesoCargaAfterData.getBoilOffDensidad() ) ) / 1000.0;

					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * cargaData.getLngConsumido() )/10000.0,
							Math.round( 10000 * dLNGVolumeConsumption )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 64L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngConsumido( ) )/10000.0,
								Math.round( 10000 * dLNGVolumeConsumption )/10000.0, 0, 0, lIdAdjust, dtDate);

						//se asigna el nuevo valor
						cargaData.setLngConsumido( dLNGVolumeConsumption );
					}
				}

				//Se comprueba si hay que ajustar el campo
				if ( !procesoCargaBeforeData.isNullCooldown() )
				{
					// Cooldown mass uses the load's stored LNG density, so a step-10 density
					// override flows into it. It is compared and stored as a whole number.
					dCooldownMass = Math.round( 1 * ( procesoCargaBeforeData.getCooldown() * cargaData.getLngDensidad() ) ) / 1.0;

					if ( Double.compare( Math.round( 1 * procesoCargaBeforeData.getCooldownMasa() )/1.0,
							Math.round( 1 * dCooldownMass )/1.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 241L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 1 * procesoCargaBeforeData.getCooldownMasa( ) )/1.0,
								Math.round( 1 * dCooldownMass )/1.0, 0, 0, lIdAdjust, dtDate);

						//se asigna el nuevo valor
						procesoCargaBeforeData.setCooldownMasa( dCooldownMass );
					}
				}

				//Calculations for mass and energy, depending on
				//the reference condition of the load
				if ( cargaData.getCondicionesRef() == 31L )
				{
					// Mass and energy use the calculateFinalResults formulas, but volume, density
					// and HHV come from the load row and boil-off values from the 'D' row.
					// Overrides entered in steps 9 and 10 therefore enter here.
					dTempK =  REFCOND_TEMP_K_NORM;
				}
				else if ( cargaData.getCondicionesRef() == 32L )
				{
					dTempK = REFCOND_TEMP_K_STD;
				}
				else
				{
					dTempK = REFCOND_TEMP_K_BR_STD;
				}

				//Calculate Mass
				dMass = Math.round( 1 * ( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * ( Math.round( 100 * cargaData.getLngDensidad() ) / 100.0 )) -
								( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * dTempK * ( Math.round( 1 * procesoCargaBeforeData.getMediaPresion() ) / 1.0 ) *
								procesoCargaAfterData.getBoilOffDensidad() ) / ( ( Math.round( 100 * procesoCargaBeforeData.getMediaTempVapor() ) / 100.0 + 273.15 ) * 1013.25 ) ) ) )/1.0;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 1 * cargaData.getMasa() )/1.0,
													 Math.round(1 * dMass )/1.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 68L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 1 * cargaData.getMasa( ) )/1.0,
							Math.round( 1 * dMass )/1.0, 0, 0, lIdAdjust, dtDate);

					//se asigna el nuevo valor
					cargaData.setMasa( Math.round( 1 * dMass )/1.0 );
				}

				//Calculate Energy
				dEnergy = Math.round( 1 * ( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * ( Math.round( 100 * cargaData.getLngDensidad() ) / 100.0 ) * cargaData.getLngHhv() ) -
									( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * dTempK * ( Math.round( 1 * procesoCargaBeforeData.getMediaPresion() ) / 1.0 ) *
									procesoCargaAfterData.getBoilOffHhv() ) / ( ( Math.round( 100 * procesoCargaBeforeData.getMediaTempVapor() ) / 100.0  + 273.15 ) * 1013.25) ) ) )/1.0;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 1 * cargaData.getEnergia() )/1.0,
							Math.round( 1 * dEnergy )/1.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 69L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 1 * cargaData.getEnergia( ) )/1.0,
							Math.round( 1 * dEnergy )/1.0, 0, 0, lIdAdjust, dtDate);

					//se asigna el nuevo valor
					cargaData.setEnergia( Math.round( 1 * dEnergy )/1.0 );
				}
			}//FIN PASO 11

			//Calculate Energy Consumption
			dEnergyConsumtion = Math.round( 1 * ( ( procesoCargaAfterData.getBoilOffHhv() *
												( Math.round( 1 * cargaData.getLngConsumido() )/1.0 ) ) ) ) / 1.0;

			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round(10000 * cargaData.getConsumoEnergia() )/10000.0,
													 Math.round(10000 * dEnergyConsumtion )/10000.0 ) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 65L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getConsumoEnergia( ) )/10000.0,
						Math.round( 10000 * dEnergyConsumtion )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setConsumoEnergia( dEnergyConsumtion);
			}



			//Calculate Delivered Mass(after cargo operations)
			dDeliveredMass = Math.round( 10000 * ( cargaData.getMasa() + procesoCargaBeforeData.getCooldownMasa() +
							( cargaData.getLngConsumido() * procesoCargaAfterData.getBoilOffDensidad() ) ) ) / 10000.0;

			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round( 10000 * cargaData.getMasaFinal() )/10000.0,
												   Math.round( 10000 * dDeliveredMass )/10000.0 ) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 242L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getMasaFinal( ) )/10000.0,
						Math.round( 10000 * dDeliveredMass )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setMasaFinal( dDeliveredMass );
			}



			//Calculate Delivered Energy(after cargo operations)
			dDeliveredEnergy = Math.round( 1 * ( cargaData.getEnergia() + ( cargaData.getLngHhv() * procesoCargaBeforeData.getCooldownMasa() ) +
							cargaData.getConsumoEnergia() ) )/1.0;
			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round( 10000 * cargaData.getEnergiaFinal() )/10000.0,
												   Math.round( 10000 * dDeliveredEnergy )/10000.0) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 243L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getEnergiaFinal( ) )/10000.0,
						Math.round( 10000 * dDeliveredEnergy )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setEnergiaFinal( dDeliveredEnergy );
			}

			/**
			 * Se guardan las modificaciones del proceso anterior a la descarga
			 * */
			procesoCargaBeforeData.setFecHorActExtended( dtDate );
			// The 'A' row is saved for its cooldown mass; the 'D' row was saved above only for
			// boil-off types 2 and 3.
			procesoCargaBeforeData.setCodUsuarioAct( Long.toString ( header.getUser().getId() ));
			procesoCargaBeforeData.update( header.getConn() );

			/**
			 * Se actualiza el estado de la carga
			 * */
			cargaData.setEstado( COD_STATUS_CALCULATED );
			// Every adjustment leaves the load in state 12, without a history entry for the state.
			cargaData.setFecHorActExtended ( dtDate );
			cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			cargaData.update( header.getConn() );
		}
		catch ( GcgcCorruptedRegisterException e )
		{
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( ( (CenShpResourceBundle) bundle ).getString ( "CorruptedData" ), -100L );
		}
		catch ( SQLException e )
		{
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "ErrorWhileOperatingDatabase" ),
                                         e.toString() );
		}
	}



	/**
	 *fillAdjust
	 * <p>
	 * Function that fills the CenBdiShpAdjustResultDOMImpl that will be the message that will be returned
	 * as a result to the invocation of the shipping load adjust function
	 *
	 * @param header CenRqHeaderData e Header del mensaje
	 * @param bundle ResourceBundle Tratamiento del idioma
	 * @param adjustData CenBdiShpAdjustData Datos de la peticion de ajuste
	 * @param lIdAdjust long Numero de ajuste de datos.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 * @return <code>CenBdiShpAdjustResultDOMImpl<code>
	 */
	public static CenBdiShpAdjustResultDOMImpl fillAdjust ( CenRqHeaderData	header,
		ResourceBundle												bundle,
		CenBdiShpAdjustData											adjustData,
		long																						lIdAdjust ) throws BusinessRuleException, InvalidResult
	{
		// Builds the response CONTROL block from the step in the request, the lock the load holds
		// now and the adjust number that adjust used. The load must exist, or RegisterNotFound is
		// raised.
		CenshpCarga	cargaData 	= null;
		CenBdiShpAdjustResultDOMImpl rs	= null;
		ICenBdiShpAdjustResult.CONTROL controlData	= null;
		Log												logInstance = null;

		logInstance = Log.getInstance();

		rs = new CenBdiShpAdjustResultDOMImpl();
		controlData = new ICenBdiShpAdjustResult.CONTROL();

		logInstance.trace( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Comienzo del m\u00e9todo fillAdjust" );

		try
		{
			// Retrieves the Load information
			cargaData = CenshpCarga.read( header.getConn(), adjustData.getIdLoad() );
			if ( cargaData == null )
			{
				Object[] registerNotFound_arg = {"LOAD: " + adjustData.getCodLoad() + ""};
				throw new BusinessRuleException( ( (CenShpResourceBundle) bundle ).getString( "RegisterNotFound", registerNotFound_arg ), 100L );
			}

			// Numbers are sent as text in the response.
			controlData.setSTEP( Long.toString ( adjustData.getStep() ) );
			controlData.setOPTIMISTLOCK(	Long.toString( cargaData.getOptimistLock() ) );
			controlData.setIDADJUST(	Long.toString( lIdAdjust ) );

			// Filling <CONTROL>
			rs.setCONTROL( controlData );

			return ( rs );
		}
		catch ( InvalidResult e )
		{
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "InvalidRequestXMLFormat" ),
                                         e.toString() );
		}
		catch ( SQLException e )
		{
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "ErrorWhileOperatingDatabase" ),
                                         e.toString() );
		}
		catch ( BusinessRuleException e )
		{
			throw e;
		}
	}



   /**
   * This method permits to do different options of primal and final load adjust.
   */
   public static long adjust(CenRqHeaderData Discussion, ResourceBundle Summary, CenBdiShpAdjustData op) throws BusinessRuleException
   {
         
      // Dispatches on op.getStep(). Steps 1 to 4 edit 'A' values and 5 to 8 the matching 'D'
      // values. Step 9 edits volume differences and the loaded volume, 10 quality and boil-off
      // results, 11 consumption, mass, energy and cooldown, and 13 undoes an adjustment. Each
      // changed value is logged, and only the results that depend on the step are then recomputed.
      CenshpCarga                                                       wAdjustCargaBD             = null;

      CenshpCargaTanque                                                 wAdjustTanquesBD           = null;
      CenshpCargaTanque                                                 wAdjustTanquesTempBD       = null;

      CenshpCargaMedidor                                                wAdjustMedidoresBD         = null;
      
      CenshpMedidores                                                   wAdjustMedidoresFAccBD     = null;
      
      CenshpTanque                                                      wAdjustTanquesFAccBD       = null;
      
      CenshpProcesoCarga                                                wProcCargaBD               = null;
      CenshpProcesoCarga                                                wProcCargaBDBeforeValues   = null;
      
      CenshpEstados                                                     wEstados                   = null;
      
      CenBdiShpAdjustData.CenBdiShpAdjustTemperaturesData               wAdjustMedidores;
      CenBdiShpAdjustData.CenBdiShpAdjustTanksData                      wAdjustTanques;
      
      Vector                                                            wTemp                      = null;
      Vector                                                            wListMed                   = null;

      Vector                                                            wList                      = null;
      Object                                                            wResult                    = null;
      Log                                                               pwLogFile                  = null;
      pwLogFile = Log.getInstance();
      long                                                              histAdjust                 = 0;
      long                                                              ind                        = 0;
      double                                                            value                      = 0;
      double                                                            wDifVolTank                = 0;
      Double                                                            wAux                       = null;
      String                                                            adjustFlag                 = "";
      
      boolean                                                           levelTempModifiedFlag      = false;
      boolean                                                           measuremDevicModifiedFlag  = false;
      
      boolean                                                           tOneStatus    = false;
      boolean                                                           tTwoStatus    = false;
      boolean                                                           tThreeStatus  = false;
      boolean                                                           tFourStatus   = false;
      boolean                                                           tNineStatus   = false;
      boolean                                                           tTenStatus    = false;
      boolean                                                           tElevenStatus = false;
      String                                                            query         = "";
      
      // One timestamp and one adjust number tie together every row and history entry of this
      // adjustment.
      Date                                                              adjustDate       = new Date(System.currentTimeMillis()); 
         
      pwLogFile.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método adjust");
 
      try
         {
   /************************************
    * Levanto los datos de la carga
    ***********************************/            
              wAdjustCargaBD = CenshpCarga.read(Discussion.getConn(), op.getIdLoad());
              
               if(wAdjustCargaBD == null)
               {
                    Object[] param = {"LOAD: " + op.getCodLoad() + ""};
                    throw new BusinessRuleException(((CenShpResourceBundle)Summary).getString("RegisterNotFound",param), (long)100);
               }
               
    /************************************
    * Comienzo el análisis de los datos
    * modificados por el usuario
    ***********************************/
               
              //Si no viene un ajuste, se toma el siguiente al máximo registrado en el histórico
               
                 if(op.getIdAdjust() == 0)
                 {
                                        
                     // With no adjust number given, the next one after the highest COD_AJUSTE in
                     // the load's history is used, or 1 when there is none; for example 3 follows
                     // 2. The result of maxByCriteria is cast to Double.
                     wResult = CenshpHistoricoCargas.maxByCriteria(Discussion.getConn(),"ID_CARGA = '" + op.getIdLoad() + "'","COD_AJUSTE");                     
                                                                                                        
                     if(wResult == null) 
                     {
                          histAdjust = 1;
                     }
                     
                     else
                     {  
                          wAux = (Double)wResult;      
                          histAdjust = wAux.longValue() + 1;
                     }
                 }
                 else
                 {
                         histAdjust = op.getIdAdjust();
                 }
               
           
           /*************************************************************
                            Datos pertenecientes al First Load Adjust
            ************************************************************/
            if(op.getStep() == 1 || op.getStep() == 5)
            {
            	// Step 1 works on 'A' rows and step 5 on 'D' rows; the same split applies to 2/6,
            	// 3/7 and 4/8.
            	if(op.getStep() == 1) {
            		adjustFlag = "A";
            	} else {
            		adjustFlag = "D";
            	}
                  // A temperature edit names the gauge by tank and description among TIPO 1
                  // gauges. The first match is taken, and its test-1 reading with this flag is the
                  // row changed.
                  for(int b = 0; b < op.getMedTemperatures().size(); b++)
                  {
                      
                      measuremDevicModifiedFlag = false;
                      
                      wAdjustMedidores = (CenBdiShpAdjustData.CenBdiShpAdjustTemperaturesData)op.getMedTemperatures().elementAt(b);

                      wListMed = CenshpMedidores.search(Discussion.getConn(),"ID_TANQUE = " + wAdjustMedidores.getIdTanque() + " AND DESCRIPCION = '" + String.valueOf(wAdjustMedidores.getDesc()).replace("'", "''") + "' AND TIPO = 1", null);
                      
                      wAdjustMedidoresFAccBD = (CenshpMedidores)wListMed.elementAt(0);
                      
                      // Read the load tank measuring device object

                      query = "ID_CARGA = " +  op.getIdLoad() + "" + 
                                " AND ID_MEDIDOR = " + wAdjustMedidoresFAccBD.getIdInvMed() + "" +
                                " AND ID_PRUEBA = " +  1 +" AND F_AD = '" + adjustFlag + "'";
                      
                      wList = CenshpCargaMedidor.search(Discussion.getConn(), query,"");

                      if(!wList.isEmpty())
                      {
                           wAdjustMedidoresBD = (CenshpCargaMedidor)wList.elementAt(0);
                      } 
                     
                      //Retreive temperatures from form
                     
                      if(wAdjustMedidores.getVapIsNull() == false)
                      {
                           // A vapour value wins over a liquid value when both are sent. Either is
                           // rounded to four decimals before the comparison.
                           value = (double)Math.round(10000.0d * wAdjustMedidores.getVap()) / 10000.0d;
                           measuremDevicModifiedFlag = true;
                      }
                   
                      else
                      {
                           if(wAdjustMedidores.getLiqIsNull() == false)
                           {
                                value = (double)Math.round(10000.0d * wAdjustMedidores.getLiq()) / 10000.0d;
                                measuremDevicModifiedFlag = true;
                           }
                      }
                           
            
                      // Gauge history stores the flag (A or D) as the field, plus the gauge id.
                      // That is how deleteHistoricAdjust later finds the reading to restore.
                      // tOneStatus records that a reading changed.
                      if(Double.compare((double)Math.round(10000.0d * wAdjustMedidoresBD.getValor()) / 10000.0d,value) != 0 && measuremDevicModifiedFlag == true)
                      {
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), adjustFlag, (double)Math.round(10000.0d * wAdjustMedidoresBD.getValor()) / 10000.0d, value, wAdjustMedidores.getIdTanque(), wAdjustMedidoresFAccBD.getIdInvMed(), histAdjust,adjustDate);

                             
                          wAdjustMedidoresBD.setValor(value);
                                
                          wAdjustMedidoresBD.setFecHorActExtended(adjustDate);
                          wAdjustMedidoresBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                          
                          wAdjustMedidoresBD.update(Discussion.getConn());
                          
                          tOneStatus = true;
                      }
                  }
                      
                     
                  for(int c = 0; c < op.getMedTanks().size(); c++)
                  {
                      
                      //Read the load tank object
                         
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(c);

                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                " AND ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query,"");

                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                         //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                      // Average level edits are logged under label 41 for A or 42 for D, plus the
                      // tank order, and saved at once so adjustAfterBefore reads them.
                      if(wAdjustTanques.getMediaNivelIsNull() == false)
                      {   
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getMediaNivel()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d) != 0)
                          {
                        	  if(adjustFlag == "A") {
                                  ind = 41;
                                  } else {
                                         ind = 42;
                                  }
                                  wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                                  
                                  CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getMediaNivel()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d,wAdjustTanques.getIdTanque(),0,histAdjust,adjustDate);
                                  
                                  wAdjustTanquesBD.setMediaNivel((double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d);
                                  
                                  levelTempModifiedFlag = true;
                                  
                                  wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                                  wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                           
                                  wAdjustTanquesBD.update(Discussion.getConn());
                          }
                      }
                  }

                  
                  // Recalculation runs only if something changed. adjustAfterBefore rebuilds the
                  // flag's tank chain, then adjustFinalResults rebuilds the load results for this
                  // step.
                  if(levelTempModifiedFlag == true || tOneStatus == true)
                  {
                       CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary,op.getIdLoad(), adjustFlag, adjustDate, op.getStep(), histAdjust);
                       CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad(), adjustDate, op.getStep(), histAdjust);
                  }
                      
            }
            
            
            /*************************************************************
                          Datos pertenecientes al Second Load Adjust
             ************************************************************/
             if(op.getStep() == 2 || op.getStep() == 6)
             {
            	 if(op.getStep() == 2) {
            		 adjustFlag = "A";
            	 } else {
            		 adjustFlag = "D";
            	 }
            	  


                  // Steps 2 and 6 set density, contraction, trim and list corrections per tank.
                  // adjustAfterBefore then keeps them, because it recomputes these only in steps 1
                  // and 5, and rebuilds temperatures, level and volumes from them.
                  for(int d = 0; d < op.getMedTanks().size(); d++)
                  {
                      
                      //Read a load tank object
                         
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(d);

                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 " AND ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                                     
                         //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());                          
                         
                         
                      if(wAdjustTanques.getDensidadCIsNull() == false)
                      { 
                          // Each correction is compared at four decimals and stored rounded, and
                          // any change sets tTwoStatus to trigger recalculation.
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getDensidadC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d) != 0)
                          {
                        	  
                        	  if(adjustFlag == "A") {
                                 ind = 43;
                              } else {
                                     ind = 44;
                              }
                              
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDensidadC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setDensidadC((double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d);
                              
                              tTwoStatus = true;    
                          } 
                      }
                         
                      if(wAdjustTanques.getContraccionCIsNull() == false)
                      { 
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d) != 0)
                          {
                        	  if(adjustFlag == "A") {
                              ind = 45;
                           } else {
                                  ind = 46;
                           }
                             
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setContraccionC((double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d);
                              
                              tTwoStatus = true;
                          }
                      }

                         
                      if(wAdjustTanques.getAsientoCIsNull() == false)
                      {  
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getAsientoC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                  ind = 47;
                               } else {
                                      ind = 48;
                               }
                                 
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getAsientoC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setAsientoC((double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d);
                                  
                              tTwoStatus = true;
                          }
                      }

                         
                      if(wAdjustTanques.getEscoraCIsNull() == false)
                      {   
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getEscoraC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d) != 0)
                          {
                              if(adjustFlag == "A") {
                                  ind = 49;
                               } else {
                                      ind = 50;
                               }
                             
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getEscoraC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setEscoraC((double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d);
                              
                              tTwoStatus = true;
                          }
                      }
                         
                      // The tank row is saved even when nothing changed, refreshing its audit
                      // stamp.
                      wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                      wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                 
                      wAdjustTanquesBD.update(Discussion.getConn());
                  }
                      
                  if(tTwoStatus == true)
                  {
                             
                      CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary, op.getIdLoad() , adjustFlag, adjustDate, op.getStep(), histAdjust);
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad(), adjustDate, op.getStep(), histAdjust);
                  }
            }

                 
              
                /*************************************************************
                                 Datos pertenecientes al Third Load Adjust
                 ************************************************************/
               if(op.getStep() == 3 || op.getStep() == 7)
               {
            	   
            	   if(op.getStep() == 3) {
            		   adjustFlag = "A";
            	   } else {
            		   adjustFlag = "D";
            	   }
            	   
            	   

                  // Steps 3 and 7 set volume and self-support factor. adjustAfterBefore then skips
                  // the level and volume rebuild and multiplies the stored values.
                  for(int e = 0; e < op.getMedTanks().size(); e++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(e);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 " AND ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                      //Read the tank object
                        
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                         
                      if(wAdjustTanques.getVolumenIsNull() == false)
                      {  
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                  ind = 53;
                              } else {
                                     ind = 54;
                              }
                                 
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);    
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setVolumen((double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d);
                              
                              tThreeStatus = true;
                          }
                      }
                         
                         
                      if(wAdjustTanques.getContraccionSelfSupCIsNull() == false)
                      {   
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionSelfsupC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                   ind = 55;
                               } else {
                                      ind = 56;
                               }
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionSelfsupC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setContraccionSelfsupC((double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d);
                              
                              tThreeStatus = true;
                          }
                      }
                         
                         
                      wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                      wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                      
                      wAdjustTanquesBD.update(Discussion.getConn());
                  }
                                   
                      
                  if(tThreeStatus == true)
                  {
                      
                      CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary, op.getIdLoad() , adjustFlag, adjustDate, op.getStep(), histAdjust);
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                  
               }
      
               
               /*************************************************************
                                Datos pertenecientes al Fourth Load Adjust
                 ************************************************************/     
               if(op.getStep() == 4 || op.getStep() == 8)
               {
            	   // Steps 4 and 8 set final volumes directly, so only adjustFinalResults runs
            	   // afterwards. Label 57 or 58 is chosen once for the whole loop.
            	   if(op.getStep() == 4) {
            		   adjustFlag = "A";
            		   ind        = 57;
            	   } else {
            		   adjustFlag = "D";
            		   ind        = 58;
            	   }
   
                  for(int f = 0; f < op.getMedTanks().size(); f++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(f);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 " AND ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                      //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                         
                      if(wAdjustTanques.getVolumenFinalIsNull() == false)
                      {                             
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d) != 0)
                          {
                              
                              
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                              
                                 
                              wAdjustTanquesBD.setVolumenFinal((double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d);
                                  
                             // Read the 'A' record of the same tank to record the volume difference
                              
                              if(adjustFlag.equals("D")) 
                              {
                            	  // The D-minus-A difference is kept on the D row. Editing D
                            	  // updates it on this row; editing A reads and saves the D row
                            	  // instead. Example: D 25000 with a new A of 1200 gives 23800.
                            	  query = "ID_CARGA = " + wAdjustTanquesBD.getIdCarga() + "" +
                                  " AND ID_TANQUE = " + wAdjustTanquesBD.getIdTanque() +" AND F_AD = 'A'";
                                  wTemp = CenshpCargaTanque.search(Discussion.getConn(), query, "");	                      
                                  
                                  if(!wTemp.isEmpty())
                                  {
                                	  wAdjustTanquesTempBD = (CenshpCargaTanque)wTemp.elementAt(0);
                                  }	  
                                  
                                  if(wAdjustTanquesTempBD != null)
                                  {
                                      wDifVolTank = (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d - (double)Math.round(10000.0d * wAdjustTanquesTempBD.getVolumenFinal()) / 10000.0d;
                                      
                                      wEstados = CenshpEstados.read(Discussion.getConn(), 70);
                                      CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wDifVolTank) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                                      
                                      wAdjustTanquesBD.setDifVolumenAd(wDifVolTank);                                 
                                  }
                              }
                              
                              
                              else 
                              {
                            	  //The difference is kept in the 'D' record, so it has to be read and updated
                            	  
                            	  query = "ID_CARGA = " + wAdjustTanquesBD.getIdCarga() + "" +
                                  " AND ID_TANQUE = " + wAdjustTanquesBD.getIdTanque() +" AND F_AD = 'D'";   
                            	  wTemp = CenshpCargaTanque.search(Discussion.getConn(), query, "");	         
                            	  
                            	  if(!wTemp.isEmpty())
                            	  {
                            		  wAdjustTanquesTempBD = (CenshpCargaTanque)wTemp.elementAt(0);
                            	  }	  
                                  
                                  if(wAdjustTanquesTempBD != null)
                                  {                                                                      
                                      wDifVolTank = (double)Math.round(10000.0d * wAdjustTanquesTempBD.getVolumenFinal()) / 10000.0d - (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d;
                                      
                                      wEstados = CenshpEstados.read(Discussion.getConn(), 70);	                                      
                                      CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesTempBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wDifVolTank) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                                      
                                      wAdjustTanquesTempBD.setDifVolumenAd(wDifVolTank);                                                                           
                                                                                                                                                                                                         
                                      wAdjustTanquesTempBD.setFecHorActExtended(adjustDate);
                                      wAdjustTanquesTempBD.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                                      wAdjustTanquesTempBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                      
                                      wAdjustTanquesTempBD.update(Discussion.getConn());	                                      
                                  }  
                              }                             	 
                                 
                              wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                              wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                 
                              wAdjustTanquesBD.update(Discussion.getConn());
                              
                              tFourStatus = true;
                          }
                      }
                  }
                      
                  // No tank chain is rebuilt for final-volume edits; only the load totals follow.
                  if(tFourStatus == true)
                  {
                     CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary,op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                   
               }
      
               
              /*************************************************************
                              Datos pertenecientes al Fifth Load Adjust
               ************************************************************/
               if(op.getStep() == 9)
               {              
                  // Step 9 edits the per-tank difference directly. The entry's volume field
                  // carries the new difference, which is stored on the D row.
                  for(int g = 0; g < op.getDifVolume().size(); g++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getDifVolume().elementAt(g);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 " AND ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = 'D'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                     
                         
                      //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                      if(wAdjustTanques.getVolumenIsNull() == false)
                      {                             
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d ) != 0)
                          {
                              
                               wEstados = CenshpEstados.read(Discussion.getConn(), 70);
                               CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                               
                               wAdjustTanquesBD.setDifVolumenAd((double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d);
                               
                               wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                               wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                      
                               wAdjustTanquesBD.update(Discussion.getConn());
                          }
                      }
                  }
                      
                  // A changed loaded volume is logged under label 59. adjustFinalResults with step
                  // 9 then skips the volume sum, so the override stays.
                  if(op.getVolumeLoadedIsNull() == false)
                  {                   
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 59);

                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d,0,0, histAdjust, adjustDate);

                              wAdjustCargaBD.setVolumen((double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d);
                              
                              tNineStatus = true;
                      }
                  } 

                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wAdjustCargaBD.update(Discussion.getConn());
                      
                  // The load row is saved before the recalculation reads it back, so the new
                  // volume is seen.
                  if(tNineStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
               }
      
               
                /*************************************************************
                                Datos pertenecientes al Sixth Load Adjust
                ************************************************************/
               if(op.getStep() == 10)
               {
                  // Step 10 values live on the load and on the 'D' process row. adjustFinalResults
                  // with step 10 keeps them and recomputes consumption, cooldown, mass, energy and
                  // the delivered totals.
                  query = "ID_CARGA = " + op.getIdLoad() + "" +
                             " AND F_AD = 'D'";
                    
                  wListMed = CenshpProcesoCarga.search(Discussion.getConn(), query, "");
               
                  if(!wListMed.isEmpty())
                  {
                     wProcCargaBD = (CenshpProcesoCarga)wListMed.elementAt(0);
                  }
                 
                  
                  if(op.getMeasuredVolumeIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getVolumenMedido()) / 10000.0d,(double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d) != 0)
                      {
                              
                          wEstados = CenshpEstados.read(Discussion.getConn(), 60);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getVolumenMedido()) / 10000.0d,(double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d ,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setVolumenMedido((double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d);
                          tTenStatus = true;
                      }
                  }
                  if(op.getBoilOffHhvIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wProcCargaBD.getBoilOffHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d) != 0)
                      {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 61);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wProcCargaBD.getBoilOffHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d ,0,0, histAdjust, adjustDate);
                              
                          wProcCargaBD.setBoilOffHhv((double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d);
                          tTenStatus = true;
                      }
                  }
                  if(op.getBoilOffDensityIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wProcCargaBD.getBoilOffDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 62);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wProcCargaBD.getBoilOffDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d ,0,0, histAdjust, adjustDate);
                              
                              wProcCargaBD.setBoilOffDensidad((double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  
                  if(op.getBoilOffReturnedIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getBoilOffRetornado()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 63);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getBoilOffRetornado()) / 10000.0d, (double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setBoilOffRetornado((double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getLngDensityIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 66);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngDensidad()) / 10000.0d, (double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngDensidad((double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getLngHhvIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 67);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngHhv()) / 10000.0d, (double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngHhv((double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getWobbeIsNull() == false)
                  {               
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getWobbe()) / 10000.0d,(double)Math.round(10000.0d * op.getWobbe()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 79);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getWobbe()) / 10000.0d, (double)Math.round(10000.0d * op.getWobbe()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setWobbe((double)Math.round(10000.0d * op.getWobbe()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  
                  // Both rows are saved even if no value changed, and before adjustFinalResults
                  // reads them.
                  wProcCargaBD.setFecHorActExtended(adjustDate);
                  wProcCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                     
                  wProcCargaBD.update(Discussion.getConn());
                  
                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                     
                  wAdjustCargaBD.update(Discussion.getConn());
                  
                  if(tTenStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
              }
      
               
               /*************************************************************
                              Datos pertenecientes al Seventh Load Adjust
                ************************************************************/
                if(op.getStep() == 11)
                { 
                  // Step 11 also reads the 'A' process row, which holds the cooldown mass.
                  query = "ID_CARGA = " + op.getIdLoad() + "" +
                             " AND F_AD = 'A'";
                    
                  wListMed = CenshpProcesoCarga.search(Discussion.getConn(), query, "");
               
                  if(!wListMed.isEmpty())
                  {
                     wProcCargaBDBeforeValues = (CenshpProcesoCarga)wListMed.elementAt(0);
                  }
                  
                  if(op.getLngVolConsumedIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngConsumido()) / 10000.0d,(double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 64);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngConsumido()) / 10000.0d, (double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngConsumido((double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d);
                             tElevenStatus = true; 
                      }
                  }
                  
                  if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getMasa()) / 10000.0d,(double)Math.round(10000.0d * op.getMass()) / 10000.0d) != 0)
                  {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 68);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getMasa()) / 10000.0d, (double)Math.round(10000.0d * op.getMass()) / 10000.0d,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setMasa((double)Math.round(10000.0d * op.getMass()) / 10000.0d);
                          tElevenStatus = true;
                  }
                  if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getEnergia()) / 10000.0d,(double)Math.round(10000.0d * op.getEnergy()) / 10000.0d) != 0)
                  {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 69);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getEnergia()) / 10000.0d,(double)Math.round(10000.0d * op.getEnergy()) / 10000.0d ,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setEnergia((double)Math.round(10000.0d * op.getEnergy()) / 10000.0d);
                          tElevenStatus = true;
                  }
                  
                  if(op.getCooldownMassIsNull() == false)
                  {
                      // Cooldown mass is compared and stored as a whole number, matching how
                      // adjustFinalResults rounds it.
                      if(Double.compare((double)Math.round(1.0d * wProcCargaBDBeforeValues.getCooldownMasa()) / 1.0d,(double)Math.round(1.0d * op.getCooldownMass()) / 1.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 241);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(1.0d * wProcCargaBDBeforeValues.getCooldownMasa()) / 1.0d, (double)Math.round(1.0d * op.getCooldownMass()) / 1.0d,0,0, histAdjust, adjustDate);
                              
                              wProcCargaBDBeforeValues.setCooldownMasa((double)Math.round(1.0d * op.getCooldownMass()) / 1.0d);
                              tElevenStatus = true;
                      }
                  }
                  
                  wProcCargaBDBeforeValues.setFecHorActExtended(adjustDate);
                  wProcCargaBDBeforeValues.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wProcCargaBDBeforeValues.update(Discussion.getConn());
                  
                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wAdjustCargaBD.update(Discussion.getConn());
      
                  if(tElevenStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                              
            }
            
            if(op.getStep() == 13)
            {
            	// Step 13 restores every value logged under histAdjust and deletes those history
            	// rows. histAdjust is the number from the request, or a new one if none was given.
            	CenBdiShpLoadHelper.deleteHistoricAdjust(Discussion, Summary, op, histAdjust);
            }
               	
         	// The adjust number is returned so fillAdjust can report it.
         	return histAdjust;

         }
         catch(GcgcCorruptedRegisterException e)
         {
          pwLogFile.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           throw new BusinessRuleException(((CenShpResourceBundle)Summary).getString("CorruptedData"), (long) - 100);
         }

         catch(SQLException e)

      	{
         pwLogFile.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");  
         throw new BusinessRuleException( (long) - 100, ((CenShpResourceBundle)Summary).getString("ErrorWhileOperatingDatabase"), e.toString());
         }

		  catch(BusinessRuleException e1)
		    	{
		    	  throw e1;
		    	}

   }
   


    
    public static void deleteHistoricAdjust(
        CenRqHeaderData      header,
        ResourceBundle       bundle,
        CenBdiShpAdjustData  adjustData,
        long lIdAdjust) throws BusinessRuleException
    {
        //Object that will contain data related to the load.
        CenshpHistoricoCargas   historicData = null;
        // Undoes one adjustment: each history row's old value is written back into the field it
        // names and the row is deleted, then both process rows and the load are saved. Nothing is
        // recalculated here.
        CenshpCargaMedidor      cargaMedData = null;
        CenshpCarga             cargaData = null;
        CenshpCargaTanque       cargaTankAfterData = null;
        CenshpCargaTanque       cargaTankBeforeData = null;
        CenshpTanque            tankData = null;
        CenshpProcesoCarga      procesoCargaBeforeData = null;
        CenshpProcesoCarga      procesoCargaAfterData = null;
        CenshpEstados           statusData = null;  
        
        Log loggerInstance = null;
        
        Vector vListHistoric = null;
        
        historicData = new CenshpHistoricoCargas();
        loggerInstance = Log.getInstance();
        
        String szQuery = "";
        Vector vListFound = null;
        
        Date dtDate = new Date(System.currentTimeMillis());
        loggerInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deleteHistoricAdjust");
        try
        {
            // For a tank or load field changed more than once in one adjustment, historicLoad left
            // a single row, so its old value is the value from before the adjustment.
            vListHistoric = CenshpHistoricoCargas.search(header.getConn(), "ID_CARGA = '" + adjustData.getIdLoad() + "' AND COD_AJUSTE = " + lIdAdjust + "",
                null);
            cargaData = CenshpCarga.read(header.getConn(), adjustData.getIdLoad());
            
            szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND F_AD = 'A'";
            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
                
            if(!vListFound.isEmpty())
                procesoCargaBeforeData = (CenshpProcesoCarga) vListFound.elementAt(0);
                    
            szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND F_AD = 'D'";
            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
            
            if(!vListFound.isEmpty())
                procesoCargaAfterData = (CenshpProcesoCarga) vListFound.elementAt(0);
            
            // Restore the previous value of every adjusted field and delete its historic record.
            // The field is identified by the description of a fixed status code.
            for(int z = 0; z < vListHistoric.size(); z++)
            {
                // Obtener el siguiente registro historico del ajuste.
                historicData = (CenshpHistoricoCargas) vListHistoric.elementAt(z);
                // Gauge rows hold the gauge id and the flag in CAMPO, so the test-1 reading with
                // that flag gets its old value back.
                if(!historicData.isNullIdMedidor())
                {
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_MEDIDOR = " +
                        historicData.getIdMedidor() + " AND ID_PRUEBA = " + 1 + " AND F_AD = '" +
                        historicData.getCampo() + "'";
                    vListFound = CenshpCargaMedidor.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaMedData = (CenshpCargaMedidor) vListFound.elementAt(0);
                    }
                    cargaMedData.setValor(historicData.getValorAnterior());
                    cargaMedData.setFecHorActExtended(dtDate);
                    cargaMedData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaMedData.update(header.getConn());
                }
                else if(!historicData.isNullIdTanque())
                {
                    // Tank rows are matched by comparing CAMPO with each label description plus
                    // the tank's order. Odd labels from 41 to 57, and 71 and 73, restore the A
                    // row; even ones and 70 restore the D row. Both rows are then saved.
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_TANQUE = " +
                        historicData.getIdTanque() + " AND F_AD = 'A'";
                    vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaTankBeforeData = (CenshpCargaTanque) vListFound.elementAt(0);
                    }
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_TANQUE = " +
                        historicData.getIdTanque() + " AND F_AD = 'D'";
                    vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaTankAfterData = (CenshpCargaTanque) vListFound.elementAt(0);
                    }
                    
                    tankData = CenshpTanque.read(header.getConn(), historicData.getIdTanque());
                    
                    statusData = CenshpEstados.read(header.getConn(), 41L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setMediaNivel( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 42L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaNivel( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 43L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setDensidadC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 44L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setDensidadC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 45L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setContraccionC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 46L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setContraccionC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 47L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setAsientoC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 48L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setAsientoC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                   
                    statusData = CenshpEstados.read(header.getConn(), 49L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setEscoraC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 50L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setEscoraC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 51L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setNivelCorregido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 52L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setNivelCorregido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 53L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 54L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                     
                    statusData = CenshpEstados.read(header.getConn(), 55L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setContraccionSelfsupC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 56L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setContraccionSelfsupC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 57L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setVolumenFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 58L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setVolumenFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 70L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setDifVolumenAd( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 71L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 72L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 73L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 74L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    cargaTankBeforeData.setFecHorActExtended(dtDate);
                    cargaTankBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaTankBeforeData.update(header.getConn());
                    
                    cargaTankAfterData.setFecHorActExtended(dtDate);
                    cargaTankAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaTankAfterData.update(header.getConn());
                    
                }
                else
                {
                    
                    // Rows with neither id are load-level values. They are matched on the label
                    // description alone and restored to the load or to the A or D process row.
                    statusData = CenshpEstados.read(header.getConn(), 59L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 60L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setVolumenMedido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 61L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setBoilOffHhv( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 62L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setBoilOffDensidad( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 63L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setBoilOffRetornado( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 64L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setBoilOffConsumo( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 65L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setConsumoEnergia( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }

                    statusData = CenshpEstados.read(header.getConn(), 66L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngDensidad( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 67L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngHhv( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 68L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setMasa( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 69L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setEnergia( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 75L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 76L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 77L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 78L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 79L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setWobbe( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }                  
                    
                    statusData = CenshpEstados.read(header.getConn(), 64L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngConsumido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 241L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setCooldownMasa( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 242L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setMasaFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 243L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setEnergiaFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                }
                
                // Each history row is deleted after its value is restored, so a second undo of the
                // same number finds nothing.
                historicData.delete(header.getConn());
            }
            
            // The process rows and the load are saved once after the loop, with the values
            // restored from all entries.
            procesoCargaBeforeData.setFecHorActExtended(dtDate);
            procesoCargaBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            procesoCargaBeforeData.update(header.getConn());
            
            procesoCargaAfterData.setFecHorActExtended(dtDate);
            procesoCargaAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            procesoCargaAfterData.update(header.getConn());
            
            cargaData.setFecHorActExtended(dtDate);
            cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            cargaData.update(header.getConn());
        }
        catch(GcgcCorruptedRegisterException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),
                    -100L);
            
        }
        catch(SQLException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                    ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), e.toString());
        }
    }

    public static void approve(
        CenRqHeaderData      header,
        ResourceBundle       bundle,
        long                 lLoadId,
        long                 lOptimist)
        throws BusinessRuleException, InvalidResult
    {
        // Moves a load to state 13 after checking that it exists and that the client's lock is
        // current, then logs the state in history. delLoad refuses to delete a load in this state.
        CenshpCarga             cargaData = null;

        Log loggerInstance = null;
        
        loggerInstance = Log.getInstance();

        Date dtDate = new Date(System.currentTimeMillis());
        loggerInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +
            "]: Comienzo del método approve");
        
        try
        {
            cargaData = CenshpCarga.read(header.getConn(), lLoadId);
            if(cargaData == null)
                throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound",
                    new Object[] { "LOAD: '" + lLoadId + "'" }), 100L);

            // A lock that no longer matches means the load changed after the client read it, and
            // approval is refused with code 100.
            if(cargaData.getOptimistLock() != lOptimist)
            {
                throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString("RegisterWasModified"),
                    100L);
            }
            
            cargaData.setEstado(COD_STATUS_APROVED);
            cargaData.setFecHorActExtended(dtDate);
            cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            cargaData.update(header.getConn());

            historicLoad(header, bundle, lLoadId, cargaData.getCodCarga(), COD_STATUS_APROVED,
                "", 0.0, 0.0, 0L, 0L, 0L, dtDate);
        }
        catch(SQLException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
        }
        catch (GcgcCorruptedRegisterException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),
                -100L);
        }
    }


}
