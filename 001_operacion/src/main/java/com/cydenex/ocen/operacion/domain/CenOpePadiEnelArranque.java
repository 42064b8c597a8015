/*
 * Builds the Arranques section of a report. A query-system method returns one row per tree
 * element, the measure codes in each row are turned into readings, and each row becomes an
 * Arranques.List entry in the result. getArranques calls obtainValuesQS, which runs the query and,
 * when a virtual tree id above zero was given to the constructor, keeps only rows whose element
 * lies in that tree. getResultValues then gathers every measure code with getCodMedidas, fetches
 * all their readings in one helper call, and sends each row by the technology string in column 0
 * to a geothermal, hydraulic or thermal branch. Those branches fill measure nodes through
 * setStructureNodesGeo, setStructureNodesHid or setStructureNodesTer, while setStructureNodesNull
 * and completedNodoListVoid give every other node four empty strings; the only instance state is
 * _ID_ARBOL_VIRTUAL, read by obtainValuesQS.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class implements a method to obtain several read values from Cenbdm.
 * 
 */
public class CenOpePadiEnelArranque {

	/**
	 * Serves both as the key looked up in the error bundle and as the error code string when
	 * getArranques converts an InvalidResult or InvalidRequest into a business-rule exception.
	 */
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";

	/**
	 * Key and error code shared by the GcqsQuerySystemException and GcgcCorruptedRegisterException
	 * handlers in getArranques, so both failures produce the same message.
	 */
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";

	/**
	 * Key and error code getArranques uses when an SQLException escapes either the query step or
	 * the result-building step.
	 */
	private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";
	
	/**
	 * Name of the query-system method that obtainValuesQS runs through
	 * CenOpeQueryHelper.callQuerySystem. Its rows must follow the column layout the index
	 * constants below assume: the technology string in column 0, tree ids and descriptions in
	 * columns 1 to 8, and measure codes in columns 9 to 22.
	 */
	private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_SECCION_ARRANQUE";

	// Constants for defining the number of columns of the output of QS method
	private static final int _NUMBER_COLUMNS_QS = 23;

	// Constants for defining the number of arguments (parameters) for the QS

	private static final int _NUMBER_ARGUMENTS = 2;

	// Number of queries of the QS
	private static final int _NUMBER_QUERIES = 1;

	// Column number of the QS where the UG is
	private static final int _NUM_COLUMN_ID = 7;

	/**
	 * Each constant from here to _COD_MED_TOTAL_FALLO does two jobs: it is the index of the row
	 * column holding one measure code (or null), and it is the nodo selector that the
	 * setStructureNodes methods compare against. getCodMedidas scans exactly this range, from 9 up
	 * to _NUMBER_COLUMNS_QS - 1, which is 22, so the values must stay consecutive.
	 */
	private static final int _COD_MEDIDA_PRODUCCION = 9;

	/**
	 * Only the hydraulic branch fills the Bombeo node. Geothermal and thermal rows get it as an
	 * empty node through completedNodoListVoid.
	 */
	private static final int _COD_MEDIDA_BOMBEO = 10;

	/**
	 * Like Bombeo, the Sincrono node is filled only for hydraulic rows and left as an empty node
	 * for the other technologies.
	 */
	private static final int _COD_MEDIDA_SINCRONO = 11;

	/**
	 * Columns 12 to 22 belong to the thermal branch, which tracks one flag per column.
	 * completedNodoListVoid blanks all eleven of them for geothermal and hydraulic rows.
	 */
	private static final int _COD_MED_EXI_CALOR = 12;

	private static final int _COD_MED_EXI_TIBIO = 13;

	private static final int _COD_MED_EXI_FRIO = 14;

	private static final int _COD_MED_EXI_TOTAL = 15;

	private static final int _COD_MED_OT_CALOR = 16;

	private static final int _COD_MED_OT_TIBIO = 17;

	private static final int _COD_MED_OT_FRIO = 18;

	private static final int _COD_MED_OT_TOTAL = 19;

	private static final int _COD_MED_TOTAL = 20;

	private static final int _COD_MED_REQ_OPR = 21;

	private static final int _COD_MED_TOTAL_FALLO = 22;
	
	// Date format
	public static final String _FORMATO_FECHA = "yyyy-MM-dd";

	// constant defining the bundle class
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * With this constructor _ID_ARBOL_VIRTUAL keeps its initial value 0. obtainValuesQS therefore
	 * skips the tree check and keeps every query row.
	 */
	public CenOpePadiEnelArranque() {
		super();
	}

	/**
	 * Constructor of class
	 * 
	 */
	public CenOpePadiEnelArranque(Long lIdArbol){
		// Inicializo el id de Arbol virtual recibido.
		_ID_ARBOL_VIRTUAL = lIdArbol;
	}

