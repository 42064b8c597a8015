/*
 * Static helpers that save and read per-node configuration rows for accumulated concepts, fuels
 * and common parameters, all through the connection, user, date and error bundle carried by a
 * CenOpeRqHeaderData. Each write method branches on the request's insert flag: an insert takes a
 * fresh id from newId, and an update reuses the caller's id and optimistic lock. A false result
 * from those insert or update calls becomes a BusinessRuleException with code -100. The
 * common-parameter and fuel readers also delete older duplicate rows, keeping the last one
 * returned by a search sorted by FEC_HOR_ACT. getConfigCmb builds the fuel map that
 * createConfigCmbRetXML merges with an incoming fuel list to produce the response list.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiConfigHelper {

	/** Id del Resource Bundle */
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Configuration codes exposed to other classes; the Day, Month and Year variants carry the
	 * suffixes _D, _M and _A, and the Hour variants the suffix _H.
	 */
	public static String _sConfigNumDays = "NUM_DIAS";
    public static String _sConfigCurveFreq = "PER_CURVA";
    public static String _sConfigMoneyUnit = "UNIDAD_MON";
    public static String _sConfigEnergyUnit = "UNIDAD_ENE";
    public static String _sPercMult = "PERC_MULT";
    public static String _sEneActBrutaDay = "ACT_BRUT_D";
    public static String _sEneActBrutaMonth = "ACT_BRUT_M";
    public static String _sEneActBrutaYear = "ACT_BRUT_A";
    public static String _sCsmoAuxDay = "CSMO_AUX_D";
    public static String _sCsmoAuxMonth = "CSMO_AUX_M";
    public static String _sCsmoAuxYear = "CSMO_AUX_A";
    public static String _sEneActNetDay = "ACT_NETA_D";
    public static String _sEneActNetMonth = "ACT_NETA_M";
    public static String _sEneActNetYear = "ACT_NETA_A";
    public static String _sEneReActNetDay = "REAC_NET_D";
    public static String _sEneReActNetMonth = "REAC_NET_M";
    public static String _sEneReActNetYear = "REAC_NET_A";
    public static String _sEnePossibleDay = "ENE_POS_D";
    public static String _sEnePossibleMonth = "ENE_POS_M";
    public static String _sEnePossibleYear = "ENE_POS_A";
    public static String _sEnePossibleBruteDay = "ENE_POS_BRU_D";
    public static String _sEnePossibleBruteMonth = "ENE_POS_BRU_M";
    public static String _sEnePossibleBruteYear = "ENE_POS_BRU_A";
    public static String _sEneActNetHour = "ACT_NETA_H";
    public static String _sEneProgHour = "ENE_PROG_H";
    
    public static String _sDailyConsume = "CMB_PER_D";
    public static String _sMonthConsume = "CMB_PER_M";
    public static String _sYearConsume = "CMB_PER_A";
    public static String _sEneProgramDay = "ENE_PROG_D";
    public static String _sEneProgramMonth = "ENE_PROG_M";
    public static String _sEneProgramYear = "ENE_PROG_A";
    public static String _sHoraFuncDay = "HOR_FUNC_D";
    public static String _sHoraFuncMonth = "HOR_FUNC_M";
    public static String _sHoraFuncYear = "HOR_FUNC_A";
    public static String _sEstGrp = "EST_GRP";
    public static String _sPotBruta = "POT_BRUTA";
    public static String _sPotNeta = "POT_NETA";

    public static long _lCodPerDaily = 15;
    public static long _lCodPerSeconds = 48;
    public static long _lCodOrginCGO = 17;
    public static long _lCodOrginBiblos = 18;
    public static long _lIdCodModulo = 10;
    public static long _lCodPerHour = 404;
    public static long _lMwh = 2002;


    /**
     * modifyAcuCpto
     *
     * @param headerA CenOpeRqHeaderData
     * @param sCodGrupoA String
     * @param acuCptoA CenOpePaDiConfigCptoAcuData
     * @return long
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public static long modifyAcuCpto(CenOpeRqHeaderData headerA, String sCodGrupoA,
                                     CenOpePaDiConfigCptoAcuData acuCptoA) throws SQLException,
        BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenopePadiConfigCptoAcu paDiConfigCptoAcuDb = null;

        long lIdPadiConfigCptoAcu = 0;
        CenopePadiConfigCptoAcu paDiConfigCptoAcuDbLocal = new CenopePadiConfigCptoAcu();
        paDiConfigCptoAcuDb = paDiConfigCptoAcuDbLocal;

        //carga los datos de config acumulado comunes: precaruga el objeto
        paDiConfigCptoAcuDb.setCodUsuarioAct(new String("") + headerA.getUser().getId());
        // Audit date and owning node are set before the insert/update branch, so both paths write
        // the same user, date and node values.
        paDiConfigCptoAcuDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(headerA));
        paDiConfigCptoAcuDb.setCodNodoAsociado(sCodGrupoA);

        //crea el acumulado de concepto del nodo actual
        paDiConfigCptoAcuDb.setFecHorAltaTs(CenOpeComunHelper.getSystemDateTs(headerA));
        // The descriptive fields come from the request on both paths, so an update overwrites
        // description, magnitude, unit and enabled flag together.
        paDiConfigCptoAcuDb.setDesConcepto(acuCptoA.getDesConcepto());
        paDiConfigCptoAcuDb.setCodMagnitud(acuCptoA.getCodMagnitud());
        paDiConfigCptoAcuDb.setCodUnidad(acuCptoA.getCodUnidad());
        paDiConfigCptoAcuDb.setIndHabilitado(acuCptoA.getIndHabilitado());

        // The request's insert flag picks the path: true takes a new id from the connection before
        // inserting, false reuses the caller's id for an update.
        if (acuCptoA.getBooInsert()) {
            paDiConfigCptoAcuDb.newId(headerA.getConn());
			// A false insert result is turned into a BusinessRuleException with code -100, whose
			// message the error bundle formats with the action and the table name.
			if (!paDiConfigCptoAcuDb.insert(headerA.getConn())) {
				Object[] objError = new Object[] { "INSERT",
						"CENOPE_PADI_CONFIG_CPTO_ACU" };
				throw new BusinessRuleException(((CenOpeResourceBundle) headerA
						.getErrBundle()).getString("CantMakeTheActionInTable",
						objError), -100L);
			}

            //almacena el id del concepto acu insertado
            lIdPadiConfigCptoAcu = paDiConfigCptoAcuDb.getIdPadiConfigCptoAcu();
        } else {
            /**
             * Asigna optimistlock y actualiza
             */
            paDiConfigCptoAcuDb.setIdPadiConfigCptoAcu(acuCptoA.getIdPadiConfigCptoAcu());
            paDiConfigCptoAcuDb.setOptimistLock(acuCptoA.getOptimistLock());
            // validateModifyCodMagnitud either returns true or throws when the magnitude change is
            // refused, so whenever it returns, the update below runs.
            if(validateModifyCodMagnitud(headerA, acuCptoA.getIdPadiConfigCptoAcu(), acuCptoA.getCodMagnitud()))
            {
				// A false update result is reported the same way as a failed insert, naming UPDATE
				// instead.
				if (!paDiConfigCptoAcuDb.update(headerA.getConn())) {
					Object[] objError = new Object[] { "UPDATE",
							"CENOPE_PADI_CONFIG_CPTO_ACU" };
					throw new BusinessRuleException(
							((CenOpeResourceBundle) headerA.getErrBundle())
									.getString("CantMakeTheActionInTable",
											objError), -100L);
				}
            	//almacena el id del concepto acu modificado
            	lIdPadiConfigCptoAcu = paDiConfigCptoAcuDb.getIdPadiConfigCptoAcu();
            }
        }

        // Returns the id held by the row object after the insert or update; every failure leaves
        // through an exception instead.
        return lIdPadiConfigCptoAcu;
    }

    /**
     * Verifica si el acumulado que se quiere modificar ya se encuentra en uso
     *
     * @param headerA CenOpeRqHeaderData Header
     * @param lIdPadiConfigCptoAcuA long conceptoAcuId
     * @param lCodMagnitudModA long Magnitud que se desea modificar
     * @return "boolean" flag para indicar si se puede o no cambiar la magnitud
    */
    public static boolean validateModifyCodMagnitud(CenOpeRqHeaderData headerA, long lIdPadiConfigCptoAcuA, long lCodMagnitudModA)
			throws SQLException,
			GcgcCorruptedRegisterException, GcqsQuerySystemException,
			BusinessRuleException {
		ResourceBundle bundleL = null;
        boolean booRetL = true;
		int intCountL = 0;
		int intSizeL = 0;

		long lCodMagnitudActL= 0;
		String sWhereL = null, sSortL = null;

		Vector vecResL = new Vector();
		// The bundle is loaded on each call from the header's language and country codes, so the
		// AcuAlreadyUsed message follows the caller's locale.
		bundleL = ResourceBundle.getBundle(_szBundleClassName, new Locale(headerA.getLanguage().getLanguageCode(),
                headerA.getCountry().getCountryCode()));

		CenopePadiConfigCptoAcu configCptoAcuDBL = new CenopePadiConfigCptoAcu();
		CenopePadiValorCptoAcu valorCptoAcuDBL = new CenopePadiValorCptoAcu();

		// When no stored row has this id, the checks are skipped and the method returns true,
		// letting the caller's update go ahead.
		configCptoAcuDBL = CenopePadiConfigCptoAcu.read(headerA.getConn(), lIdPadiConfigCptoAcuA);

		if(configCptoAcuDBL != null)
		{
			lCodMagnitudActL = configCptoAcuDBL.getCodMagnitud();

			// An unchanged magnitude needs no check; a changed one is refused if any
			// CenopePadiValorCptoAcu row references this concept. Example: stored 5, requested 7,
			// three value rows found, so it throws; with zero rows it returns true.
			if(lCodMagnitudActL == lCodMagnitudModA)
				booRetL=true;
			else{
				// The id is a long, so it goes into the filter without quoting; the sort argument
				// stays null.
				sWhereL = "ID_PADI_CONFIG_CPTO_ACU = "+String.valueOf(lIdPadiConfigCptoAcuA);
				vecResL =  CenopePadiValorCptoAcu.search(headerA.getConn(),sWhereL,sSortL);
				intSizeL = vecResL.size();

				if (intSizeL  > 0 )
				{
					booRetL = false;
                    // Refusal is signalled by exception, with the AcuAlreadyUsed message from the
                    // locale bundle and code -100.
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) bundleL).
                            getString("AcuAlreadyUsed"), -100L);
				}
			}
		}

        return booRetL;
    }
    /**
     * Inserta o modifica un  registro en la tabla Comun_Parametros
     *
     * @param headerA CenOpeRqHeaderData
     * @return boolean
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     *
    */
    public static boolean modifyComunParametros(CenOpeRqHeaderData headerA, String sParamNameA, long lIdComunModuloA, String sDesParametro1A, String sDesParametro2A)
			throws SQLException, GcgcCorruptedRegisterException,
			GcqsQuerySystemException, BusinessRuleException {
        boolean booRetL = false;
		int intCountL = 0;
		int intSizeL = 0;

		String sWhereL = null, sSortL = null;

		Vector vecResL = new Vector();

		CenopeComunParametros comunParametrosDBL = new CenopeComunParametros();
		// Rows match on parameter code, module id and first description; quotes inside the two
		// string values are doubled before being embedded.
		sWhereL = 	"COD_PARAMETRO = '"+ escapeSqlLiteral(sParamNameA) +"'"
                    + " AND ID_COMUN_MODULOS = "+ String.valueOf(lIdComunModuloA)
                    + " AND DES_PARAMETRO1 = '"+ escapeSqlLiteral(sDesParametro1A) + "'";
		// Sorting by FEC_HOR_ACT decides which row ends up last in the vector, and that last row
		// is the one kept.
		sSortL =  "FEC_HOR_ACT";

		vecResL =  comunParametrosDBL.search(headerA.getConn(), sWhereL, sSortL);
    	intSizeL = vecResL.size();

    	// With no match, a new row gets a fresh id, the audit fields and all four key and value
    	// fields, and the insert result is returned as the boolean.
    	if(intSizeL == 0)
    	{
			comunParametrosDBL.newId(headerA.getConn());
	    	comunParametrosDBL.setCodUsuarioAct(new String("") + headerA.getUser().getId());
	    	comunParametrosDBL.setFecHorAct(CenOpeComunHelper.getSystemDate(headerA));
			comunParametrosDBL.setOptimistLock(comunParametrosDBL.getOptimistLock() );
			comunParametrosDBL.setCodParametro(sParamNameA);
			comunParametrosDBL.setIdComunModulos(lIdComunModuloA);
			comunParametrosDBL.setDesParametro1(sDesParametro1A);
			comunParametrosDBL.setDesParametro2(sDesParametro2A);
			booRetL	= comunParametrosDBL.insert(headerA.getConn());
    	}
    	else{
    		// All rows but the last are deleted; when the loop ends intCountL equals intSizeL - 1,
    		// so the next elementAt gets the last row. Example: three matches delete rows 0 and 1
    		// and update row 2; one match skips the loop and updates row 0.
    		for(  intCountL =0 ;  intCountL < intSizeL -1 ;  intCountL++)
    		{
    			comunParametrosDBL = new CenopeComunParametros();
    			comunParametrosDBL = (CenopeComunParametros)vecResL.elementAt(intCountL);
    			comunParametrosDBL.setOptimistLock( comunParametrosDBL.getOptimistLock() );
    	       	comunParametrosDBL.setIdComunParametros(comunParametrosDBL.getIdComunParametros());
    	       	comunParametrosDBL.delete(headerA.getConn());
    		}

			comunParametrosDBL = new CenopeComunParametros();
			comunParametrosDBL =  (CenopeComunParametros)vecResL.elementAt(intCountL);

	    	//actualiza el registro mas reciente que queda
	    	comunParametrosDBL.setCodUsuarioAct(new String("") + headerA.getUser().getId());
	    	comunParametrosDBL.setFecHorAct(CenOpeComunHelper.getSystemDate(headerA));
	    	comunParametrosDBL.setOptimistLock(	comunParametrosDBL.getOptimistLock() );
	       	comunParametrosDBL.setIdComunParametros(comunParametrosDBL.getIdComunParametros());
	       	// Only the second description and the audit fields change; code, module and first
	       	// description already equal the filter values.
	       	comunParametrosDBL.setDesParametro2(sDesParametro2A);

			// The update result is returned as the boolean instead of being raised as an
			// exception, unlike the modify methods that return ids.
			booRetL  = comunParametrosDBL.update(headerA.getConn());
    	}

       	return booRetL;
    }
    /**
     * busca un  registro en la tabla Comun_Parametros
     *
     * @param headerA CenOpeRqHeaderData
     * @return String
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     *
    */
    public static String findComunParametros(CenOpeRqHeaderData headerA, String sParamNameA, long lIdComunModuloA, String sDesParametro1A)
			throws SQLException, GcgcCorruptedRegisterException,
			GcqsQuerySystemException, BusinessRuleException {
        boolean booRetL = false;
		int intCountL = 0;
		int intSizeL = 0;
		String sWhereL = null, sSortL = null;

		String sDesParametro2L =null;

		Vector vecResL = new Vector();

		CenopeComunParametros comunParametrosDBL = new CenopeComunParametros();
		// Same filter as modifyComunParametros, with quotes in both string values doubled.
		sWhereL = 	"COD_PARAMETRO = '"+ escapeSqlLiteral(sParamNameA) +"'"
                    + " AND ID_COMUN_MODULOS = "+ String.valueOf(lIdComunModuloA)
                    + " AND DES_PARAMETRO1 = '"+ escapeSqlLiteral(sDesParametro1A) + "'";
		sSortL =  "FEC_HOR_ACT";

		vecResL =  comunParametrosDBL.search(headerA.getConn(), sWhereL, sSortL);
    	intSizeL = vecResL.size();

    	// Although it looks up a value, this deletes every matching row except the last, the same
    	// pruning as modifyComunParametros, so it writes through the header's connection.
    	if(intSizeL >= 1)
    	{
    		for(  intCountL =0 ;  intCountL < intSizeL -1;  intCountL++)
    		{
    			comunParametrosDBL = new CenopeComunParametros();
				comunParametrosDBL = (CenopeComunParametros)vecResL.elementAt(intCountL);
    			comunParametrosDBL.setOptimistLock( comunParametrosDBL.getOptimistLock() );
    	       	comunParametrosDBL.setIdComunParametros(comunParametrosDBL.getIdComunParametros());
    	       	comunParametrosDBL.delete(headerA.getConn());
    		}

			comunParametrosDBL = new CenopeComunParametros();

			// The last element of the sorted result supplies the returned second description; with
			// no match, the method returns null.
			comunParametrosDBL =  (CenopeComunParametros)vecResL.elementAt(intSizeL-1);

			sDesParametro2L = comunParametrosDBL.getDesParametro2();
    	}
       	return sDesParametro2L;
    }


    /**
     * modifyConfigCmb
     *
     * @param headerA CenOpeRqHeaderData
     * @param sCodGrupoA String
     * @param configCmbA CenOpePaDiConfigCmbData
     * @return long
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public static long modifyConfigCmb(CenOpeRqHeaderData headerA, String sCodGrupoA,
                                       CenOpePaDiConfigCmbData configCmbA) throws SQLException,
        BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenopePadiConfigCmb paDiConfigCmbDb = null;

        long lIdPadiConfigCmb = 0;
        CenopePadiConfigCmb paDiConfigCmbDbLocal = new CenopePadiConfigCmb();
        paDiConfigCmbDb = paDiConfigCmbDbLocal;

        //carga los datos de config combustible comunes: precaruga el objeto
        paDiConfigCmbDb.setCodUsuarioAct(new String("") + headerA.getUser().getId());
        paDiConfigCmbDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(headerA));
        // User, date and node are set before the branch so insert and update write them alike.
        paDiConfigCmbDb.setCodNodoAsociado(sCodGrupoA);

        //carga la config de combustible del nodo actual
        paDiConfigCmbDb.setCodCombustible(configCmbA.getCodCombustible());
        paDiConfigCmbDb.setCodUnidad(configCmbA.getCodUnidad());
        paDiConfigCmbDb.setIndHabilitado(configCmbA.getIndHabilitado());

        // Same insert/update split as modifyAcuCpto, but the fuel magnitude is set only on the
        // insert path, and the update path runs no in-use check before writing.
        if (configCmbA.getBooInsert()) {
            paDiConfigCmbDb.newId(headerA.getConn());
            paDiConfigCmbDb.setCodMagnitudCmb(configCmbA.getCodMagnitudCmb());
			// A false insert result becomes a BusinessRuleException with code -100 naming INSERT
			// and the fuel configuration table.
			if (!paDiConfigCmbDb.insert(headerA.getConn())) {
				Object[] objError = new Object[] { "INSERT",
						"CENOPE_PADI_CONFIG_CMB" };
				throw new BusinessRuleException(((CenOpeResourceBundle) headerA
						.getErrBundle()).getString("CantMakeTheActionInTable",
						objError), -100L);
			}

            //almacena el id de la config de combustible insertada
            lIdPadiConfigCmb = paDiConfigCmbDb.getIdPadiConfigCmb();
        } else {
            /**
             * Asigna optimistlock y actualiza
             */
            paDiConfigCmbDb.setIdPadiConfigCmb(configCmbA.getIdPadiConfigCmb());
            paDiConfigCmbDb.setOptimistLock(configCmbA.getOptimistLock());

			// A false update result becomes the same exception naming UPDATE.
			if (!paDiConfigCmbDb.update(headerA.getConn())) {
				Object[] objError = new Object[] { "UPDATE",
						"CENOPE_PADI_CONFIG_CMB" };
				throw new BusinessRuleException(((CenOpeResourceBundle) headerA
						.getErrBundle()).getString("CantMakeTheActionInTable",
						objError), -100L);
			}

            //almacena el id de la config de combustible modificada
            lIdPadiConfigCmb = paDiConfigCmbDb.getIdPadiConfigCmb();
        }

        // Returns the new id after an insert, or the id set from the request after an update.
        return lIdPadiConfigCmb;
    }

    /**
     * getConfigCmb
     *
     * @param headerA CenOpeRqHeaderData
     * @param sCodGrupoA String
     * @param booEnabledOnly boolean
     * @return Hashtable
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public static Hashtable getConfigCmb(CenOpeRqHeaderData headerA, String sCodGrupoA,
                                         boolean booEnabledOnly) throws SQLException,
        BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        int intSize = 0;
        int intCount = 0;
        long lIdPadiConfigCmb = 0;

        String sWhere = "";
        String sSort = "";

        Vector vecRes = new Vector();

        // Keyed by fuel code; each value is a CenOpePaDiConfigCmbData holding unit, magnitude,
        // enabled flag, optimistic lock and id of the newest row for that fuel.
        Hashtable htConfigCmb = new Hashtable(20);
        CenopePadiConfigCmb paDiConfigCmbDb = new CenopePadiConfigCmb();
        CenopePadiConfigCmb paDiConfigCmbDelDb = null;
        CenOpePaDiConfigCmbData paDiConfigCmb = null;
        CenOpePaDiConfigCmbData paDiConfigCmbDel = null;

        // With booEnabledOnly, only rows flagged IND_HABILITADO = 1 are read, so duplicate pruning
        // then touches only enabled rows.
        if (booEnabledOnly) {
            sWhere = "COD_NODO_ASOCIADO = '" + escapeSqlLiteral(sCodGrupoA) + "' AND IND_HABILITADO = 1";
        } else {
            sWhere = "COD_NODO_ASOCIADO = '" + escapeSqlLiteral(sCodGrupoA) + "'";
        }

        // Rows come ordered by FEC_HOR_ACT, so for each fuel the row read last replaces the
        // earlier ones.
        sSort = "FEC_HOR_ACT";

        vecRes = CenopePadiConfigCmb.search(headerA.getConn(), sWhere, sSort);
        intSize = vecRes.size();

        if (intSize > 0) {
            for (intCount = 0; intCount < intSize; intCount++) {
                paDiConfigCmbDb = new CenopePadiConfigCmb();

                paDiConfigCmbDb = (CenopePadiConfigCmb) vecRes.elementAt(intCount);
                // Rows without a fuel code are neither put in the map nor deleted.
                if (paDiConfigCmbDb.getCodCombustible() != null) {

                    // Si ya existe el combustible, se borra el registro anterior
                    // y queda solamente el mas reciente por combustible
                    if (htConfigCmb.containsKey(paDiConfigCmbDb.getCodCombustible())) {
                        paDiConfigCmbDelDb = new CenopePadiConfigCmb();
                        paDiConfigCmb = (CenOpePaDiConfigCmbData) htConfigCmb.get(paDiConfigCmbDb.
                            getCodCombustible());
                        // The deleted row is the one already in the map, identified by its stored
                        // id and optimistic lock. Example: fuel F read as row A, then row B; A
                        // goes into the map, then on B it is deleted and B takes its place.
                        paDiConfigCmbDelDb.setOptimistLock(paDiConfigCmb.getOptimistLock());
                        paDiConfigCmbDelDb.setIdPadiConfigCmb(paDiConfigCmb.getIdPadiConfigCmb());
                        paDiConfigCmbDelDb.delete(headerA.getConn());
                    }

                    // The fuel code is the map key and is not copied into the value object.
                    paDiConfigCmb = new CenOpePaDiConfigCmbData();

                    paDiConfigCmb.setCodUnidad(paDiConfigCmbDb.getCodUnidad());
                    paDiConfigCmb.setCodMagnitudCmb(paDiConfigCmbDb.getCodMagnitudCmb());
                    paDiConfigCmb.setIndHabilitado(paDiConfigCmbDb.getIndHabilitado());
                    paDiConfigCmb.setOptimistLock(paDiConfigCmbDb.getOptimistLock());
                    paDiConfigCmb.setIdPadiConfigCmb(paDiConfigCmbDb.getIdPadiConfigCmb());

                    htConfigCmb.put(paDiConfigCmbDb.getCodCombustible(), paDiConfigCmb);
                }
            }
        }

        // An empty map is returned when the node has no matching rows.
        return htConfigCmb;
    }

    /**
     * getEnabledCmb
     *
     * @param headerA CenOpeRqHeaderData
     * @param sCodGrupoA String
     * @return ArrayList
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public static ArrayList getEnabledCmb(CenOpeRqHeaderData headerA, String sCodGrupoA) throws
        SQLException, BusinessRuleException,
        GcqsQuerySystemException, GcgcCorruptedRegisterException {
        int intSize = 0;
        int intCount = 0;
        long lIdPadiConfigCmb = 0;

        String sWhere = "";
        String sSort = "";

        Vector vecRes = new Vector();

        ArrayList alEnabledCmb = new ArrayList();
        CenopePadiConfigCmb paDiConfigCmbDb = new CenopePadiConfigCmb();
        CenopePadiConfigCmb paDiConfigCmbDelDb = null;
        CenOpePaDiConfigCmbData paDiConfigCmb = null;
        CenOpePaDiConfigCmbData paDiConfigCmbDel = null;

        // Only enabled rows of the node are read, with no sort and no pruning, so a fuel with
        // several enabled rows appears once per row.
        sWhere = "COD_NODO_ASOCIADO = '" + escapeSqlLiteral(sCodGrupoA) + "' AND IND_HABILITADO = 1";
        sSort = "";

        vecRes = CenopePadiConfigCmb.search(headerA.getConn(), sWhere, sSort);
        intSize = vecRes.size();

        if (intSize > 0) {
            for (intCount = 0; intCount < intSize; intCount++) {
                paDiConfigCmbDb = new CenopePadiConfigCmb();

                paDiConfigCmbDb = (CenopePadiConfigCmb) vecRes.elementAt(intCount);
                // Rows with a null fuel code are left out of the returned list.
                if (paDiConfigCmbDb.getCodCombustible() != null) {
                    alEnabledCmb.add(paDiConfigCmbDb.getCodCombustible());
                }
            }
        }

        return alEnabledCmb;
    }

    /**
     * createConfigCmbRetXML
     *
     * @param alFuelListA ArrayList
     * @param htConfigCmbA Hashtable hash con información vieja
     * @return CmbList
     * @throws InvalidResult
     */
    public static ICenOpePaDiConfigCmbListResult.CmbList createConfigCmbRetXML(ArrayList alFuelListA,
        Hashtable htConfigCmbA) throws InvalidResult {
        int intSize = 0;
        int intCount = 0;
        long lIdPadiConfigCmb = 0;
        long lCodMagnitudCmb = 0;
        String sCodCombustible = null;

        ICenOpePaDiConfigCmbListResult.CmbList cmbList =
            new ICenOpePaDiConfigCmbListResult.CmbList();
        ICenOpePaDiConfigCmbListResult.CmbList.CmbReg cmbReg = null;

        CenOpePaDiConfigCmbData paDiConfigCmb = null;
        CenBdiInterfazCmbOpeCEPCData interfazRes = null;

        // Se recorre la lista de combustibles recibida
        intSize = alFuelListA.size();
        // One CmbReg is built per entry of alFuelListA, in its order; each entry must be a
        // CenBdiInterfazCmbOpeCEPCData or the cast throws ClassCastException, and fuels found only
        // in the map produce no entry.
        for (intCount = 0; intCount < intSize; intCount++) {
            cmbReg = new ICenOpePaDiConfigCmbListResult.CmbList.CmbReg();
            interfazRes = (CenBdiInterfazCmbOpeCEPCData) alFuelListA.get(intCount);

            // The interface's complex code is the key matched against the map from getConfigCmb;
            // its magnitude is used only when the fuel has no stored configuration.
            sCodCombustible = interfazRes.getComplexCodes();
            lCodMagnitudCmb = interfazRes.getMagnitude();

            // A configured fuel takes its stored unit and magnitude, its boolean enabled flag as 1
            // or 0, and its lock and id boxed as Long.
            if (htConfigCmbA.containsKey(sCodCombustible)) {
                paDiConfigCmb = new CenOpePaDiConfigCmbData();
                paDiConfigCmb = (CenOpePaDiConfigCmbData) htConfigCmbA.get(sCodCombustible);

                cmbReg.setCodCombustible(sCodCombustible);
                cmbReg.setCodUnidad(paDiConfigCmb.getCodUnidad());
                cmbReg.setCodMagnitudCmb(paDiConfigCmb.getCodMagnitudCmb());
                cmbReg.setIndHabilitado((paDiConfigCmb.getIndHabilitado())?1L:0L);
                cmbReg.setOptimistLock(new Long(paDiConfigCmb.getOptimistLock()));
                cmbReg.setIdPadiConfigCmb(new Long(paDiConfigCmb.getIdPadiConfigCmb()));

            } else {
                // An unconfigured fuel gets unit 0, the interface magnitude, disabled and null
                // lock and id. Example: list F1, F2 with only F1 in the map gives F1 its stored
                // values and F2 these defaults.
                cmbReg.setCodCombustible(sCodCombustible);
                cmbReg.setCodUnidad(0L);
                cmbReg.setCodMagnitudCmb(lCodMagnitudCmb);
                cmbReg.setIndHabilitado(0L);
                cmbReg.setOptimistLock(null);
                cmbReg.setIdPadiConfigCmb(null);
            }
            cmbList.addCmbReg(cmbReg);
        }

        return cmbList;
    }

    /** Duplica las comillas simples para usar el valor dentro de un literal SQL */
    private static String escapeSqlLiteral(String sValueA) {
        // Doubles each single quote so the value fits inside a quoted SQL literal, for example a'b
        // becomes a''b; null returns null, which string concatenation then renders as the text
        // null.
        return (sValueA == null) ? null : sValueA.replace("'", "''");
    }

}
