package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruEvaluateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruEvaluateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Static helpers for the segments of a graph curve: delete, insert or update, load through the
 * query system, and evaluate each segment's quadratic over a shared, sorted set of x points.
 */
public class CenOpeCeiGraCurTraHelper {

	//Datos relativos a la clase
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper";
	/**
	 * deleteGraCurTra and insertUpdateGraCurTra repeat these key texts as literals, so a renamed
	 * key has to be changed there too.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	/**
	 * Every failure mapped by this class uses this same code; only the message key tells them
	 * apart.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	
	//datos para operar la query de tramos de curvas para evaluar
	private static final String _STR_METHOD_GRA_CUR_TRA_EVAL = "CENOPE_MET_CEI_GRA_CUR_TRA_EVAL";
	private static final String _STR_QRY_GRA_CUR_TRA_EVAL = "CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL";
	private static final String _STR_METHOD_GRA_CUR_TRA_EVAL_2 = "CENOPE_MET_CEI_GRA_CUR_TRA_EVAL_2";
	private static final String _STR_QRY_GRA_CUR_TRA_EVAL_2 = "CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL_2";
	private static final String _KEY_QS_ERROR = "ErrorWhileOperatingQuerySystem";
	/**
	 * These are positions inside each row list built by getDatosQueryEval. _POS_ID_GRA is public
	 * so that callers can read that field.
	 */
	private static final int _POS_ID_GRA_CUR = 0;
	private static final int _POS_FLG_GRA_CUR_ON = 1;
	private static final int _POS_VAL_PAR_GRA_CUR = 2;
	private static final int _POS_FEC_INI_VAL_TS = 3;
	private static final int _POS_LIM_INF_PAR_X = 4;
	private static final int _POS_LIM_SUP_PAR_X = 5;
	private static final int _POS_ORD_CUR_TRA = 6;
	private static final int _POS_COE_GRA_CUR_TRA_A = 7;
	private static final int _POS_COE_GRA_CUR_TRA_B = 8;
	private static final int _POS_COE_GRA_CUR_TRA_C = 9;
	public static final int _POS_ID_GRA = 10;
	
	
	/**
	 * Borrar CenopeCeiGraCurTra
	 * @param header
	 */
	public static List deleteGraCurTra(CenOpeRqHeaderData header, long idGraCur) throws CenBusinessRuleException{
		String strWhere = null;
		List vResult= new Vector();
		try{
			
			// idGraCur is a long, so the filter text can only hold a number.
			strWhere = "ID_GRA_CUR="+idGraCur;
			List vGraCurTra = CenopeCeiGraCurTra.search(header.getConn(), strWhere, null);
			for(int iGraCurTra=0;iGraCurTra<vGraCurTra.size();iGraCurTra++)
			{
				CenopeCeiGraCurTra pCcgct = (CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra);
				pCcgct.delete(header.getConn());
				// Returns the ids of the deleted segments in search order, or an empty list when
				// the curve has none.
				vResult.add(new Long(pCcgct.getIdGraCurTra()));
			}
			return vResult;
		}
		catch(java.sql.SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
		}	
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString("CorruptedRegister"), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, "CorruptedRegister", MESSAGE );
		}
	}

	/**
	 * Insertar / Modificar CenopeCeiGraCurTra
	 * @param header
	 * 
	 */
	public static long[] insertUpdateGraCurTra(
			CenOpeRqHeaderData header, 
			Long idGraCurTra, 
			Long optLock,
			long idGraCur, 
			long ordCurTra, 
			Double limInfParX,
			Double limSupParX,
			Double coeGraCurTraA,
			Double coeGraCurTraB,
			Double coeGraCurTraC)
			throws com.cydenex.ocen.util.CenBusinessRuleException
	{
		long[] result= new long[2];
		try{				
			CenopeCeiGraCurTra pCenopeCeiGraCurTra = null;				
			boolean  bNew;
			// A null id creates a new row with a fresh id; otherwise the stored row is read and
			// then updated.
			if (idGraCurTra != null) {
				pCenopeCeiGraCurTra = CenopeCeiGraCurTra.read(header.getConn(), idGraCurTra);
				bNew = false;  
			} else {
				pCenopeCeiGraCurTra = new CenopeCeiGraCurTra();
				pCenopeCeiGraCurTra.newId(header.getConn());
				bNew = true;
			}
			// One timestamp serves as the update time and, for new rows, as the creation time, so
			// a new row gets equal values in both.
			java.sql.Date datActual = new java.sql.Date ( new java.util.Date().getTime() );
			pCenopeCeiGraCurTra.setIdGraCur(idGraCur);
			pCenopeCeiGraCurTra.setOrdCurTra(ordCurTra);
			// On update, a null argument clears the column instead of keeping the stored value.
			if (limInfParX != null) {
				pCenopeCeiGraCurTra.setLimInfParX(limInfParX);
			} else {
				pCenopeCeiGraCurTra.setNullLimInfParX();
			}
			if (limSupParX != null) {
				pCenopeCeiGraCurTra.setLimSupParX(limSupParX);
			} else {
				pCenopeCeiGraCurTra.setNullLimSupParX();
			}
			if (coeGraCurTraA != null) {
				pCenopeCeiGraCurTra.setCoeGraCurTraA(coeGraCurTraA);
			} else {
				pCenopeCeiGraCurTra.setNullCoeGraCurTraA();
			}
			if (coeGraCurTraB != null) {
				pCenopeCeiGraCurTra.setCoeGraCurTraB(coeGraCurTraB);
			} else {
				pCenopeCeiGraCurTra.setNullCoeGraCurTraB();
			}
			if (coeGraCurTraC != null) {
				pCenopeCeiGraCurTra.setCoeGraCurTraC(coeGraCurTraC);
			} else {
				pCenopeCeiGraCurTra.setNullCoeGraCurTraC();
			}
			pCenopeCeiGraCurTra.setFecHorActExtended(datActual);
			pCenopeCeiGraCurTra.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraCurTra.setProgramaAct(_CLASS_NAME);
			if (bNew) {   
				pCenopeCeiGraCurTra.setFecHorCreacionExtended(datActual);
				pCenopeCeiGraCurTra.insert(header.getConn());
			} else {
				// optLock is applied only on update and is ignored on insert.
				pCenopeCeiGraCurTra.setOptimistLock(optLock);
				pCenopeCeiGraCurTra.update(header.getConn());
			}			

			// result[0] is the segment id, new or existing. result[1] is the optimistic lock read
			// back after the write, for the caller's next update.
			result[0] = pCenopeCeiGraCurTra.getIdGraCurTra();
			result[1] = pCenopeCeiGraCurTra.getOptimistLock();
			return result;		
		}
		catch(java.sql.SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
		}	
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString("CorruptedRegister"), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, "CorruptedRegister", MESSAGE );
		}
	}
	
	/**
	 * Recuperar los datos de los tramos de una curva dada
	 * @param header
	 * @return ArrayList
	 * 
	 */
	public static ArrayList getDatosTramos(CenOpeRqHeaderData header, long lon_idGraFamCon, java.util.Date dtFecIni)
	throws com.cydenex.ocen.util.CenBusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		try {
			// datos que recibira el stored procedure: el id y la fecha de inicio
			Vector vElemQuery1 = new Vector(2);
			vElemQuery1.addElement(String.valueOf(new Long(lon_idGraFamCon).toString()));
			// String.valueOf sends a null date as the text "null"; otherwise it sends
			// java.util.Date's toString form.
			vElemQuery1.addElement(String.valueOf(dtFecIni));
			Vector vElemMethod = new Vector(1);
			vElemMethod.addElement(vElemQuery1);
			
			querySystem = new GcqsQuerySystem(_STR_METHOD_GRA_CUR_TRA_EVAL, vElemMethod, 0, "", 0,
					header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			rs = querySystem.getResultSet(_STR_QRY_GRA_CUR_TRA_EVAL);
			
			// The result set is read fully into lists before it is closed, so callers never handle
			// the open cursor.
			ArrayList alist_result = getDatosQueryEval(rs);
		
			if (rs != null) {
				rs.close();
			}
			if (querySystem != null) {
				querySystem.closeStatements();
			}
			
			return alist_result;

		} catch(java.sql.SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
		}	
		catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_QS_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, _KEY_QS_ERROR, MESSAGE );
		}
	}

	/**
	 * Recuperar los datos de los tramos de las curvas dadas
	 * @param header
	 * @param vIdGraCur lista con los ids de las curvas (como String)
	 * @return ArrayList
	 * 
	 */
	public static ArrayList getDatosTramos(CenOpeRqHeaderData header, Vector vIdGraCur)
	throws com.cydenex.ocen.util.CenBusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		try {
			// datos que recibira el stored procedure, en este caso el array de ids de curvas
			Vector vElemQuery1 = new Vector(1);
			String[] arr_ids = new String[vIdGraCur.size()];
			for (int i=0;i<vIdGraCur.size();i++) {
				// Every element of vIdGraCur must be a String or the cast throws
				// ClassCastException. An empty vector sends an empty array.
				arr_ids[i] = (String) vIdGraCur.get(i);
			}
			vElemQuery1.addElement(arr_ids);
			Vector vElemMethod = new Vector(1);
			vElemMethod.addElement(vElemQuery1);
			
			querySystem = new GcqsQuerySystem(_STR_METHOD_GRA_CUR_TRA_EVAL_2, vElemMethod, 0, "", 0,
					header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			rs = querySystem.getResultSet(_STR_QRY_GRA_CUR_TRA_EVAL_2);
			
			ArrayList alist_result = getDatosQueryEval(rs);
		
			if (rs != null) {
				rs.close();
			}
			if (querySystem != null) {
				querySystem.closeStatements();
			}
			
			return alist_result;

		} catch(java.sql.SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
		}	
		catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_QS_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSINESS_CODE, _KEY_QS_ERROR, MESSAGE );
		}
	}

	
	/**
	 * Recuperar los datos de los tramos de la query
	 * @param rs
	 * @return ArrayList
	 * 
	 */
	private static ArrayList getDatosQueryEval(ResultSet rs) throws NumberFormatException, SQLException {
		// Each row becomes an 11-element list addressed by the _POS_ constants.
		// ArrayList.add(index, value) only works when index equals the current size, so these
		// calls must stay in ascending position order or they throw IndexOutOfBoundsException.
		ArrayList alist_registro = null;
		ArrayList alist_result = new ArrayList();
		while (rs.next()) {
			alist_registro = new ArrayList();
			alist_registro.add(_POS_ID_GRA_CUR,new Long(rs.getString("ID_GRA_CUR")));
			alist_registro.add(_POS_FLG_GRA_CUR_ON,rs.getString("FLG_GRA_CUR_ON"));
			alist_registro.add(_POS_VAL_PAR_GRA_CUR,rs.getString("VAL_PAR_GRA_CUR"));
			alist_registro.add(_POS_FEC_INI_VAL_TS,rs.getDate("FEC_INI_VAL_TS"));
			// Numeric columns are read as text and parsed, so a NULL in any of them makes the
			// Double, Integer or Long constructor throw; only FEC_INI_VAL_TS can come through as
			// null.
			alist_registro.add(_POS_LIM_INF_PAR_X,new Double(rs.getString("LIM_INF_PAR_X")));
			alist_registro.add(_POS_LIM_SUP_PAR_X,new Double(rs.getString("LIM_SUP_PAR_X")));
			alist_registro.add(_POS_ORD_CUR_TRA,new Integer(rs.getString("ORD_CUR_TRA")));
			alist_registro.add(_POS_COE_GRA_CUR_TRA_A,new Double(rs.getString("COE_GRA_CUR_TRA_A")));
			alist_registro.add(_POS_COE_GRA_CUR_TRA_B,new Double(rs.getString("COE_GRA_CUR_TRA_B")));
			alist_registro.add(_POS_COE_GRA_CUR_TRA_C,new Double(rs.getString("COE_GRA_CUR_TRA_C")));
			alist_registro.add(_POS_ID_GRA,new Long(rs.getString("ID_GRA")));
			alist_result.add(alist_registro);
		}
		return alist_result;
	}

	/**
	 * Calcular los puntos de una grafica, dado un numero de puntos variables.
	 * A estos puntos se le suman los puntos fijos dados por la grafica (x = NN´s)
	 * 
	 * @param int_numPtos_var 					num. de puntos variables en los que hay que evaluar la grafica.
	 * @param dou_limInfGra 					limite inferior de la relacion parametro-horas
	 * @param dou_limSupGra 					limite superior de la relacion parametro-horas
	 * @param str_codMasX 						codigo de la magnitud del parametro
	 * @param str_codMasY 						codigo de la magnitud de las horas
	 * @param alTramos 							lista con los diferentes tramos de las curvas (id curva, flag activo, valor parametro, ...)
	 * @return ICenOpeCeiGraCurGruEvaluateResult		Clase DOM que representa el resultado de la evaluacion
	 * 							
	 * @throws CenBusinessRuleException
	 */
	public static ICenOpeCeiGraCurGruEvaluateResult calcularPuntos(int int_numPtos_var,
			double dou_limInfGra,
			double dou_limSupGra,
			String str_codMasX,
			String str_codMasY,
			List alTramos) 
		throws InvalidResult, CenBusinessRuleException {
		
		ICenOpeCeiGraCurGruEvaluateResult rs = null;
		int int_numPtos_tot;
		double dou_intervalo;
		double dou_valorX = 0;
		List alPuntosX = new ArrayList(); //contendra los puntos x del parametro

		//--Rellena un array de puntos fijos en el eje (x)
		//NOTA: Los puntos se ordenan de menor a mayor para poder clacular los valores
		//y'. 
		if (alTramos!=null) {
			for (int i=0;i<alTramos.size();i++) {
				List alDatos = (ArrayList)alTramos.get(i);
				dou_valorX= ((Double)alDatos.get(_POS_LIM_INF_PAR_X)).doubleValue();
				// Fixed points are every segment's lower bound plus the upper bound of the final
				// row only. The rows may belong to several curves, so an earlier curve's upper
				// bound is added only if it equals some lower bound.
				addPunto(alPuntosX, dou_valorX,str_codMasX);
				
				//si se trata del ultimo tramo, añadir el valor superior
				//tambien como punto fijo
				if (i==alTramos.size()-1) {
					
					dou_valorX = ((Double)alDatos.get(_POS_LIM_SUP_PAR_X)).doubleValue();
					addPunto(alPuntosX, dou_valorX, str_codMasX);
				}
				
			}
		}
		int_numPtos_tot = int_numPtos_var + alPuntosX.size();
		// The fixed points share the divisor with the variable ones. Example: limits 0 and 100
		// with 3 fixed and 2 variable points give 5 points in total, an interval of 100/4 = 25,
		// and variable points at 25 and 50. With no segments and one variable point the divisor is
		// zero.
		dou_intervalo = (dou_limSupGra - dou_limInfGra) / (double)(int_numPtos_tot -1);  
		
		//--Completar array de puntos (x, y) con los puntos calculados,
		//tambien se ordenan de menor a mayor
		for (int i=1; i<=int_numPtos_var;i++) {
			// Variable points start one interval above dou_limInfGra because i starts at 1.
			// addPunto drops any that coincide with a fixed point, so the final list can hold
			// fewer than int_numPtos_tot points.
			dou_valorX = dou_limInfGra + i * dou_intervalo;
			addPunto(alPuntosX,dou_valorX,str_codMasX);							
		}

		rs = evaluarCurvas(alPuntosX,alTramos, str_codMasX, str_codMasY);
		
		return rs;
	}

	/**
	 * Meter un punto en sitio adecuado (ordenado de menor a mayor) y que no este repetido
	 * dentro de una lista de puntos 
	 * @param alPuntos
	 * @param dou_valor
	 * @param str_codMas
	 * @throws CenBusinessRuleException
	 */
	private static void addPunto(List alPuntos, double dou_valor, String str_codMas) 
		throws CenBusinessRuleException {
	
		Double objDouDec = null;
		Long objLonEnt = null;
		boolean boo_esEntero = true;
		boolean boo_existe = false;
		int int_indice = -1;
		
		//ver si se trata de un valor entero o no
		if (str_codMas.equals(CenCeiShared.getCodMasInteger())) {
			boo_esEntero = true;
		} else { //si no es entero se le trata como decimal
			boo_esEntero = false;
		}
		
		//objetos con el mismo valor pero distinto tipo para poder compararlos
		objLonEnt = new Long(new Double(dou_valor).longValue());
		objDouDec = new Double(dou_valor);
		
		//recorrer la lista para donde se habia que meter
		for (int i=0;i<alPuntos.size();i++) {
			//si el valor es entero se comparan enteros
			if (boo_esEntero) {
				if (((Long)alPuntos.get(i)).equals(objLonEnt)) {
					boo_existe = true;
					break;
				} else if ((Long)alPuntos.get(i) > objLonEnt) {
					// This is the index of the first larger element, and inserting there keeps the
					// list ascending. A value of -1 means nothing larger was found, so the point
					// is appended.
					int_indice = i;
					break;
				}
			} else {//si no se comparan con valor decimal
				// Double.equals compares bit patterns, so 0.0 and -0.0 are kept as two points,
				// while two NaN values count as one.
				if (((Double)alPuntos.get(i)).equals(objDouDec)) {
					boo_existe = true;
					break;
				} else if ((Double)alPuntos.get(i) > objDouDec) {
					int_indice = i;
					break;
				}
			}
		}
		//cuando se ha encontrado la posicion o no la hay se añade el dato
		if (!boo_existe) {
			if (boo_esEntero) {
				if (int_indice != -1) {
					alPuntos.add(int_indice,objLonEnt);	
				} else {
					alPuntos.add(objLonEnt);	
				}
			} else {
				if (int_indice != -1) {
					alPuntos.add(int_indice,objDouDec);
				} else {
					alPuntos.add(objDouDec);
				}
			}
		}
	}
	
	/**
	 * Evaluar las curvas de todos los tramos para el eje x dado
	 * 
	 * @param alPtos 				lista ordenada de los puntos x
	 * @param alTramos 				ArrayList contiene los datos de los tramos de todas las curvas
	 * @param str_codMasX 			codigo de la magnitud del eje x (entero o decimal)
	 * @param str_codMasY 			codigo de la magnitud del eje y (entero o decimal)
	 * @return ICenOpeCeiGraCurGruEvaluateResult 	Clase DOM que guarda el resultado de la evaluacion
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 */
	private static ICenOpeCeiGraCurGruEvaluateResult evaluarCurvas(
			List alPtos, List alTramos, 
			String str_codMasX, 
			String str_codMasY) 
		throws InvalidResult, CenBusinessRuleException {

		ICenOpeCeiGraCurGruEvaluateResult rs = new CenOpeCeiGraCurGruEvaluateResultDOMImpl();
		ICenOpeCeiGraCurGruEvaluateResult.LisCur rs_lisCur = new ICenOpeCeiGraCurGruEvaluateResult.LisCur();
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur rs_cur = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur();
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra rs_lisTra=null;
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra rs_tra=null;
		long lon_idGraCur = -1; 					//id de la curva del tramo que se procesa
		long lon_idGraCurUlt = -1;				//id de la curva del tramo anterior
		int li_numInt = 0;
		List alTramo = null;
		List alTramoUlt = null;					//datos del ultimo tramo procesado
		boolean lb_ultTramo = false;
		
		try{						

			//-- Recorrer todos los tramos de todas las curvas para hacer las evaluaciones
			for (int i=0; alTramos != null && i < alTramos.size();i++) {
				alTramo = (ArrayList)alTramos.get(i);
				lon_idGraCur = ((Long)alTramo.get(_POS_ID_GRA_CUR)).longValue();
				li_numInt++;
				//si es el primer tramo de una nueva curva
				if (lon_idGraCur != lon_idGraCurUlt) { 
					//se genera una nodo de curva para añadir el anterior
					if (i!=0) {
						// The increment runs before the reset, so here li_numInt equals the number
						// of segments of the curve being closed. Curve-level fields are taken from
						// that curve's last row.
						rs_cur = generarNodoCur(lon_idGraCurUlt, alTramoUlt,li_numInt);
						rs_cur.setLisTra(rs_lisTra);
						rs_lisCur.addCur(rs_cur);
					}

					rs_lisTra = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra();
					li_numInt = 0;
				}
				
				lb_ultTramo = false;
				// The last segment of a curve is found by looking ahead at the next row's id. The
				// short-circuit || keeps get(i+1) from running on the final row.
				if (i==alTramos.size()-1 || 
					lon_idGraCur != ((Long)((ArrayList)alTramos.get(i+1)).get(_POS_ID_GRA_CUR)).longValue()) {
					lb_ultTramo = true;
				}
				
				//--Evaluar tramo
				rs_tra = evaluarTramo(alPtos,alTramo, str_codMasX, str_codMasY, lb_ultTramo);
				rs_lisTra.addTra(rs_tra);				//a la lista de curvas se le añade un tramo
				lon_idGraCurUlt = lon_idGraCur;			//id de la curva anterior igual a la actual
				alTramoUlt = (ArrayList)alTramos.get(i);
			}
			
			//añadir la ultima curva a la clase de respuesta
			if (alTramo != null) {
				rs_cur=generarNodoCur(lon_idGraCurUlt, alTramo,li_numInt+1);
				rs_cur.setLisTra(rs_lisTra);
				rs_lisCur.addCur(rs_cur);
			}
			
			//--Numero de puntos
			rs_lisCur.setNumPuntosTotal(new Integer(alPtos.size()));
			
			rs.setLisCur(rs_lisCur);
			return rs;
		}
		catch (InvalidResult e) {
			e.printStackTrace();
			throw e;
		}
		catch (CenBusinessRuleException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Funcion que genera los nodos <cur></cur>
	 * @param idGraCur id de la curva
	 * @param alTramo datos de un tramo de la curva
	 * @param iNumInt numero de intervalos
	 * @return
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 */
	private static ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur 
		generarNodoCur(long idGraCur, List alTramo, int iNumInt) 
		throws InvalidResult, CenBusinessRuleException {
		
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur rs_cur = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur();
		
		try {			
			rs_cur = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur();
			rs_cur.setIdGraCur(new Long(idGraCur));
			// The flag is true only when the text equals the activated value; any other text gives
			// false.
			if (((String)alTramo.get(_POS_FLG_GRA_CUR_ON)).equals(CenCeiShared.getValorFlagActivado())) {
				rs_cur.setFlgGraCurOn(new Boolean(true));
			} else {
				rs_cur.setFlgGraCurOn(new Boolean(false));
			}
			// Both the value and the title come from VAL_PAR_GRA_CUR.
			rs_cur.setValParGraCur((alTramo.get(_POS_VAL_PAR_GRA_CUR)).toString());
			rs_cur.setTituloCur((alTramo.get(_POS_VAL_PAR_GRA_CUR)).toString());
			rs_cur.setFecIniValTs((java.util.Date)alTramo.get(_POS_FEC_INI_VAL_TS));
			// There is one more fixed point than intervals: n segments give n lower bounds plus a
			// final upper bound, so 3 segments give 4.
			rs_cur.setNumPuntosFijos(new Integer(iNumInt+1));
			return rs_cur;
		}
		catch (InvalidResult e) {
			e.printStackTrace();
			throw e;
		}
		
	}

	/**
	 * Evaluar los puntos (x,y) de un tramo dado (segun lista general de puntos dada).
	 * Los puntos deben estar ordenados de menor a mayor.
	 * 
     * @param alPuntos				Array de puntos x ordenados
	 * @param alTramo 				Datos de un tramo en concreto
	 * @param str_codMasX			codigo de la magnitud del eje x (entero o decimal)
	 * @param str_codMasY			codigo de la magnitud del eje y (entero o decimal)
	 * @param boo_ultTramo			si se trata del ultimo tramo de una curva añadir el punto
	 * 								final del intervalo
	 * @return tramo de una curva ordenada
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 */
	private static ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra
		evaluarTramo(List alPuntos, List alTramo, String str_codMasX,
				String str_codMasY, boolean boo_ultTramo) 
			throws InvalidResult, CenBusinessRuleException {
		
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra rs_tra = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra();
		ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra.Data rs_data = null;
		boolean boo_esEnteroX = true;
		boolean boo_esEnteroY = true;
		long lon_valorX = 0;				//valor x del punto de un tramo
		long lon_valorY = 0;				//valor y del punto de un tramo
		double dou_valorX = 0;				//valor x del punto de un tramo
		double dou_valorY = 0;				//valor y del punto de un tramo
		double dou_limInf = 0;
		double dou_limSup = 0;
		double dou_coeA = 0;
		double dou_coeB = 0;
		double dou_coeC = 0;
		
		try{
						
			//--Sacar los coeficientes, limite inferior y superior
			dou_limInf = ((Double)alTramo.get(_POS_LIM_INF_PAR_X)).doubleValue();
			dou_limSup = ((Double)alTramo.get(_POS_LIM_SUP_PAR_X)).doubleValue();
			dou_coeA = ((Double)alTramo.get(_POS_COE_GRA_CUR_TRA_A)).doubleValue();
			dou_coeB = ((Double)alTramo.get(_POS_COE_GRA_CUR_TRA_B)).doubleValue();
			dou_coeC = ((Double)alTramo.get(_POS_COE_GRA_CUR_TRA_C)).doubleValue();
			rs_tra.setOrdCurTra(new Long(((Integer)alTramo.get(_POS_ORD_CUR_TRA)).longValue()));
			rs_tra.setLimInfParX(new Double(dou_limInf));
			rs_tra.setLimSupParX(new Double(dou_limSup));
			rs_tra.setCoeGraCurTraA(new Double(dou_coeA));
			rs_tra.setCoeGraCurTraB(new Double(dou_coeB));
			rs_tra.setCoeGraCurTraC(new Double(dou_coeC));
			
			//ver si se trata de un valor entero o no
			if (str_codMasX.equals(CenCeiShared.getCodMasInteger())) {
				boo_esEnteroX = true;
			} else { //si no es entero se le trata como decimal
				boo_esEnteroX = false;
			}

			//ver si se trata de un valor entero o no
			if (str_codMasY.equals(CenCeiShared.getCodMasInteger())) {
				boo_esEnteroY = true;
			} else { //si no es entero se le trata como decimal
				boo_esEnteroY = false;
			}

			//--Si el valor del parametro es menor que el limite inferior o mayor
			//que el limite superior no hay parametros, de lo contrario se sacan
			//todos los puntos que estan dentro de los limites
			for (int i=0;i<alPuntos.size();i++) {
				
				//--Datos enteros
				if (boo_esEnteroX) {
					// alPuntos must hold Long here, which holds when calcularPuntos built it with
					// the same str_codMasX. The long x is widened to double for the bound checks.
					// Both bounds are inclusive, so an x shared by two consecutive segments is
					// emitted by each of them.
					lon_valorX = ((Long)alPuntos.get(i)).longValue(); //valor x del punto de un tramo

					//coger los puntos de los datos fijos que esten en el
					//intervalo del tramo. Si se trata del ultimo inervalo no
					//se realiza esta comprobacion para que se calcule el punto
					//correspondiente al punto final del intervalo, de lo contrario
					//sino esta incluido no se añadira el punto final.
					if (lon_valorX>=dou_limInf && lon_valorX<=dou_limSup
							|| (lon_valorX==dou_limSup && boo_ultTramo)) {
						// Points in range get y = A·x² + B·x + C. For example, A=0.5, B=2, C=1 and
						// x=4 give 8 + 8 + 1 = 17.
						rs_data = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra.Data();
						rs_data.setValueX(new Double(lon_valorX));
						//calcular valor y'
						dou_valorY = dou_coeA*lon_valorX*lon_valorX + dou_coeB*lon_valorX + dou_coeC;
						//si el valor y' es entero tambien
						if (boo_esEnteroY) {
							// longValue truncates toward zero, so y = 17.9 is stored as 17 and
							// -17.9 as -17.
							lon_valorY = new Double(dou_valorY).longValue();  
							rs_data.setValueY(new Double(lon_valorY));
						} else { //si no es entero
							rs_data.setValueY(new Double(dou_valorY));
						}
						//añadir el punto al tramo
						rs_tra.addData(rs_data);
					}
				} else {//Datos decimales
					dou_valorX = ((Double)alPuntos.get(i)). doubleValue(); //valor x del punto de un tramo
					
					//coger los puntos de los datos fijos que esten en el
					//intervalo del tramo. Si se trata del ultimo inervalo no
					//se realiza esta comprobacion para que se calcule el punto
					//correspondiente al punto final del intervalo, de lo contrario
					//sino esta incluido no se añadira el punto final.
					if (dou_valorX>=dou_limInf && dou_valorX<=dou_limSup
							|| (dou_valorX==dou_limSup && boo_ultTramo)) {
						rs_data = new ICenOpeCeiGraCurGruEvaluateResult.LisCur.Cur.LisTra.Tra.Data();
						rs_data.setValueX(new Double(dou_valorX));
						//calcular valor y'
						dou_valorY = dou_coeA*dou_valorX*dou_valorX + dou_coeB*dou_valorX + dou_coeC;
						//si el valor y' es entero tambien
						if (boo_esEnteroY) {
							lon_valorY = new Double(dou_valorY).longValue();  
							rs_data.setValueY(new Double(lon_valorY));
						} else { //si no es entero
							rs_data.setValueY(new Double(dou_valorY));
						}
						//añadir el punto al tramo
						rs_tra.addData(rs_data);
					}
				}
				// si el punto actual esta por encima del lim superior
				//ya puede terminarse de evaluar este tramo
				if ((boo_esEnteroX ? lon_valorX : dou_valorX)>dou_limSup) {
					// Points are ascending, so once one passes dou_limSup no later point can fall
					// in this segment.
					break;
				}
			}
			return rs_tra;
		}
		catch (CenBusinessRuleException e) {
			e.printStackTrace();
			throw e;
		}
		catch (InvalidResult e) {
			throw e;
		}
	}
}