	/**
	 * This method sends the request to obtain the Arranques section.
	 * 
	 * @param stHeader
	 *            CenRqHeaderData with header information of the request.
	 * @param loIdSeqElements
	 *            The optional id of UGsEol data of node representing a
	 *            redundance respect the parent UG (programin terms) for search.
	 * @param dateDay
	 *            The date-day for which I want to obtain the values.
	 * @param stNodeStruct
	 *            structure containing the two nodes of tree (Origen & Destino).
	 * @param strPeriodicidad
	 *            comprobate of the periodicity.
	 * @param stRequest
	 *            representing the request inside XML in a DOM 3 of the request
	 * @param errorBundle
	 *            ResourceBundle with msgs of error from Resources.properties
	 * @return Arranques, A struct with the results of the service.
	 * @throws GcqsQuerySystemException
	 *             Means that an error is ocurred while invoking the QS-PeP
	 *             method.
	 * @throws SQLException
	 *             Means that an error is ocurred while access to DataBase.
	 * @throws BusinessRuleException
	 */
	public ICenOpePaDiEnelResult.Arranques getArranques(
			CenRqHeaderData stHeader, long loIdSeqElements, Date dateDay,
			CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad,
			CenOpePaDiEnelRequestDOMImpl stRequest, ResourceBundle errorBundle)
			throws GcqsQuerySystemException, SQLException,
			BusinessRuleException {
		Object[][] objValues_QS = (Object[][]) null;
		ICenOpePaDiEnelResult.Arranques rsArranques = null;
		try {
			// The query runs first. When it yields no rows it returns null, and getResultValues
			// still returns an empty, non-null Arranques, so callers never receive null from a
			// normal return.
			objValues_QS = obtainValuesQS(stHeader, loIdSeqElements,
					strPeriodicidad);
			// Readings, validity lookups and node filling all happen inside this call, using the
			// connection carried by stHeader.
			rsArranques = getResultValues(objValues_QS, stHeader, stNodeStruct,
					strPeriodicidad, stRequest, errorBundle);

			// Unchecked exceptions other than NullPointerException pass through the catches below
			// unconverted. Examples are a NumberFormatException from a non-numeric code cell and
			// an IndexOutOfBoundsException from an empty measure lookup.
			return rsArranques;

		} catch (InvalidResult e) {
			// Each handler turns the checked exception into a business-rule exception with code
			// -100. The message is the bundle text for the key, formatted with 1 for request or
			// result format errors and with 0 for query and database errors. errorBundle must
			// really be a CenOpeResourceBundle; any other ResourceBundle makes this cast throw
			// ClassCastException inside the handler.
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper
					.format(((CenOpeResourceBundle) errorBundle)
							.getString(KEY), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					_ERROR_XML, MESSAGE);
		} catch (InvalidRequest e) {
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper
					.format(((CenOpeResourceBundle) errorBundle)
							.getString(KEY), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					_ERROR_XML, MESSAGE);
		} catch (GcqsQuerySystemException e) {
			// A query-system failure uses the _ERROR_QS text formatted with 0, the same message a
			// corrupted register produces further down.
			final String KEY = _ERROR_QS;
			final String MESSAGE = String_helper
					.format(((CenOpeResourceBundle) errorBundle)
							.getString(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					_ERROR_QS, MESSAGE);
		} catch (SQLException e) {
			final String KEY = _ERROR_SQL;
			final String MESSAGE = String_helper
					.format(((CenOpeResourceBundle) errorBundle)
							.getString(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					_ERROR_SQL, MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			// A corrupted register is reported exactly like a query-system failure, with the same
			// key, argument and code.
			final String KEY = _ERROR_QS;
			final String MESSAGE = String_helper
					.format(((CenOpeResourceBundle) errorBundle)
							.getString(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					_ERROR_QS, MESSAGE);
			} catch (NullPointerException nullE) {
				// NullPointerException is printed and rethrown unchanged. Callers therefore see it
				// as it is, not wrapped in a business-rule exception like the checked failures
				// above.
				nullE.printStackTrace();
				throw (nullE);
			}
	}

	/**
	 * This method processes input QS data and returns the Arranques result.
	 * 
	 * 
	 * @param objValues
	 *            The QS data values of each row.
	 * @param stHeader
	 *            CenRqHeaderData with header information of the request.
	 * @param stNodeStruct
	 *            structure containing the two nodes of tree (Origen & Destino).
	 * @param strPeriodicidad
	 *            comprobate of the periodicity.
	 * @param stRequest
	 *            representing the request inside XML in a DOM of the request
	 * @param errorBundle
	 *            ResourceBundle with msgs of error from Resources.properties
	 * @return ICenOpePaDiEnelResult.Arranques, A struct with the results of the
	 *         request.
	 * 
	 * @throws SQLException
	 *             Means that an error is ocurred while access to DataBase.
	 * @throws InvalidRequest
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private ICenOpePaDiEnelResult.Arranques getResultValues(Object[][] objValues,
			CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct,
			String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest,
			ResourceBundle errorBundle) throws InvalidResult, InvalidRequest,
			BusinessRuleException, SQLException {
		// getResultValues turns the filtered query rows into Arranques.List entries. It fetches
		// readings for every code once, then matches them per row and per column, so its cost
		// grows with rows times codes times readings.
		Log logInstance = Log.getInstance();

		ICenOpePaDiEnelResult.Arranques result = null;
		ICenOpePaDiEnelResult.Arranques.List list = null;
		// Constants for defining the number of columns of the output of QS
		// method
		final int INT_COLUMNS = 23;

		// The result is created before objValues is checked. A null objValues therefore still
		// returns an empty Arranques rather than null.
		result = new ICenOpePaDiEnelResult.Arranques();
		Object[] objRow = null;

		Long lCodMedida = null;

		int iNumReadings = 0;

		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;

		CenBdiMeasureReadingsValuesData stTempReading = null;
		
		CenbdmMedidas pMedida = null;
		
		List lstReadingsObtained = null;

		List lstCodMedidas = null;

		List lstMedidas=null;
		String strWhere= null;

		// The report date comes from the request's global section, not from the dateDay argument
		// of getArranques. helper.validMeasure checks each measure against this date.
		java.sql.Date datReport =new java.sql.Date(stRequest.getGlobal().getDateDay().getTime());		
		boolean booProcess=false;
		int nodo=0;

		// The node structure, the two literal arguments, the periodicity and the request are all
		// passed through unchanged to the readings helper, which decides which readings come back.
		stReadingsRequest = new CenOpePadiEnelReadingsRequestData(stNodeStruct,
				"ENEL.BALAN", 400L,
				strPeriodicidad, stRequest);

		if (objValues != null) {

			// The code list covers every row, not just one. Each row's loops below scan this whole
			// list and compare each entry with that row's own columns.
			lstCodMedidas = getCodMedidas(objValues);

			// All readings are fetched in one call for all codes. If the helper returns null, the
			// size() calls in the branch loops throw NullPointerException, which each branch
			// catches. The row then keeps its flags at true and gets empty nodes.
			lstReadingsObtained = CenOpePadiEnelHelper
					.getPadiEnelMeasureReadingsHoraFunc(stHeader,
							lstCodMedidas, stReadingsRequest, errorBundle);

			if (lstReadingsObtained != null)
				iNumReadings = lstReadingsObtained.size();

			final int INT_ROWS = objValues.length;
			// The trace records how many rows survived the tree filter in obtainValuesQS.
			logInstance.trace("Test Arranque 1  Filas devueltas por la consulta: (INT_ROWS):"+INT_ROWS);
			logInstance.dump();
			
			// For each node data ...
			for (int i = 0; i < INT_ROWS; i++) {
				// A fresh list is created for each row, so a node filled for one row can never
				// carry into the next.
				list = new ICenOpePaDiEnelResult.Arranques.List();
				objRow = new Object[INT_COLUMNS];
				// objRow refers to the query row array itself. Reading it here changes nothing in
				// objValues.
				objRow = objValues[i];

				// The three technology strings read from CenOpeShared are the only values of
				// column 0 that lead to a branch below, so their values are logged with each row.
				logInstance.trace("Test Arranque Valor constante PadiEnelTecGeo="+CenOpeShared.getPadiEnelTecGeo());
				logInstance.trace("Test Arranque Valor constante PadiEnelTecHidr="+CenOpeShared.getPadiEnelTecHidr());
				logInstance.trace("Test Arranque Valor constante PadiEnelTecTerm="+CenOpeShared.getPadiEnelTecTerm());
				logInstance.dump();
				
				// Tree ids and descriptions are set for every row, even rows the hydraulic and
				// thermal branches later drop for lacking any valid measure.
				this.setStructureTree(objRow, list);
				logInstance.trace("Test Arranque Fila devuelta por la query:");
				logInstance.dump();
				// Traces each column of the row as it came from the query, printing Null for empty
				// cells.
				logInstance.trace("Test Arranque columna 1: objRow[0]: " +(objRow[0] == null ? "Null":objRow[0]));
				logInstance.trace("Test Arranque columna 2: objRow[1]: " +(objRow[1] == null ? "Null":objRow[1]));
				logInstance.trace("Test Arranque columna 3: objRow[2]: " +(objRow[2] == null ? "Null":objRow[2]));
				logInstance.trace("Test Arranque columna 4: objRow[3]: " +(objRow[3] == null ? "Null":objRow[3]));
				logInstance.trace("Test Arranque columna 5: objRow[4]: " +(objRow[4] == null ? "Null":objRow[4]));
				logInstance.trace("Test Arranque columna 6: objRow[5]: " +(objRow[5] == null ? "Null":objRow[5]));
				logInstance.trace("Test Arranque columna 7: objRow[6]: " +(objRow[6] == null ? "Null":objRow[6]));
				logInstance.trace("Test Arranque columna 8: objRow[7]: " +(objRow[7] == null ? "Null":objRow[7]));

				logInstance.trace("Test Arranque columna 9: objRow[8]: " +(objRow[8] == null ? "Null":objRow[8]));
				logInstance.trace("Test Arranque columna 10: objRow[9]: " +(objRow[9] == null ? "Null":objRow[9]));
				logInstance.trace("Test Arranque columna 11: objRow[10]: " +(objRow[10] == null ? "Null":objRow[10]));
				logInstance.trace("Test Arranque columna 12: objRow[11]: " +(objRow[11] == null ? "Null":objRow[11]));
				logInstance.trace("Test Arranque columna 13: objRow[12]: " +(objRow[12] == null ? "Null":objRow[12]));
				logInstance.trace("Test Arranque columna 14: objRow[13]: " +(objRow[13] == null ? "Null":objRow[13]));
				logInstance.trace("Test Arranque columna 15: objRow[14]: " +(objRow[14] == null ? "Null":objRow[14]));
				logInstance.trace("Test Arranque columna 16: objRow[15]: " +(objRow[15] == null ? "Null":objRow[15]));
				logInstance.trace("Test Arranque columna 17: objRow[16]: " +(objRow[16] == null ? "Null":objRow[16]));
				logInstance.trace("Test Arranque columna 18: objRow[17]: " +(objRow[17] == null ? "Null":objRow[17]));
				logInstance.trace("Test Arranque columna 19: objRow[18]: " +(objRow[18] == null ? "Null":objRow[18]));
				logInstance.trace("Test Arranque columna 20: objRow[19]: " +(objRow[19] == null ? "Null":objRow[19]));
				logInstance.trace("Test Arranque columna 21: objRow[20]: " +(objRow[20] == null ? "Null":objRow[20]));
				logInstance.trace("Test Arranque columna 22: objRow[21]: " +(objRow[21] == null ? "Null":objRow[21]));
				logInstance.dump();
				// Rows whose column 0 is null or matches none of the three technology strings fall
				// through every branch. They are never added to the result.
				if (objRow[0] != null
						&& ((String) objRow[0]).
						equals(CenOpeShared.getPadiEnelTecGeo())) {
					
					// The flag stays true until a production measure both matches this row's
					// column 9 and passes validMeasure. While it is true, the loop below keeps
					// scanning.
					boolean booNotProduccion=true;

					try{
					// The loop walks the code list built from all rows and stops as soon as
					// production is found or the list ends. With an empty code list it does not
					// run, and production ends up as an empty node.
					for (int k = 0; booNotProduccion
					&& (k < lstCodMedidas.size()); k++) {

						// List entries are the raw cells copied by getCodMedidas. toString
						// followed by new Long requires each one to be numeric text.
						lCodMedida = new Long(
								lstCodMedidas.get(k).toString());

						// This default reading holds only the measure code. It is what the
						// setStructureNodes methods receive when no fetched reading has this code.
						stTempReading = new CenBdiMeasureReadingsValuesData();
						stTempReading.setMeasureCode(lCodMedida.longValue());

						// Linear search through the fetched readings. After every mismatch
						// stTempReading is reset to a fresh code-only object, so a full pass
						// without a match ends on that object. For example, with readings for
						// codes 7 and 8 and a search for 8: index 0 resets, index 1 matches and
						// breaks, keeping the real reading.
						for (int l = 0; l < lstReadingsObtained.size(); l++) {
							stTempReading = (CenBdiMeasureReadingsValuesData) lstReadingsObtained
									.get(l);
							if (stTempReading.getMeasureCode() == lCodMedida
									.longValue()) {
								break;
							}

							stTempReading = new CenBdiMeasureReadingsValuesData();
							stTempReading.setMeasureCode(lCodMedida
									.longValue());
						}
						// Only a code equal to this row's own column 9 counts. Codes from other
						// rows pass through without effect. The cell is parsed with new Long, so
						// non-numeric text throws NumberFormatException, which the
						// NullPointerException catch below does not handle.
						if (objRow[_COD_MEDIDA_PRODUCCION]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MEDIDA_PRODUCCION]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							// The measure definition is looked up by code, and the first row found
							// is used. An empty result makes get(0) throw
							// IndexOutOfBoundsException, which escapes this method.
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							// If validMeasure rejects the measure for the report date, the flag
							// stays true and the scan goes on. A later entry with the same code
							// can still be tried.
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							// 9 is the same value as _COD_MEDIDA_PRODUCCION, the only nodo
							// setStructureNodesGeo handles.
							nodo=9;
							setStructureNodesGeo(stHeader, stTempReading, nodo,list,stRequest);					
							// Clearing the flag ends the loop at its next condition check.
							booNotProduccion=false;
							}
						} 
						
												
					}// for
				}catch (NullPointerException e) {
					// A NullPointerException inside the scan is printed and logged with a
					// timestamp, and processing goes on. Nodes filled before the failure stay
					// filled; any still flagged become empty below.
					e.printStackTrace();
					logInstance.error(
							"[" + 
							new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+"]");
				}
					// Production was not found or not valid, so the slot is filled with empty
					// strings instead of being left unset.
					if (booNotProduccion) {
						nodo=9;
						setStructureNodesNull(list,	nodo);
				
				}
		
					// Relleno los nodos que no traen valor con null.
					completedNodoListVoid(objRow, list);
					// Geothermal rows are always added, even when production came out empty. The
					// hydraulic and thermal branches below drop such rows.
					result.addList(list);
				} else if (objRow[0] != null
						&& ((String) objRow[0]).
						equals(CenOpeShared.getPadiEnelTecHidr())) {

					// One flag per hydraulic column: 9 for production, 10 for Bombeo, 11 for
					// Sincrono. Each is cleared only by a code that matches its column and passes
					// validMeasure.
					boolean booNotProduccion=true;
					boolean booNotBombeo=true;
					boolean booNotSincrono=true;
					

					try{
					// The scan continues while any of the three is still missing. For example,
					// with codes 5001, 5002, 5003 and a row holding 5002 in column 9, null in 10
					// and 5003 in 11: k=1 fills production, k=2 fills Sincrono, Bombeo stays
					// flagged, and the loop ends at the list size.
					for (int k = 0; (booNotProduccion || booNotBombeo || booNotSincrono)
					&& (k < lstCodMedidas.size()); k++) {

						lCodMedida = new Long(
								lstCodMedidas.get(k).toString());

						stTempReading = new CenBdiMeasureReadingsValuesData();
						stTempReading.setMeasureCode(lCodMedida.longValue());

						for (int l = 0; l < lstReadingsObtained.size(); l++) {
							stTempReading = (CenBdiMeasureReadingsValuesData) lstReadingsObtained
									.get(l);
							if (stTempReading.getMeasureCode() == lCodMedida
									.longValue()) {
								break;
							}

							stTempReading = new CenBdiMeasureReadingsValuesData();
							stTempReading.setMeasureCode(lCodMedida
									.longValue());
						}
						// The else-if order decides ties. When one code sits in two columns of the
						// same row, only the first column in the order production, Bombeo,
						// Sincrono receives it.
						if (objRow[_COD_MEDIDA_PRODUCCION]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MEDIDA_PRODUCCION]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							// This is the same validity gate as in the geothermal branch. A
							// rejected code leaves the production flag set and the scan continues.
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=9;
							setStructureNodesHid(stHeader, stTempReading, nodo,list,stRequest);					
							booNotProduccion=false;
							}
						} else if (objRow[_COD_MEDIDA_BOMBEO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MEDIDA_BOMBEO]).longValue())){
							// The Bombeo match uses column 10's code. The node goes through the
							// same measure lookup and validMeasure check before
							// setStructureNodesHid fills it.
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MEDIDA_BOMBEO;
							setStructureNodesHid(stHeader, stTempReading, nodo,list,stRequest);					
							booNotBombeo=false;
							}
						} else if (objRow[_COD_MEDIDA_SINCRONO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MEDIDA_SINCRONO]).longValue())){
							// The Sincrono match uses column 11 and is tried only when the code
							// matched neither column 9 nor column 10.
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MEDIDA_SINCRONO;
							setStructureNodesHid(stHeader, stTempReading, nodo,list,stRequest);					
							booNotSincrono=false;
							}
						}
						
					}// for
				}catch (NullPointerException e) {
					e.printStackTrace();
					logInstance.error(
							"[" + 
							new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+"]");
				}
					// Each missing node is filled empty on its own, so a row can mix filled and
					// empty nodes. In the example above, Bombeo alone becomes empty.
					if (booNotProduccion) {
						nodo=_COD_MEDIDA_PRODUCCION;
						setStructureNodesNull(list,	nodo);
				}
				// Bombeo is blanked here when no valid code for column 10 turned up, including
				// when that column was null.
				if (booNotBombeo) {
					nodo=_COD_MEDIDA_BOMBEO;
					setStructureNodesNull(list,	nodo);
			}
			// Sincrono is blanked here for the same reasons, based on column 11.
			if (booNotSincrono) {
				nodo=_COD_MEDIDA_SINCRONO;
				setStructureNodesNull(list,	nodo);
		}
		
					// Relleno los nodos que no traen valor con null.
					completedNodoListVoid(objRow, list);
					// bInsertRow is true only when all three flags are still set, meaning no valid
					// measure was found. In that case the row is dropped. In the example it is
					// false, so the row is added.
					boolean bInsertRow = booNotProduccion && booNotBombeo
							&& booNotSincrono;

					// A row without any valid measure is not added.
					if (!bInsertRow) {
						result.addList(list);
					}
				} else if (objRow[0] != null
						&& ((String) objRow[0]).
						equals(CenOpeShared.getPadiEnelTecTerm())) {

					// Eleven flags, one for each thermal column from 12 to 22, in the same order
					// as the else-if chain below. Each is cleared only by a code that matches its
					// column and passes validMeasure.
					boolean booNotExiCal=true;
					boolean booNotExiTib=true;
					boolean booNotExiFri=true;
					boolean booNotExiTot=true;
					boolean booNotOtCal=true;
					boolean booNotOtTib=true;
					boolean booNotOtFri=true;
					boolean booNotOtTot=true;
					boolean booNotTotal=true;
					boolean booNotReqOPR=true;
					boolean booNotTotFallo=true;
					
					try{

				// Scanning continues while any of the eleven is missing. When the code list is
				// exhausted first, the remaining flags stay set and their nodes are blanked after
				// the loop.
				for (int k = 0; (booNotExiCal || booNotExiTib 
						|| booNotExiFri || booNotExiTot || booNotOtCal 
						|| booNotOtTib || booNotOtFri
						|| booNotOtTot || booNotTotal
						|| booNotReqOPR || booNotTotFallo)
					&& (k < lstCodMedidas.size()); k++) {

						lCodMedida = new Long(
								lstCodMedidas.get(k).toString());

						stTempReading = new CenBdiMeasureReadingsValuesData();
						stTempReading.setMeasureCode(lCodMedida.longValue());

						for (int l = 0; l < lstReadingsObtained.size(); l++) {
							stTempReading = (CenBdiMeasureReadingsValuesData) lstReadingsObtained
									.get(l);
							if (stTempReading.getMeasureCode() == lCodMedida
									.longValue()) {
								break;
							}

							stTempReading = new CenBdiMeasureReadingsValuesData();
							stTempReading.setMeasureCode(lCodMedida
									.longValue());
						}
						// Exitacion calor
						if (objRow[_COD_MED_EXI_CALOR]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_EXI_CALOR]).longValue())){
							// For each matching column the measure definition is looked up and
							// validated the same way as in the other branches. Only the nodo
							// passed to setStructureNodesTer and the flag cleared differ.
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_EXI_CALOR;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotExiCal=false;
							}
						} else if (objRow[_COD_MED_EXI_TIBIO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_EXI_TIBIO]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							// 13 is the same value as _COD_MED_EXI_TIBIO, so this selects the
							// TibioExito block in setStructureNodesTer.
							nodo=13;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotExiTib=false;
							}
						} else if (objRow[_COD_MED_EXI_FRIO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_EXI_FRIO]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_EXI_FRIO;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotExiFri=false;
							}
						} else if (objRow[_COD_MED_EXI_TOTAL]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_EXI_TOTAL]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_EXI_TOTAL;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotExiTot=false;
							}
						} else if (objRow[_COD_MED_OT_CALOR]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_OT_CALOR]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_OT_CALOR;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotOtCal=false;
							}
						} else if (objRow[_COD_MED_OT_TIBIO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_OT_TIBIO]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_OT_TIBIO;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotOtTib=false;
							}
						} else if (objRow[_COD_MED_OT_FRIO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_OT_FRIO]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_OT_FRIO;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotOtFri=false;
							}
						} else if (objRow[_COD_MED_OT_TOTAL]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_OT_TOTAL]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_OT_TOTAL;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotOtTot=false;
							}
						} else if (objRow[_COD_MED_TOTAL]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_TOTAL]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_TOTAL;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotTotal=false;
							}
						} else if (objRow[_COD_MED_REQ_OPR]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_REQ_OPR]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_REQ_OPR;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotReqOPR=false;
							}
						} else if (objRow[_COD_MED_TOTAL_FALLO]!= null && (lCodMedida.longValue()== new Long ("" +objRow[_COD_MED_TOTAL_FALLO]).longValue())){
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							strWhere="COD_MEDIDA = "+lCodMedida.longValue();
							lstMedidas=CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
							pMedida=(CenbdmMedidas) lstMedidas.get(0);
							
							booProcess=CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
							
							if (booProcess){
							nodo=_COD_MED_TOTAL_FALLO;
							setStructureNodesTer(stHeader, stTempReading, nodo,list,stRequest);					
							booNotTotFallo=false;
							}
						}	
				}// for
			}catch (NullPointerException e) {
				e.printStackTrace();
				logInstance.error(
						"[" + 
						new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+"]");
			}
				// Each thermal node still flagged is blanked on its own. A row with only column 20
				// valid ends with Total filled and the other ten empty.
				if (booNotExiCal) {
					nodo=_COD_MED_EXI_CALOR;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotExiTib) {
					nodo=_COD_MED_EXI_TIBIO;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotExiFri) {
					nodo=_COD_MED_EXI_FRIO;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotExiTot) {
					nodo=_COD_MED_EXI_TOTAL;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotOtCal) {
					nodo=_COD_MED_OT_CALOR;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotOtTib) {
					nodo=_COD_MED_OT_TIBIO;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotOtFri) {
					nodo=_COD_MED_OT_FRIO;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotOtTot) {
					nodo=_COD_MED_OT_TOTAL;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotTotal) {
					nodo=_COD_MED_TOTAL;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotReqOPR) {
					nodo=_COD_MED_REQ_OPR;
					setStructureNodesNull(list,	nodo);
				}
				if (booNotTotFallo) {
					nodo=_COD_MED_TOTAL_FALLO;
					setStructureNodesNull(list,	nodo);
				}
				// Relleno los nodos que no traen valor con null.
				completedNodoListVoid(objRow, list);
				// The row is dropped only when none of the eleven thermal measures was found
				// valid. The single-Total row in the example above is kept.
				boolean bInsertRow = booNotExiCal && booNotExiTib
						&& booNotExiFri && booNotExiTot
						&& booNotOtCal && booNotOtTib
						&& booNotOtFri && booNotOtTot
						&& booNotTotal && booNotReqOPR
						&& booNotTotFallo;

				// A row without any valid measure is not added.
				if (!bInsertRow) {
					// The thermal row joins the result after completedNodoListVoid has also
					// blanked the three non-thermal nodes.
					result.addList(list);
				}
				}
			}// for
		}// if (objValues != null) {

		return result;
	}

	
	/**
	 * This method fill struct List with datas about Tree.
	 * 
	 * @param objRow
	 *            The QS data values of each row.
	 * @param list
	 *            struct for result, containing tree data and another struct to
	 *            follow with the others data.
	 * 
	 * @throws InvalidResult
	 *             Means that an error is ocurred while invoking the QS-PeP
	 *             method.
	 * @throws NumberFormatException
	 *             Means that an error is ocurred while access to DataBase.
	 */
	private void setStructureTree(Object[] objRow,
			ICenOpePaDiEnelResult.Arranques.List list)
			throws NumberFormatException, InvalidResult {

		// UniNeg
		if (objRow[1] != null) {
			// Column 1 holds the business-unit id as text and column 2 its description. When the
			// id is null, id 0 and an empty description are written, and column 2 is ignored.
			list.setIdSecuencialUniNeg(new Long("" + objRow[1]));
			list.setDesUniNeg((String) objRow[2]);
		} else {
			// 0 and an empty string are the placeholders for a missing level. The same rule
			// applies to the Impianto, Modulo and Elemento levels below.
			list.setIdSecuencialUniNeg(0L);
			list.setDesUniNeg("");
		}

		// Impianto
		if (objRow[3] != null) {
			// Columns 3 and 4 are the Impianto id and description. A non-numeric id makes new Long
			// throw NumberFormatException, which is declared by this method.
			list.setIdSecuencialImpianto(new Long("" + objRow[3]));
			list.setDesImpianto((String) objRow[4]);
		} else {
			list.setIdSecuencialImpianto(0L);
			list.setDesImpianto("");
		}

		// Modulo
		if (objRow[5] != null) {
			list.setIdSecuencialModulo(new Long("" + objRow[5]));
			list.setDesModulo((String) objRow[6]);
		} else {
			list.setIdSecuencialModulo(0L);
			list.setDesModulo("");
		}

		// Elemento
		if (objRow[7] != null) {
			// Columns 7 and 8 are the Elemento id and description. Column 7 is also the
			// _NUM_COLUMN_ID that obtainValuesQS checks against the virtual tree.
			list.setIdSecuencialElementos(new Long("" + objRow[7]));
			list.setDesElemento((String) objRow[8]);
		} else {
			list.setIdSecuencialElementos(0L);
			list.setDesElemento("");
		}
	}

	
	/**
	 * This method fill struct List with datas about the geothermal node Produccion.
	 * 
	 * @param stHeader
	 *            CenRqHeaderData with header information of the request.
	 * @param stTempReading
	 *            A struct with data about read.
	 * @param nodo
	 *            Identification of a node .
	 * @param list
	 *            struct for result, containing read data
	 * @param rq
	 *            the request, giving the report date
	 * 
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 */
	private void setStructureNodesGeo(CenRqHeaderData stHeader,
			CenBdiMeasureReadingsValuesData stTempReading, int nodo,
			ICenOpePaDiEnelResult.Arranques.List list,CenOpePaDiEnelRequestDOMImpl rq)
			throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest 
			{
		// Fills the geothermal production node from a reading. Only nodo 9 is handled; any other
		// value leaves the list untouched after the two lookups at the top have run.
		ICenOpePaDiEnelResult.Arranques.List.Produccion produccion = null;
		String sCodeBlocked="";
		List eltos =new Vector();
		CenbdmMedicionesAttrMed attrMedPers=null;
		String strValid=null;
		
		// The report date is built as YYYY/MM/DD text for the TO_DATE calls below. Calendar months
		// start at 0, so March reads 2 and is written /03. A day of 5 becomes /05, while a day of
		// 15 stays /15. The default time zone of Calendar.getInstance applies.
		Calendar cal = Calendar.getInstance();
		cal.setTime(rq.getGlobal().getDateDay());
		String StrDate = "" + cal.get(Calendar.YEAR);
		if ((cal.get(Calendar.MONTH) + 1) < 10)
			StrDate += "/0" + (cal.get(Calendar.MONTH) + 1);
		else
			StrDate += "/" + (cal.get(Calendar.MONTH) + 1);
		if (cal.get(Calendar.DAY_OF_MONTH) < 10)
			StrDate += "/0" + cal.get(Calendar.DAY_OF_MONTH);
		else
			StrDate += "/" + cal.get(Calendar.DAY_OF_MONTH);

		// The code that marks a blocked reading is fetched from the reference parameters for the
		// header's language and country on every call. A reading's CodFlagBloqueoMe is compared
		// with it.
		sCodeBlocked=CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),3127,stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());

		// Produccion
		if (nodo == _COD_MEDIDA_PRODUCCION) {

			produccion = new ICenOpePaDiEnelResult.Arranques.List.Produccion();

			// When the reading has a value, all four fields come from the reading itself. Value is
			// Double.toString of it, so 100 becomes 100.0 and 12.5 stays 12.5.
			if (!(stTempReading.getValueIsNull())) {
				
					/** Produccion */
					produccion.setProduccionValue(new Double(
							stTempReading.getValue()).toString());
					

					// Valid is 1 only when the reading has a blocking flag equal to the fetched
					// code. A missing flag or any other code gives 0.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
							produccion.setProduccionValid("1");
					else	
						produccion.setProduccionValid("0");
					// Med is the measure code as decimal text, and Ol is the reading's
					// optimistic-lock number as text.
					produccion.setProduccionMed(new Long(stTempReading
							.getMeasureCode()).toString());
					produccion.setProduccionOl(new Long(stTempReading
							.getOptimistLock()).toString());
					
					list.setProduccion(produccion);
					
			} else {

					// A reading without a measure code has nothing to identify it, so the node is
					// blanked just as if no measure existed.
					if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
				
				// Without a value, the node keeps the measure code but takes its Valid flag from
				// the attribute table instead of from the reading.
				produccion.setProduccionMed(new Long(stTempReading
						.getMeasureCode()).toString());
				// Selects attribute rows for this measure whose FECHA_DESDE to FECHA_HASTA window
				// contains the report date, with both ends included.
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				// Only the first row returned is consulted. A null or empty result yields Valid 0.
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					// The attribute code is turned into text by string concatenation before being
					// compared with the blocked-measurement string from CenBdiShared.
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						produccion.setProduccionValid("1");
					}else
						produccion.setProduccionValid("0");				
				}else
					produccion.setProduccionValid("0");
				
				// A measure without a reading is sent with an empty value and an empty lock, but
				// with its code and Valid flag.
				produccion.setProduccionValue("");
				produccion.setProduccionOl("");
				list.setProduccion(produccion);
				}
			}
		}
	}

	
	/**
	 * This method fill struct List with datas about the Hidraulica nodes
	 * (Produccion, Bombeo, Sincrono).
	 * 
	 * @param stHeader
	 *            CenRqHeaderData with header information of the request.
	 * @param stTempReading
	 *            A struct with data about read.
	 * @param nodo
	 *            Identification of a node .
	 * @param list
	 *            struct for result, containing read data
	 * @param rq
	 *            the request, giving the report date
	 * 
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 */
	private void setStructureNodesHid(CenRqHeaderData stHeader,
			CenBdiMeasureReadingsValuesData stTempReading, int nodo,
			ICenOpePaDiEnelResult.Arranques.List list,CenOpePaDiEnelRequestDOMImpl rq)
			throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest 
			{
		// Hydraulic counterpart of setStructureNodesGeo, covering production, Bombeo and Sincrono
		// with the same four-field rules. The date text and blocked code are computed once per
		// call, before nodo is examined.
		ICenOpePaDiEnelResult.Arranques.List.Produccion produccion = null;
		ICenOpePaDiEnelResult.Arranques.List.Bombeo bombeo = null;
		ICenOpePaDiEnelResult.Arranques.List.Sincrono sincrono = null;
		String sCodeBlocked="";
		List eltos =new Vector();
		CenbdmMedicionesAttrMed attrMedPers=null;
		String strValid=null;

		Calendar cal = Calendar.getInstance();
		cal.setTime(rq.getGlobal().getDateDay());
		String StrDate = "" + cal.get(Calendar.YEAR);
		if ((cal.get(Calendar.MONTH) + 1) < 10)
			StrDate += "/0" + (cal.get(Calendar.MONTH) + 1);
		else
			StrDate += "/" + (cal.get(Calendar.MONTH) + 1);
		if (cal.get(Calendar.DAY_OF_MONTH) < 10)
			StrDate += "/0" + cal.get(Calendar.DAY_OF_MONTH);
		else
			StrDate += "/" + cal.get(Calendar.DAY_OF_MONTH);

		// The blocked code is fetched even when nodo matches none of the three hydraulic nodes. In
		// that case the method returns without touching the list.
		sCodeBlocked=CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),3127,stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
		
		// Produccion
		if (nodo == _COD_MEDIDA_PRODUCCION) {

			// The production block repeats the geothermal rules. The value is taken from the
			// reading when present; otherwise Valid comes from the dated attribute lookup.
			produccion = new ICenOpePaDiEnelResult.Arranques.List.Produccion();

			if (!(stTempReading.getValueIsNull())) {
					/** Produccion */
					produccion.setProduccionValue(new Double(
							stTempReading.getValue()).toString());
					
					// Bloqueo segun el parametro que indica el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
							produccion.setProduccionValid("1");
					else	
						produccion.setProduccionValid("0");
					produccion.setProduccionMed(new Long(stTempReading
							.getMeasureCode()).toString());
					produccion.setProduccionOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setProduccion(produccion);
					
			} else {

					if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
				
				produccion.setProduccionMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						produccion.setProduccionValid("1");
					}else
						produccion.setProduccionValid("0");				
				}else
					produccion.setProduccionValid("0");
				
				produccion.setProduccionValue("");
				produccion.setProduccionOl("");
				list.setProduccion(produccion);
				}
			}
		} // Bombeo
		else if (nodo == _COD_MEDIDA_BOMBEO) {

			// The Bombeo node is built under the same rules. Value and Ol come only from a reading
			// with a value; the fallback keeps Med and leaves both empty.
			bombeo = new ICenOpePaDiEnelResult.Arranques.List.Bombeo();

			if (!(stTempReading.getValueIsNull())) {
					/** Bombeo */
					bombeo.setBombeoValue(new Double(stTempReading
							.getValue()).toString());
					
					// Bloqueo segun el parametro que indica el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						bombeo.setBombeoValid("1");
					else	
						bombeo.setBombeoValid("0");
					bombeo.setBombeoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					bombeo.setBombeoOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setBombeo(bombeo);
					
			} else {
					// A reading with neither value nor code gives an empty Bombeo node, the same
					// node setStructureNodesNull writes.
					if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
					
					bombeo.setBombeoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
					eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
					if ((eltos != null) && (eltos.size() > 0))
					{
						attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
						strValid=""+attrMedPers.getCodAttr();
						if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
						{	
							bombeo.setBombeoValid("1");
						}else
							bombeo.setBombeoValid("0");				
					}else
						bombeo.setBombeoValid("0");
	
					bombeo.setBombeoValue("");
					bombeo.setBombeoOl("");
					list.setBombeo(bombeo);
				}
			}
		
		} // Sincrono
		else if (nodo == _COD_MEDIDA_SINCRONO) {

			// Sincrono is the last hydraulic node. Its fallback path also checks the attribute
			// table for the report date.
			sincrono = new ICenOpePaDiEnelResult.Arranques.List.Sincrono();

			if (!(stTempReading.getValueIsNull())) {
					/** Sincrono */
					sincrono.setSincronoValue(new Double(stTempReading
							.getValue()).toString());
					
					// Bloqueo segun el parametro que indica el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						sincrono.setSincronoValid("1");
					else	
						sincrono.setSincronoValid("0");
					sincrono.setSincronoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					sincrono.setSincronoOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setSincrono(sincrono);
					
			} else {
					if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
				
				sincrono.setSincronoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						sincrono.setSincronoValid("1");
					}else
						sincrono.setSincronoValid("0");				
				}else
					sincrono.setSincronoValid("0");
				
				
				sincrono.setSincronoValue("");
				sincrono.setSincronoOl("");
				list.setSincrono(sincrono);
				}
			}
		}

	}

	
	/**
	 * This method fill struct List with datas about node Termica.
	 * 
	 * @param stHeader
	 *            CenRqHeaderData with header information of the request.
	 * @param stTempReading
	 *            A struct with data about read.
	 * @param nodo
	 *            Identification of a node .
	 * @param list
	 *            struct for result, containing read data
	 * @param rq
	 *            the request, giving the report date
	 * 
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 */
	private void setStructureNodesTer(CenRqHeaderData stHeader,
			CenBdiMeasureReadingsValuesData stTempReading, int nodo,
			ICenOpePaDiEnelResult.Arranques.List list,CenOpePaDiEnelRequestDOMImpl rq)
			throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest 
			{
		// Thermal counterpart covering the eleven nodes from columns 12 to 22. It uses separate if
		// blocks rather than else-if, but since nodo holds a single value, at most one block runs
		// per call.
		String sCodeBlocked="";
		List eltos =new Vector();
		CenbdmMedicionesAttrMed attrMedPers=null;
		String strValid=null;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(rq.getGlobal().getDateDay());
		String StrDate = "" + cal.get(Calendar.YEAR);
		if ((cal.get(Calendar.MONTH) + 1) < 10)
			StrDate += "/0" + (cal.get(Calendar.MONTH) + 1);
		else
			StrDate += "/" + (cal.get(Calendar.MONTH) + 1);
		if (cal.get(Calendar.DAY_OF_MONTH) < 10)
			StrDate += "/0" + cal.get(Calendar.DAY_OF_MONTH);
		else
			StrDate += "/" + cal.get(Calendar.DAY_OF_MONTH);

		// Each call fetches the blocked code again. getResultValues may call this method up to
		// eleven times for one row.
		sCodeBlocked=CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),3127,stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());

		/** Exito */
		// CalienteExito
		if (nodo == _COD_MED_EXI_CALOR) {
			ICenOpePaDiEnelResult.Arranques.List.CalienteExito cal_exi = null;
			cal_exi = new ICenOpePaDiEnelResult.Arranques.List.CalienteExito();
			// CalienteExito follows the shared pattern. With a value, the four fields come from
			// the reading; with only a code, Valid comes from the dated attribute lookup and Value
			// and Ol are empty.
			if (!(stTempReading.getValueIsNull())) {	
				
				cal_exi.setCalienteExitoValue(new Double(stTempReading
						.getValue()).toString());		
				// Bloqueo segun el parametro que indica
				// el codigo de bloqueo de medicion.
				if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
					cal_exi.setCalienteExitoValid("1");
				else	
					cal_exi.setCalienteExitoValid("0");
				cal_exi.setCalienteExitoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				cal_exi.setCalienteExitoOl(new Long(stTempReading
						.getOptimistLock()).toString());
				list.setCalienteExito(cal_exi);
				
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
				cal_exi.setCalienteExitoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						cal_exi.setCalienteExitoValid("1");
					}else
						cal_exi.setCalienteExitoValid("0");				
				}else
					cal_exi.setCalienteExitoValid("0");
						
				cal_exi.setCalienteExitoValue("");
				cal_exi.setCalienteExitoOl("");
				list.setCalienteExito(cal_exi);
				}

			}
		}

		// TibioExito
		if (nodo == _COD_MED_EXI_TIBIO) {
			ICenOpePaDiEnelResult.Arranques.List.TibioExito tib_exi = null;
			// TibioExito is reached with nodo 13, the value getResultValues passes for column 13.
			tib_exi = new ICenOpePaDiEnelResult.Arranques.List.TibioExito();
			if (!(stTempReading.getValueIsNull())) {	
	
					tib_exi.setTibioExitoValue(new Double(stTempReading
							.getValue()).toString());		
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						tib_exi.setTibioExitoValid("1");
					else	
						tib_exi.setTibioExitoValid("0");
					tib_exi.setTibioExitoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					tib_exi.setTibioExitoOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTibioExito(tib_exi);
				
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
				}else{
				tib_exi.setTibioExitoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						tib_exi.setTibioExitoValid("1");
					}else
						tib_exi.setTibioExitoValid("0");				
				}else
					tib_exi.setTibioExitoValid("0");
						
				tib_exi.setTibioExitoValue("");
				tib_exi.setTibioExitoOl("");
				list.setTibioExito(tib_exi);
				}

			}
		}

		// FrioExito
		if (nodo == _COD_MED_EXI_FRIO) {
			ICenOpePaDiEnelResult.Arranques.List.FrioExito fri_exi = null;
			fri_exi = new ICenOpePaDiEnelResult.Arranques.List.FrioExito();
			if (!(stTempReading.getValueIsNull())) {	
				
					fri_exi.setFrioExitoValue(new Double(stTempReading
							.getValue()).toString());			
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						fri_exi.setFrioExitoValid("1");
					else	
						fri_exi.setFrioExitoValid("0");
					fri_exi.setFrioExitoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					fri_exi.setFrioExitoOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setFrioExito(fri_exi);
		
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
					}else{
				fri_exi.setFrioExitoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						fri_exi.setFrioExitoValid("1");
					}else
						fri_exi.setFrioExitoValid("0");				
				}else
					fri_exi.setFrioExitoValid("0");
						
				fri_exi.setFrioExitoValue("");
				fri_exi.setFrioExitoOl("");
				list.setFrioExito(fri_exi);
				}

			}
		}

		// TotalExito
		if (nodo == _COD_MED_EXI_TOTAL) {
			ICenOpePaDiEnelResult.Arranques.List.TotalExito tot_exi = null;
			tot_exi = new ICenOpePaDiEnelResult.Arranques.List.TotalExito();
			// TotalExito uses the same two paths. Here the blocked comparison needs a non-null
			// flag equal to the fetched code to give Valid 1.
			if (!(stTempReading.getValueIsNull())) {	
					
					tot_exi.setTotalExitoValue(new Double(stTempReading
							.getValue()).toString());						
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						tot_exi.setTotalExitoValid("1");
					else	
						tot_exi.setTotalExitoValid("0");
					tot_exi.setTotalExitoMed(new Long(stTempReading
							.getMeasureCode()).toString());
					tot_exi.setTotalExitoOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTotalExito(tot_exi);
			} else {
				if (stTempReading.getMeasureCodeIsNull())
				{
					this.setStructureNodesNull(list,	nodo);
					}else
					{
				tot_exi.setTotalExitoMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						tot_exi.setTotalExitoValid("1");
					}else
						tot_exi.setTotalExitoValid("0");				
				}else
					tot_exi.setTotalExitoValid("0");	
				
				tot_exi.setTotalExitoValue("");
				tot_exi.setTotalExitoOl("");
				list.setTotalExito(tot_exi);
				}

			}
		}

		/** Otros */
		// CalienteOtros
		if (nodo == _COD_MED_OT_CALOR) {
			ICenOpePaDiEnelResult.Arranques.List.CalienteOtros cal_ot = null;
			cal_ot = new ICenOpePaDiEnelResult.Arranques.List.CalienteOtros();
			if (!(stTempReading.getValueIsNull())) {	
				
				cal_ot.setCalienteOtrosValue(new Double(stTempReading
						.getValue()).toString());
				
				// Bloqueo segun el parametro que indica
				// el codigo de bloqueo de medicion.
				if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
					cal_ot.setCalienteOtrosValid("1");
				else	
					cal_ot.setCalienteOtrosValid("0");
				cal_ot.setCalienteOtrosMed(new Long(stTempReading
						.getMeasureCode()).toString());
				cal_ot.setCalienteOtrosOl(new Long(stTempReading
						.getOptimistLock()).toString());
				list.setCalienteOtros(cal_ot);
				
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
				}else{
				cal_ot.setCalienteOtrosMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						cal_ot.setCalienteOtrosValid("1");
					}else
						cal_ot.setCalienteOtrosValid("0");				
				}else
					cal_ot.setCalienteOtrosValid("0");
						
				cal_ot.setCalienteOtrosValue("");
				cal_ot.setCalienteOtrosOl("");
				list.setCalienteOtros(cal_ot);
				}

			}
		}

		// TibioOtros
		if (nodo == _COD_MED_OT_TIBIO) {
			ICenOpePaDiEnelResult.Arranques.List.TibioOtros tib_ot = null;
			tib_ot = new ICenOpePaDiEnelResult.Arranques.List.TibioOtros();
			if (!(stTempReading.getValueIsNull())) {	
				
					tib_ot.setTibioOtrosValue(new Double(stTempReading
							.getValue()).toString());						
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						tib_ot.setTibioOtrosValid("1");
					else	
						tib_ot.setTibioOtrosValid("0");
					tib_ot.setTibioOtrosMed(new Long(stTempReading
							.getMeasureCode()).toString());
					tib_ot.setTibioOtrosOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTibioOtros(tib_ot);
				
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
				}else{
				tib_ot.setTibioOtrosMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						tib_ot.setTibioOtrosValid("1");
					}else
						tib_ot.setTibioOtrosValid("0");				
				}else
					tib_ot.setTibioOtrosValid("0");
							
				tib_ot.setTibioOtrosValue("");
				tib_ot.setTibioOtrosOl("");
				list.setTibioOtros(tib_ot);
				}

			}
		}

		// FrioOtros
		if (nodo == _COD_MED_OT_FRIO) {
			ICenOpePaDiEnelResult.Arranques.List.FrioOtros fri_ot = null;
			fri_ot = new ICenOpePaDiEnelResult.Arranques.List.FrioOtros();
			// FrioOtros sets its value through Double.toString, so an integral reading such as 40
			// is sent as 40.0.
			if (!(stTempReading.getValueIsNull())) {
					fri_ot
							.setFrioOtrosValue(new Double(stTempReading
									.getValue()).toString());							
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						fri_ot.setFrioOtrosValid("1");
					else	
						fri_ot.setFrioOtrosValid("0");
					fri_ot.setFrioOtrosMed(new Long(stTempReading
							.getMeasureCode()).toString());
					fri_ot.setFrioOtrosOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setFrioOtros(fri_ot);
		
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
				}else{
				fri_ot.setFrioOtrosMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						fri_ot.setFrioOtrosValid("1");
					}else
						fri_ot.setFrioOtrosValid("0");				
				}else
					fri_ot.setFrioOtrosValid("0");
						
				fri_ot.setFrioOtrosValue("");
				fri_ot.setFrioOtrosOl("");
				list.setFrioOtros(fri_ot);
				}

			}
		}

		// TotalOtros
		if (nodo == _COD_MED_OT_TOTAL) {
			ICenOpePaDiEnelResult.Arranques.List.TotalOtros tot_ot = null;
			tot_ot = new ICenOpePaDiEnelResult.Arranques.List.TotalOtros();
			// TotalOtros follows the same rules. Its empty-code case hands over to
			// setStructureNodesNull for the same nodo.
			if (!(stTempReading.getValueIsNull())) {
					tot_ot.setTotalOtrosValue(new Double(stTempReading
							.getValue()).toString());					
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						tot_ot.setTotalOtrosValid("1");
					else	
						tot_ot.setTotalOtrosValid("0");
					tot_ot.setTotalOtrosMed(new Long(stTempReading
							.getMeasureCode()).toString());
					tot_ot.setTotalOtrosOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTotalOtros(tot_ot);
			} else {
				if (stTempReading.getMeasureCodeIsNull())
				{
					this.setStructureNodesNull(list,	nodo);
					}else
					{
				tot_ot.setTotalOtrosMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						tot_ot.setTotalOtrosValid("1");
					}else
						tot_ot.setTotalOtrosValid("0");				
				}else
					tot_ot.setTotalOtrosValid("0");

				tot_ot.setTotalOtrosValue("");
				tot_ot.setTotalOtrosOl("");
				list.setTotalOtros(tot_ot);
				}

			}
		}

		// Total
		if (nodo == _COD_MED_TOTAL) {
			ICenOpePaDiEnelResult.Arranques.List.Total total = null;
			total = new ICenOpePaDiEnelResult.Arranques.List.Total();
			if (!(stTempReading.getValueIsNull())) {
					total.setTotalValue(new Double(stTempReading
							.getValue()).toString());					
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						total.setTotalValid("1");
					else	
						total.setTotalValid("0");
					total.setTotalMed(new Long(stTempReading
							.getMeasureCode()).toString());
					total.setTotalOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTotal(total);
					
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
				this.setStructureNodesNull(list,	nodo);
				}else{
				total.setTotalMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						total.setTotalValid("1");
					}else
						total.setTotalValid("0");				
				}else
					total.setTotalValid("0");
						
				total.setTotalValue("");
				total.setTotalOl("");
				list.setTotal(total);
				}

			}
		}

		// ReqOPR
		if (nodo == _COD_MED_REQ_OPR) {
			ICenOpePaDiEnelResult.Arranques.List.ReqOPR req_opr = null;
			req_opr = new ICenOpePaDiEnelResult.Arranques.List.ReqOPR();
			// ReqOPR is filled from column 21's reading, or from its code and attribute row when
			// the reading has no value.
			if (!(stTempReading.getValueIsNull())) {
					req_opr.setReqOPRValue(new Double(stTempReading
							.getValue()).toString());
					
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						req_opr.setReqOPRValid("1");
					else	
						req_opr.setReqOPRValid("0");
					req_opr.setReqOPRMed(new Long(stTempReading
							.getMeasureCode()).toString());
					req_opr.setReqOPROl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setReqOPR(req_opr);
			} else {
				if (stTempReading.getMeasureCodeIsNull()){
					this.setStructureNodesNull(list,	nodo);
				}else{
				req_opr.setReqOPRMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						req_opr.setReqOPRValid("1");
					}else
						req_opr.setReqOPRValid("0");				
				}else
					req_opr.setReqOPRValid("0");
						
				req_opr.setReqOPRValue("");
				req_opr.setReqOPROl("");
				list.setReqOPR(req_opr);
				}

			}
		}

		// TotalFallo
		if (nodo == _COD_MED_TOTAL_FALLO) {
			ICenOpePaDiEnelResult.Arranques.List.TotalFallo tot_fal = null;
			tot_fal = new ICenOpePaDiEnelResult.Arranques.List.TotalFallo();
			// TotalFallo is the last thermal node, column 22, and the highest index getCodMedidas
			// scans.
			if (!(stTempReading.getValueIsNull())) {
					tot_fal.setTotalFalloValue(new Double(stTempReading
							.getValue()).toString());					
					// Bloqueo segun el parametro que indica
					// el codigo de bloqueo de medicion.
					if ((!stTempReading.getCodFlagBloqueoMeIsNull()) && (stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)))
						tot_fal.setTotalFalloValid("1");
					else	
						tot_fal.setTotalFalloValid("0");
					tot_fal.setTotalFalloMed(new Long(stTempReading
							.getMeasureCode()).toString());
					tot_fal.setTotalFalloOl(new Long(stTempReading
							.getOptimistLock()).toString());
					list.setTotalFallo(tot_fal);
			} else {
				if (stTempReading.getMeasureCodeIsNull())
				{
					this.setStructureNodesNull(list,	nodo);
					}else
					{
				tot_fal.setTotalFalloMed(new Long(stTempReading
						.getMeasureCode()).toString());
				String strWhere="COD_MEDIDA = "+Long.toString(stTempReading.getMeasureCode()) +" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')"+" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";
				eltos =CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere,"");
				if ((eltos != null) && (eltos.size() > 0))
				{
					attrMedPers =(CenbdmMedicionesAttrMed)eltos.get(0);
					strValid=""+attrMedPers.getCodAttr();
					if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
					{	
						tot_fal.setTotalFalloValid("1");
					}else
						tot_fal.setTotalFalloValid("0");				
				}else
					tot_fal.setTotalFalloValid("0");
				
				tot_fal.setTotalFalloValue("");
				tot_fal.setTotalFalloOl("");
				list.setTotalFallo(tot_fal);
				}

			}
		}
	}

	/**
	 * This method fill struct List with datas about rest Nodes.
	 * 
	 * @param objRow
	 *            The QS data values of each row.
	 * @param list
	 *            struct for result, containing tree data and another struct to
	 *            follow with the others data.
	 * 
	 * @throws CenBusinessRuleException
	 * @throws InvalidResult
	 *             Means that an error is ocurred while invoking the QS-PeP
	 *             method.
	 * @throws NumberFormatException
	 *             Means that an error is ocurred while access to DataBase.
	 */
	private void completedNodoListVoid(Object[] objRow,
			ICenOpePaDiEnelResult.Arranques.List list)
			throws NumberFormatException, InvalidResult,
			CenBusinessRuleException {

		// Blanks only the nodes outside the row's technology, so it never overwrites a node the
		// branch above filled. It casts column 0 to String without a null check; its callers reach
		// it only after column 0 has matched a technology.
		int nodo=0;
		// Tecglo=GEO
		if (((String) objRow[0]).equals(CenOpeShared
				.getPadiEnelTecGeo())) {
			// department = "Geotermica"
			nodo=_COD_MEDIDA_BOMBEO;
			// Geothermal rows keep only production, so all thirteen other nodes, from Bombeo
			// through TotalFallo, are blanked.
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MEDIDA_SINCRONO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_CALOR;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_TIBIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_FRIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_CALOR;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_TIBIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_FRIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_REQ_OPR;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_TOTAL_FALLO;
			setStructureNodesNull(list,	nodo );
		} else if (((String) objRow[0]).equals(CenOpeShared
				.getPadiEnelTecHidr())) {
			// department = "Hidraulica"
			nodo=_COD_MED_EXI_CALOR;
			// Hydraulic rows own production, Bombeo and Sincrono, so the eleven thermal nodes are
			// the ones blanked.
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_TIBIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_FRIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_EXI_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_CALOR;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_TIBIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_FRIO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_OT_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_TOTAL;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_REQ_OPR;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MED_TOTAL_FALLO;
			setStructureNodesNull(list,	nodo );
		} else if (((String) objRow[0]).equals(CenOpeShared
				.getPadiEnelTecTerm())) {
			
			// department = "Termica"
			nodo=_COD_MEDIDA_PRODUCCION;
			// Thermal rows own columns 12 to 22, so the three hydraulic and geothermal nodes are
			// blanked here.
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MEDIDA_BOMBEO;
			setStructureNodesNull(list,	nodo );
			nodo=_COD_MEDIDA_SINCRONO;
			setStructureNodesNull(list,	nodo );
		}

	}

	/**
	 * This method fill struct especify nodo with null.
	 * 
	 * @param list
	 *            struct for result, containing tree data and another struct to
	 *            follow with the others data.
	 * @param nodo
	 *            equivalent to data to find element in measures.
	 * 
	 * @throws InvalidResult
	 *             Means that an error is ocurred while invoking the QS-PeP
	 *             method.
	 */
	private void setStructureNodesNull(ICenOpePaDiEnelResult.Arranques.List list, int nodo)
	throws InvalidResult {
		// Every field of an empty node is the empty string, never null. A consumer therefore sees
		// blank text for Value, Valid, Med and Ol alike.
		String sNull = "";
		// The chain picks the node whose constant equals nodo. A value outside 9 to 22 matches
		// nothing and leaves the list untouched.
		if (nodo == _COD_MEDIDA_PRODUCCION) {

			ICenOpePaDiEnelResult.Arranques.List.Produccion produccion = null;

			produccion = new ICenOpePaDiEnelResult.Arranques.List.Produccion();

			produccion.setProduccionValue(sNull);
			produccion.setProduccionValid(sNull);
			produccion.setProduccionMed(sNull);
			produccion.setProduccionOl(sNull);
			list.setProduccion(produccion);

		}
		else if (nodo == _COD_MEDIDA_BOMBEO) {

			ICenOpePaDiEnelResult.Arranques.List.Bombeo bombeo = null;

			bombeo = new ICenOpePaDiEnelResult.Arranques.List.Bombeo();

			bombeo.setBombeoValue(sNull);
			bombeo.setBombeoValid(sNull);
			bombeo.setBombeoMed(sNull);
			bombeo.setBombeoOl(sNull);
			list.setBombeo(bombeo);

		}
		else if (nodo == _COD_MEDIDA_SINCRONO) {

			ICenOpePaDiEnelResult.Arranques.List.Sincrono sincrono = null;

			sincrono = new ICenOpePaDiEnelResult.Arranques.List.Sincrono();

			sincrono.setSincronoValue(sNull);
			sincrono.setSincronoValid(sNull);
			sincrono.setSincronoMed(sNull);
			sincrono.setSincronoOl(sNull);
			list.setSincrono(sincrono);
		}
		else if (nodo == _COD_MED_EXI_CALOR) {

			ICenOpePaDiEnelResult.Arranques.List.CalienteExito cal_exi = null;

			cal_exi = new ICenOpePaDiEnelResult.Arranques.List.CalienteExito();

			cal_exi.setCalienteExitoValue(sNull);
			cal_exi.setCalienteExitoValid(sNull);
			cal_exi.setCalienteExitoMed(sNull);
			cal_exi.setCalienteExitoOl(sNull);
			list.setCalienteExito(cal_exi);
		}
		else if (nodo == _COD_MED_EXI_TIBIO) {

			ICenOpePaDiEnelResult.Arranques.List.TibioExito tib_exi = null;

			tib_exi = new ICenOpePaDiEnelResult.Arranques.List.TibioExito();

			tib_exi.setTibioExitoValue(sNull);
			tib_exi.setTibioExitoValid(sNull);
			tib_exi.setTibioExitoMed(sNull);
			tib_exi.setTibioExitoOl(sNull);
			list.setTibioExito(tib_exi);
		}
		else if (nodo == _COD_MED_EXI_FRIO) {

			ICenOpePaDiEnelResult.Arranques.List.FrioExito fri_exi = null;

			fri_exi = new ICenOpePaDiEnelResult.Arranques.List.FrioExito();

			fri_exi.setFrioExitoValue(sNull);
			fri_exi.setFrioExitoValid(sNull);
			fri_exi.setFrioExitoMed(sNull);
			fri_exi.setFrioExitoOl(sNull);
			list.setFrioExito(fri_exi);
		}
		else if (nodo == _COD_MED_EXI_TOTAL) {

			ICenOpePaDiEnelResult.Arranques.List.TotalExito tot_exi = null;

			tot_exi = new ICenOpePaDiEnelResult.Arranques.List.TotalExito();

			tot_exi.setTotalExitoValue(sNull);
			tot_exi.setTotalExitoValid(sNull);
			tot_exi.setTotalExitoMed(sNull);
			tot_exi.setTotalExitoOl(sNull);
			list.setTotalExito(tot_exi);
		}
		else if (nodo == _COD_MED_OT_CALOR) {

			ICenOpePaDiEnelResult.Arranques.List.CalienteOtros cal_ot = null;

			cal_ot = new ICenOpePaDiEnelResult.Arranques.List.CalienteOtros();

			cal_ot.setCalienteOtrosValue(sNull);
			cal_ot.setCalienteOtrosValid(sNull);
			cal_ot.setCalienteOtrosMed(sNull);
			cal_ot.setCalienteOtrosOl(sNull);
			list.setCalienteOtros(cal_ot);
		}
		else if (nodo == _COD_MED_OT_TIBIO) {

			ICenOpePaDiEnelResult.Arranques.List.TibioOtros tib_ot = null;

			tib_ot = new ICenOpePaDiEnelResult.Arranques.List.TibioOtros();

			tib_ot.setTibioOtrosValue(sNull);
			tib_ot.setTibioOtrosValid(sNull);
			tib_ot.setTibioOtrosMed(sNull);
			tib_ot.setTibioOtrosOl(sNull);
			list.setTibioOtros(tib_ot);
		}
		else if (nodo == _COD_MED_OT_FRIO) {

			ICenOpePaDiEnelResult.Arranques.List.FrioOtros fri_ot = null;

			fri_ot = new ICenOpePaDiEnelResult.Arranques.List.FrioOtros();

			fri_ot.setFrioOtrosValue(sNull);
			fri_ot.setFrioOtrosValid(sNull);
			fri_ot.setFrioOtrosMed(sNull);
			fri_ot.setFrioOtrosOl(sNull);
			list.setFrioOtros(fri_ot);
		}
		else if (nodo == _COD_MED_OT_TOTAL) {

			ICenOpePaDiEnelResult.Arranques.List.TotalOtros tot_ot = null;

			tot_ot = new ICenOpePaDiEnelResult.Arranques.List.TotalOtros();

			tot_ot.setTotalOtrosValue(sNull);
			tot_ot.setTotalOtrosValid(sNull);
			tot_ot.setTotalOtrosMed(sNull);
			tot_ot.setTotalOtrosOl(sNull);
			list.setTotalOtros(tot_ot);
		}
		else if (nodo == _COD_MED_TOTAL) {

			ICenOpePaDiEnelResult.Arranques.List.Total total = null;

			total = new ICenOpePaDiEnelResult.Arranques.List.Total();

			total.setTotalValue(sNull);
			total.setTotalValid(sNull);
			total.setTotalMed(sNull);
			total.setTotalOl(sNull);
			list.setTotal(total);
		}
		else if (nodo == _COD_MED_REQ_OPR) {

			ICenOpePaDiEnelResult.Arranques.List.ReqOPR req_opr = null;

			req_opr = new ICenOpePaDiEnelResult.Arranques.List.ReqOPR();

			req_opr.setReqOPRValue(sNull);
			req_opr.setReqOPRValid(sNull);
			req_opr.setReqOPRMed(sNull);
			req_opr.setReqOPROl(sNull);
			list.setReqOPR(req_opr);
		}
		else if (nodo == _COD_MED_TOTAL_FALLO) {

			ICenOpePaDiEnelResult.Arranques.List.TotalFallo tot_fal = null;

			tot_fal = new ICenOpePaDiEnelResult.Arranques.List.TotalFallo();

			tot_fal.setTotalFalloValue(sNull);
			tot_fal.setTotalFalloValid(sNull);
			tot_fal.setTotalFalloMed(sNull);
			tot_fal.setTotalFalloOl(sNull);
			// Each branch builds a new node object and hands it to the list's setter, so an
			// earlier object for that slot is never modified in place.
			list.setTotalFallo(tot_fal);
		}

	}

	/**
	 * This method runs the QS method and returns the rows of the Arranques
	 * section that belong to the virtual tree.
	 * 
	 * 
	 * @param stHeader
	 *            <code>CenRqHeaderData</code> with header informacion of the
	 *            request.
	 * @param loIdSeqElements
	 *            The optional id of UGsEol data for search, programin terms.
	 * @param strPeriodicidad
	 *            comprobate of the periodicity.
	 * 
	 * @return objValues the rows returned by the QS, or null if none.
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws GcqsQuerySystemException
	 *             Means that an error is ocurred while invoking the QS-PeP
	 *             method.
	 * @throws GcgcCorruptedRegisterException
	 * @throws InvalidRequest
	 */
	private Object[][] obtainValuesQS(CenRqHeaderData stHeader,
			long loIdSeqElements, String strPeriodicidad)
			throws SQLException, CenBusinessRuleException,
			GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest {
		// Runs the single query and applies the virtual-tree filter. It returns null when nothing
		// came back, or otherwise an array of Object[] rows for getResultValues.
		Object[][] objArg = (Object[][]) null;
		Object[][] objValues = (Object[][]) null;
		Object[] objRow = null;
		Log logInstance = Log.getInstance();
		// Collects the rows that survive the tree filter, in the order they are visited below.
		Vector listAux = new Vector();
		boolean lb_isInTree = false;
		// The helper instance is used only for the isInTree check on each row.
		CenOpePadiEnelHelper cenHelper = new CenOpePadiEnelHelper();
		int iContador = 0;

		List listData = null;

		List listValues = null;

		// One query with two positional arguments, matching _NUMBER_QUERIES and _NUMBER_ARGUMENTS.
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];

		logInstance.trace("Test Arranque Nodo Consulta=" +loIdSeqElements);
		logInstance.dump();
		
		
		// The element id goes in position 1 as a Long and the periodicity in position 0; the
		// query-system method reads them by position. The summary trace at the end casts position
		// 1 back to Long.
		objArg[0][1] = new Long(loIdSeqElements);
		objArg[0][0] = strPeriodicidad;
		
		// The query runs on the header's connection.
		listData = CenOpeQueryHelper.callQuerySystem(objArg,
				_STR_METHOD_NAME, stHeader, stHeader
						.getConn());
		// listData must be a Vector whose element 0 is itself a Vector of Object[] rows. Any other
		// type makes the casts below throw ClassCastException.
		if ((listData != null) && (!listData.isEmpty())) {

			// Data for the unique query
			
			listValues = (List) ((Vector) listData).elementAt(0);
			
			if ((listValues != null) && (!listValues.isEmpty())) {
				final int INT_ROWS = listValues.size();
				
				logInstance.trace("Test Arranque filas devueltas despues de consultar=" +INT_ROWS);
				logInstance.dump();
				
				// This preallocated array of blank rows is what gets returned if every row is
				// filtered out. Each blank row has a null column 0, so getResultValues skips it
				// and getCodMedidas finds no codes.
				objValues = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];

				// Row valuees.  All valuees are String
				for (int i = (INT_ROWS - 1); i >= 0; i--) {
				
					objRow = new Object[_NUMBER_COLUMNS_QS];
					// The query's own row array is taken, replacing the empty array just created.
					// The kept rows are therefore the query's arrays, not copies.
					objRow = (Object[]) ((Vector) listValues).elementAt(i);
					
					logInstance.trace("Test Arranque primera columna justo despues de consultar=" +objRow[0]);
					logInstance.dump();
					
					// With a virtual tree only the elements inside it are kept
					if(objRow[_NUM_COLUMN_ID] != null && this._ID_ARBOL_VIRTUAL >0){
					      // Rows are visited from last to first, so kept rows end up in reverse
					      // query order. With rows A, B, C all kept, objValues is C, B, A, which
					      // is also the order of the Arranques entries. Column 7 must hold numeric
					      // text for parseLong. A null _ID_ARBOL_VIRTUAL would throw
					      // NullPointerException when unboxed for the comparison.
					      lb_isInTree = cenHelper.isInTree(Long.parseLong(objRow[_NUM_COLUMN_ID].toString()), this._ID_ARBOL_VIRTUAL, stHeader.getConn());
					   if(lb_isInTree){
					       listAux.add(objRow);
					   }
					}else{
					  // Rows with a null element id, and every row when no tree id above 0 is set,
					  // are kept without any tree check.
					  listAux.add(objRow);
					}
					// The counter covers raw rows before filtering and feeds only the summary
					// trace below.
					if (objRow[0] == null) {
						iContador++;
					} 
				}//for
				if (!listAux.isEmpty()){
				// The kept rows replace the preallocated blanks. The array is sized to the kept
				// count, so for example 3 of 5 rows kept gives 3 entries.
				objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
				for(int i = 0;i < listAux.size(); i++){
				    objValues[i] = (Object[])listAux.elementAt(i);
				  }
				}
				// The summary logs the element id sent, the raw row count and how many raw rows
				// had a null first column.
				Log.getInstance().trace(
						"Seccion Arranque [QS]: Resumen: Ida: Datos["
								+ ((Long) (objArg[0][1])).toString() + "] "
								+ 
								"Vuelta: Nº [" + INT_ROWS + "], "
								+ 
								" Nº reg 0 ["
								+ iContador + "] ");
								
								
			}// if ((listValues != null) && (!listValues.isEmpty()))
		}// if ((listData != null) && (!listData.isEmpty())) {

		// Null comes back only when the query returned no list or no rows. Once rows existed, a
		// non-null array is returned even if the filter removed them all.
		return objValues;
	}// obtainValuesQS

	
	/**
	 * This method obtains all the Cod Measure returned in objValues.
	 * 
	 * @param objValues
	 *            The QS data rows, with the codMeasures from column 9 on.
	 * 
	 * @return listCodMedidas A List containing all the codMedidas
	 *         included in objValues.
	 */
	private List getCodMedidas(Object[][] objValues) {
		// Collects every non-null cell from columns 9 to 22 of every row, in row-then-column
		// order. Duplicates are kept.
		List listCodMedidas = new ArrayList();
		// An empty objValues yields an empty list. The caller never passes null here, because it
		// checks objValues first.
		final int _SIZE = objValues.length;

		for (int i = 0; i < _SIZE; i++) {
			// The last column scanned is _NUMBER_COLUMNS_QS - 1, which is 22, so 14 columns per
			// row are inspected.
			int iUltima_columna = (_NUMBER_COLUMNS_QS - 1);
			for (int iColumna = _COD_MEDIDA_PRODUCCION; iColumna <= iUltima_columna; iColumna++) {

				// Null cells are skipped. For example, two rows with codes in columns 9 and 11 and
				// in column 20 give a list of three codes.
				if(objValues[i][iColumna] != null){
					listCodMedidas.add(objValues[i][iColumna]);
				}
			}
		}

		// The raw cell objects are returned unchanged. getResultValues parses them through
		// toString when it scans them.
		return listCodMedidas;
	}

	/**
	 * Virtual tree id, initialised to 0 before any constructor body runs. The one-argument
	 * constructor overwrites it, and only a value above 0 makes obtainValuesQS filter rows with
	 * isInTree.
	 */
	public Long _ID_ARBOL_VIRTUAL = new Long(0);
}
