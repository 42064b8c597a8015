/*
 * Imports daily gas balance values from an Excel workbook in a configured directory into balance
 * calculation rows. executeBusiness runs cargaPlantilla and turns each failure into a
 * CenBusinessRuleException with code -100. cargaPlantilla stops when any balance batch lock
 * exists. Otherwise it opens the workbook and lets procesarFichero check template type, headers,
 * dates, clients and numbers, gathering messages in lstErrors. Only when that list stays empty are
 * the gathered CenShpGcBalanceData items passed to insertarDatos, which updates or inserts one row
 * per value and then moves the report dates. On both paths the file is deleted and the work
 * committed, and the error text goes back in the result, mailed to the user instead when there are
 * too many errors.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceConfig;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.persistence.gc.CenshpPeriodosEstado;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcImportBalanceRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcImportBalanceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcImportBalanceRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcImportBalanceResult;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcls.GcgcLock;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * The Class CenShpGcImportBalancesService.
 */
public class CenShpGcImportBalancesService extends CenShpStandardService {

	/** The Constant _SZBALANCESROPERTIES. */
	private static final String _SZBALANCESROPERTIES = "ocen.shp.CenShpPlantillasbalances.properties";

	/** The lst errors. */
	private List lstErrors = new java.util.Vector();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cydenex.ocen.domain.CenShpStandardService#executeBusiness(com.
	 * cydenex.ocen.domain.ExecuteObject)
	 */
	protected void executeBusiness(ExecuteObject executeObject) throws CenBusinessRuleException {

		// Every checked exception from cargaPlantilla is rewrapped with ERROR_BUSINESS_CODE; most
		// branches reuse the exception message as both key and text, while the XML and database
		// branches take their text from the bundle.
		try {
			cargaPlantilla(executeObject);

		} catch (ResourceFileNotFound e) {
			e.printStackTrace();
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
					ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
			throw cenException;

		} catch (InvalidFormatException e) {
			e.printStackTrace();
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
					ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
			throw cenException;

		} catch (InvalidRequest e) {

			// Request or result parsing failures roll back explicitly before the wrap and report
			// the bundle text for the InvalidXMLFormat key instead of the exception message.
			final String errorKey = _INVALID_XML_FORMAT;
			String errorText = executeObject.getBundleValue(errorKey);
			executeObject.rollback();

			CenBusinessRuleException bre = Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE,
					errorKey, errorText);
			throw bre;

		} catch (InvalidResult e) {

			final String errorKey = _INVALID_XML_FORMAT;
			String errorText = executeObject.getBundleValue(errorKey);
			executeObject.rollback();

			CenBusinessRuleException bre = Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE,
					errorKey, errorText);
			throw bre;

		} catch (BusinessRuleException e) {
			e.printStackTrace();
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
					ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
			throw cenException;
		} catch (IOException e) {
			e.printStackTrace();
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
					ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
			throw cenException;
		} catch (SQLException sqlException) {
			// The bundle pattern for the database error is filled with the SQL message and a zero
			// argument, so the user sees the driver text inside the localised message.
			final String errorText = String_helper.format(executeObject.getBundleValue(KEY_DATABASE_ERROR),
					sqlException.getMessage(), new Integer(0));
			final String errorKey = KEY_DATABASE_ERROR;
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(sqlException,
					ERROR_BUSINESS_CODE, errorKey, errorText);
			throw cenException;
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
					ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
			throw cenException;

		} finally {
			try {
				// Runs on success as well as failure. After a normal run, cargaPlantilla has
				// already committed, so only work left uncommitted by a thrown exception is
				// discarded here.
				if (executeObject.getConnection() != null) {
					if (executeObject.getConnection() != null && !executeObject.getConnection().isClosed())
						executeObject.getConnection().rollback();

				}
			} catch (SQLException e) {
				e.printStackTrace();
				CenBusinessRuleException cenException = Exception_helper.convertToCenBusinessRuleException(e,
						ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
				throw cenException;
			}
		}
	}

	/**
	 * Carga plantilla.
	 * 
	 * @param executeObject the execute object
	 * @throws InvalidRequest           the invalid request
	 * @throws InvalidResult            the invalid result
	 * @throws InvalidFormatException   the invalid format exception
	 * @throws BusinessRuleException    the business rule exception
	 * @throws IOException              Signals that an I/O exception has occurred.
	 * @throws SQLException             the SQL exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 */
	private void cargaPlantilla(ExecuteObject executeObject) throws InvalidRequest, InvalidResult, InvalidFormatException,
			BusinessRuleException, IOException, SQLException, GcgcCorruptedRegisterException {
		// The request must be the DOM implementation; any other request type fails this cast
		// before anything is read.
		ICenShpGcImportBalanceRequest rq = (CenShpGcImportBalanceRequestDOMImpl) executeObject.getRequest();
		ICenShpGcImportBalanceRequest.ShpImportBalances rqImportBalances = null;
		ICenShpGcImportBalanceResult result = null;
		String strNomFichero = "";
		Workbook workbook = null;
		Vector vBalanceData = new Vector();
		File file = null;
		String sPathLocal = "";
		
		String strErrores = "";

		Log.getInstance().trace("INICIO CARGA DE PLANTILLA DE BALANCES.");

		rqImportBalances = rq.getShpImportBalances();
		result = new CenShpGcImportBalanceResultDOMImpl();

		// The import only proceeds when no batch lock is counted; a lock turns into the
		// ExcelLockBalances error and nothing is read or deleted.
		if (!checklockBalances(executeObject)) {

			strNomFichero = rqImportBalances.getNombreFichero();
			// The template directory comes from the dirFile property of the balances properties
			// resource; the requested file name is resolved against it.
			Properties prop = PropertiesLoader.getInstance().getProperties(_SZBALANCESROPERTIES);
			sPathLocal = prop.getProperty("dirFile");
			workbook = obtenerFichero(strNomFichero, sPathLocal, file);
			// procesarFichero replaces lstErrors with a fresh list and fills it, so the check on
			// the next line reflects only this workbook.
			vBalanceData = procesarFichero(workbook, rqImportBalances.getCodTipoBalance(),
					executeObject.getConnection(), executeObject.getBundle(), rqImportBalances.getDesglose());
			// Insertion is all or nothing: one validation message anywhere in the workbook means
			// no value at all is written.
			if (lstErrors.isEmpty()) {
				insertarDatos(vBalanceData, executeObject, rq);

			} else {
				// Messages are joined with the platform line separator, so the errors "A" and "B"
				// become "A", a line break, then "B".
				for (int i = 0; i < lstErrors.size(); i++) {
					if (strErrores.equals("")) {
						strErrores = strErrores.concat(String.valueOf(lstErrors.get(i)));
					} else {
						strErrores = strErrores.concat(System.getProperty("line.separator"))
								.concat(String.valueOf(lstErrors.get(i)));
					}
				}

				// Above the configured limit the full list is mailed to the requesting user and
				// the result carries only the short ExcelNumeroErrores text; at or below it the
				// full list is returned directly.
				if (lstErrors.size() > CenShpShared.getNumErrores()) {
					envioCorreo(executeObject, strNomFichero, strErrores);
					strErrores = executeObject.getBundleValue("ExcelNumeroErrores");

				}
			}

		
			// The uploaded file is removed and the transaction committed whether or not there were
			// validation errors; if an earlier step throws, the file stays in the directory.
			File fileSend = new File(sPathLocal, strNomFichero);
			fileSend.delete();
			executeObject.commit();
			Log.getInstance().trace("FIN CARGA DE PLANTILLA DE BALANCES.");

			// On a clean import strErrores stays empty, which is what the caller receives as the
			// error text.
			result.setErrores(strErrores);
			executeObject.setBusinessObject(result);
		} else {

			// El balance de Gas está bloqueado. Si se intenta introducir se informará al
			// usuario del bloqueo.

			throw new CenBusinessRuleException(-100, executeObject.getBundleValue("ExcelLockBalances"),
					executeObject.getBundleValue("ExcelLockBalances"));
		}

	}

	/**
	 * Obtener fichero.
	 * 
	 * @param strNomFichero the str nom fichero
	 * @param sPathLocal    the s path local
	 * @param file          the file
	 * @return the workbook
	 * @throws IOException            Signals that an I/O exception has occurred.
	 * @throws InvalidFormatException the invalid format exception
	 */
	private static Workbook obtenerFichero(final String strNomFichero, final String sPathLocal, File file)
			throws IOException, InvalidFormatException {

		FileInputStream fsfile = null;
		Workbook workbook = null;

		Log.getInstance().trace("Ruta fichero: " + sPathLocal + strNomFichero);
		// The path is built with a forward slash between directory and name and then checked
		// before any stream is opened.
		String strFile = sPathLocal + "/" + strNomFichero;
		comprobarRutaFichero(sPathLocal, strFile, strNomFichero);
		file = new File(strFile, strNomFichero);
		fsfile = new FileInputStream(strFile);

		// The workbook is fully built from the stream before it is closed, so the returned object
		// no longer needs the file and the caller can delete it.
		try {
			workbook = WorkbookFactory.create(fsfile);
		} finally {
			// El fichero se borra tras la carga; no debe quedar abierto
			fsfile.close();
		}

		return workbook;
	}

	/**
	 * Comprueba que la ruta del fichero queda dentro del directorio de plantillas.
	 * 
	 * @param sPathLocal    the s path local
	 * @param strFile       the str file
	 * @param strNomFichero the str nom fichero
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private static void comprobarRutaFichero(final String sPathLocal, final String strFile,
			final String strNomFichero) throws IOException {
		// Both paths are made canonical so that "..", "." and links are resolved before the prefix
		// comparison.
		String strBase = new File(sPathLocal + "/").getCanonicalPath();
		// Adding the separator keeps a sibling directory from passing; with base /data/tpl, the
		// path /data/tpl2/x.xlsx does not start with /data/tpl/ and is rejected.
		if (!strBase.endsWith(File.separator)) {
			strBase = strBase + File.separator;
		}
		final String strRuta = new File(strFile).getCanonicalPath();
		// With base /data/tpl and name ../x.xlsx the canonical path is /data/x.xlsx, which lacks
		// the prefix, so an IOException is thrown; a null name is rejected as well.
		if (strNomFichero == null || !strRuta.startsWith(strBase)) {
			throw new IOException("Nombre de fichero no válido: " + strNomFichero);
		}
	}

	/**
	 * Escapa las comillas simples de un valor que se concatena en un literal SQL.
	 * 
	 * @param valor the valor
	 * @return the escaped value
	 */
	private static String escaparComillas(String valor) {
		// Doubles each single quote so the value stays inside its SQL string literal; a'b becomes
		// a''b. Null is passed through, and concatenation then writes the text null into the
		// query.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Procesar fichero.
	 * 
	 * @param book                the book
	 * @param strTipoBalance      the str tipo balance
	 * @param conn                the conn
	 * @param bundle              the bundle
	 * @param strBalanceDesglose  the str balance desglose
	 * @return the vector
	 * @throws SQLException           the SQL exception
	 * @throws BusinessRuleException the business rule exception
	 */
	private Vector procesarFichero(final Workbook book, String strTipoBalance, final Connection conn,
			final ResourceBundle bundle, String strBalanceDesglose) throws SQLException, BusinessRuleException {

		int iNumHojas = 0;
		int iNumColumnas = 0;
		int iNumFilas = 0;

		Vector vBalConfig = new Vector();
		CenshpGcBalanceConfig balanceConfig = new CenshpGcBalanceConfig();
		Hashtable hsColumnasConfig = new Hashtable();

		Date daFecha = null;
		long loIdCliente = 0;
		Vector vBalanceData = new Vector();
		CenShpGcBalanceData balanceData = null;
		long loIdGcBalanceConfig = 0;
		String strValueColumna = "";
		String strContrato = "";
		Double doValor = null;

		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		String strFecha = "";
		// Resets the instance error list at the start of each run; cargaPlantilla reads it
		// straight after this method returns.
		lstErrors = new java.util.Vector();
		boolean boProcesar = true;
		String strTipoPlant = "";
		Hashtable hsBalanceConfig = new Hashtable();
		Hashtable hsBalanceDesglose = new Hashtable();
		Hashtable hsCabecera = new Hashtable();

		iNumHojas = book.getNumberOfSheets();

		Log.getInstance().trace("NUMERO DE HOJAS: " + iNumHojas);

		// The name of the first sheet is looked up among the S21 table descriptions, and its code
		// is taken as the template type.
		final Vector vTabla = CenbdtTabla.search(conn,
				"IDTAB= 'S21' AND DES= '" + escaparComillas(book.getSheetName(0)) + "'", "");

		// When no S21 row matches the sheet name, this type check is skipped and processing
		// continues; only the per-row column 0 check can then catch a wrong template.
		if (!vTabla.isEmpty()) {
			strTipoPlant = ((CenbdtTabla) vTabla.get(0)).getCod();
			// When a breakdown balance is requested, the template must match the breakdown code;
			// otherwise it must match the balance type itself.
			if (strBalanceDesglose != null) {
				if (!strTipoPlant.equals(strBalanceDesglose)) {
					lstErrors.add(bundle.getString("ErrorTipoPlantilla"));
					boProcesar = false;
				}

			} else {

				if (!strTipoPlant.equals(strTipoBalance)) {
					lstErrors.add(bundle.getString("ErrorTipoPlantilla"));
					boProcesar = false;
				}

			}
		}

		if (boProcesar) {

			// Every sheet is read with the same header rules. The configuration maps and column
			// map are not cleared between sheets, so entries from one sheet can remain for the
			// next.
			for (int i = 0; i < iNumHojas; i++) {

				Sheet hoja = book.getSheetAt(i);
				iNumFilas = obtenerNumeroFilas(hoja, book);

				Log.getInstance().trace("NUMERO DE FILAS: " + iNumFilas);

				// The count includes the header row, so a sheet with a header and 31 day rows
				// counts as 32 against the configured day limit, and exceeding it aborts the whole
				// import.
				if (iNumFilas > CenShpShared.getNumDiasPlantilla()) {
					throw new CenBusinessRuleException(-100, bundle.getString("ExcelNumeroDias"),
							bundle.getString("ExcelNumeroDias"));
				}

				for (int fila = 0; fila < iNumFilas; fila++) {

					Log.getInstance().trace("Procesando fila --> " + fila);

					Row rFila = hoja.getRow(fila);

					if (fila == 0) {
						// Balance configurations for both the main and the breakdown type are
						// loaded when row 0 is reached, even if that row is missing; with no
						// breakdown, the second condition compares against the literal text null.
						vBalConfig = CenshpGcBalanceConfig.search(conn, "COD_TIPO_BALANCE = '"
								+ escaparComillas(strTipoBalance) + "' OR COD_TIPO_BALANCE = '"
								+ escaparComillas(strBalanceDesglose) + "'", "");
						for (int j = 0; j < vBalConfig.size(); j++) {
							balanceConfig = (CenshpGcBalanceConfig) vBalConfig.get(j);
							// Descriptions of breakdown configurations go to one map and all
							// others to another; both map description to configuration id and are
							// consulted while reading header cells.
							if (balanceConfig.getCodTipoBalance().equals(strBalanceDesglose)) {
								hsBalanceDesglose.put(balanceConfig.getDescripcion(),
										balanceConfig.getIdGcBalanceConfig());
							} else {
								hsBalanceConfig.put(balanceConfig.getDescripcion(),
										balanceConfig.getIdGcBalanceConfig());
							}
						}

					}

					// Missing rows inside the counted range are skipped without any error.
					if (rFila == null) {
						continue;
					}

					// Columns are visited by index from 0 up to the number of physically present
					// cells in the row.
					iNumColumnas = rFila.getPhysicalNumberOfCells();

					for (int columna = 0; columna < iNumColumnas; columna++) {
						Cell cell = rFila.getCell(columna);
						balanceData = new CenShpGcBalanceData();

						// A new evaluator per cell resolves formulas; for a missing or blank cell
						// the evaluation yields null, which the checks below treat as empty.
						FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
						CellValue cellValue = evaluator.evaluate(cell);

						if (fila == 0) {
							if (cellValue == null) {
								lstErrors.add("Revise la cabecera de las columnas. No puede ser nula.");
								// Pushing both counters to their limits and breaking ends this
								// sheet only; the sheet loop still moves on to later sheets.
								fila = iNumFilas;
								columna = iNumColumnas;
								break;
							} else {

								strValueColumna = cell.getStringCellValue();

								// Because && binds tighter than ||, this is four separate
								// rejections: column 0 not "tipo balance", column 1 not "fecha", a
								// "cliente" column 2 on a non-BPC balance, or a BPC balance
								// without "cliente" in column 2.
								if (columna == 0 && !strValueColumna.equalsIgnoreCase("tipo balance")
										|| columna == 1 && !strValueColumna.equalsIgnoreCase("fecha")
										|| (!strTipoBalance.equals(CenShpShared.getTypeBPC()) && columna == 2
												&& strValueColumna.equalsIgnoreCase("cliente"))
										|| (strTipoBalance.equals(CenShpShared.getTypeBPC()) && columna == 2
												&& !strValueColumna.equalsIgnoreCase("cliente"))) {

									lstErrors.add(bundle.getString("ErrorBalanceExcelFormato"));
									fila = iNumFilas;
									columna = iNumColumnas;
									break;

								} else {
									// Value columns start at index 3 for BPC, where column 2 holds
									// the client, and at index 2 for every other type; only these
									// headers are mapped to configurations.
									if ((columna > 2 && strTipoBalance.equals(CenShpShared.getTypeBPC()))
											|| columna > 1 && !strTipoBalance.equals(CenShpShared.getTypeBPC())) {

										procesarCabecera(strValueColumna, hsBalanceDesglose, hsBalanceConfig, columna,
												hsColumnasConfig, hsCabecera);
									}

								}
							}
						} else {
							// Each data row repeats the template type check on its own column 0
							// text, so one row naming another balance type stops the sheet.
							if (columna == 0) {

								if (cellValue == null) {
									lstErrors.add(bundle.getString("ErrorBalanceExcelFormato"));
									fila = iNumFilas;
									columna = iNumColumnas;
									break;
								}

								final Vector vTabla2 = CenbdtTabla.search(conn,
										"IDTAB= 'S21' AND DES= '" + escaparComillas(cell.getStringCellValue()) + "'",
										"");

								if (!vTabla2.isEmpty()) {
									strTipoPlant = ((CenbdtTabla) vTabla2.get(0)).getCod();
									if (strBalanceDesglose != null) {
										if (!strTipoPlant.equals(strBalanceDesglose)) {
											lstErrors.add(bundle.getString("ErrorTipoPlantilla"));
											fila = iNumFilas;
											columna = iNumColumnas;
											break;
										}
									} else {

										if (!strTipoPlant.equals(strTipoBalance)) {
											lstErrors.add(bundle.getString("ErrorTipoPlantilla"));
											fila = iNumFilas;
											columna = iNumColumnas;
											break;
										}
									}
								}
							}

							// Empty cells after column 0 are skipped silently, so a blank value
							// cell produces neither data nor an error.
							if (cellValue != null) {

								if (columna == 1) {

									// Cell type 0 is the numeric type, so only literal date cells
									// pass; a formula cell that evaluates to a date is reported as
									// a format error.
									if (0 == (cell.getCellType()) && DateUtil.isCellDateFormatted(cell)) {
										daFecha = new Date(cell.getDateCellValue().getTime());

										strFecha = format.format(daFecha);

										java.util.Date daFecActual = new java.util.Date();
										Date daActual = new Date(daFecActual.getTime());

										// The date is compared against the current moment, so any
										// later day is refused even while the import is still
										// running that day.
										if (daFecha.after(daActual)) {
											lstErrors.add("No se pueden añadir datos de fechas posteriores a la fecha actual.");
										} // Fin error fecha actual

										// The day must not fall inside a period whose state is the
										// closing status read through CenShpShared; a match means
										// the period is closed.
										String strWhere = "TO_DATE('" + strFecha
												+ "', 'DD/MM/YYYY') BETWEEN FECHA_INICIO AND FECHA_FIN AND ESTADO = '"
												+ CenShpShared.getClosingPeriodStatusClose(conn, bundle) + "'";
										final Vector vPeriodClose = CenshpPeriodosEstado.search(conn, strWhere, "");
										if (!vPeriodClose.isEmpty()) {
											// Error de periodos cerrados. El periodo se encuentra cerrado
											lstErrors.add("No se puede modificar datos de periodos cerrados.");

										}

									} else {
										// The row number in this message is the zero-based sheet
										// index, so the first data row under the header is
										// reported as row 1.
										lstErrors.add("El formato del campo 'Fecha' de la fila " + fila + " es incorrecto.");
									}
									// Fin comprobacion formato valores Fecha
								}

								// Datos de BPC con campo cliente

								else {
									if (strTipoBalance.equals(CenShpShared.getTypeBPC()) && columna == 2) {

										// Cell type 1 is the string type; a client given as a
										// number or formula is reported as wrong.
										if (1 != (cell.getCellType())) {
											lstErrors.add("El formato del campo 'Cliente' para el día de Gas '"
													+ strFecha + "' es incorrecto.");
										} else {
											// The client name is matched exactly against
											// RAZON_SOCIAL, and the code of the first match is
											// turned into a client id through CenShpShared for the
											// configured client type.
											final String strTipoCliente = CenShpShared.getGlobalCteString(conn,
													"SHP_GC_IDENT_TIPO_CLIENTE", bundle);
											String strCode = "";

											final Vector vClientes = CenshpGcDatosMaestros.search(conn,
													"RAZON_SOCIAL= '" + escaparComillas(cell.getStringCellValue())
															+ "'",
													"");

											if (!vClientes.isEmpty()) {
												strCode = ((CenshpGcDatosMaestros) vClientes.get(0)).getCodigo();
												loIdCliente = CenShpShared.searchCodeShp(conn, bundle, strCode,
														strTipoCliente);

											} else {
												lstErrors.add("El cliente '" + cell.getStringCellValue()
														+ "' para el día de Gas '" + strFecha + "' no existe.");
											}

										}

									}

									// Fin comprobacion campo cliente de BPC

									else {

										// Only columns registered by procesarCabecera are read as
										// values; columns 0 and 1 are never registered, so they
										// add no data here.
										if (hsColumnasConfig.containsKey(columna)) {
											Vector vAux = new Vector();

											vAux = (Vector) hsColumnasConfig.get(columna);
											loIdGcBalanceConfig = (Long) vAux.get(0);
											// The header text is recovered through the
											// "configId-column" key so that messages name the
											// column as the user wrote it.
											final String strCampo = String
													.valueOf(hsCabecera.get(String.valueOf(loIdGcBalanceConfig)
															.concat("-").concat(String.valueOf(columna))));

											// Comprobar valores numericos del resto de tipo de balances

											if (0 != (cell.getCellType())) {
												lstErrors.add("El formato del campo '" + strCampo
														+ "' para el día de Gas '" + strFecha + "' es incorrecto.");
											} else {
												doValor = cell.getNumericCellValue();

												// The digit count of the integer part is limited to
												// tamValor; 123456789012345.6 gives 123456789012345,
												// which has 15 digits and is refused, and a minus
												// sign counts as one character.
												if (String.valueOf(doValor.longValue()).length() > tamValor) {
													lstErrors.add("El dato de " + strCampo + " del día de Gas '"
															+ strFecha + "' es incorrecto.");
												}

												// An empty contract, from a header without a dash,
												// is stored as a null contract instead of an empty
												// string.
												strContrato = String.valueOf(vAux.get(1));

												// Fin comprobacion valores numericos del resto de tipo de balances

												balanceData.setIdGcBalanceConfig(loIdGcBalanceConfig);
												// The date and client come from earlier columns of
												// this row, or stay from an earlier row when those
												// were invalid; such stale values are never stored
												// because any error blocks insertion.
												balanceData.setFecha(daFecha);
												balanceData.setCliente(loIdCliente);
												balanceData.setValor(doValor);

												if (strContrato.equals("")) {
													balanceData.setNullContrato();
												} else {
													balanceData.setContrato(strContrato);
												}

												vBalanceData.add(balanceData);

											}

										} // Fin inicializacion objeto config.

									} // Fin configuracion datos resto de tipo de balances

								} // Fin datos resto de tipo de balances.

							}
						}

					}
				}
			} // fin hoja.
		} // Fin bloque validacion tipo de plantilla

		return vBalanceData;
	}

	/**
	 * Obtener numero filas.
	 * 
	 * @param hoja the hoja
	 * @param book the book
	 * @return the int
	 */

	private int obtenerNumeroFilas(Sheet hoja, Workbook book) {

		int iNumTotalFilas = 0;
		int iNumFilas = 0;
		boolean boTieneDatos = false;

		// getLastRowNum is zero-based, so adding one covers every row index up to the last one POI
		// knows.
		iNumTotalFilas = hoja.getLastRowNum() + 1;

		for (int fila = 0; fila < iNumTotalFilas; fila++) {

			Row rFila = hoja.getRow(fila);
			boTieneDatos = false;
			if (rFila == null) {
				continue;
			}

			for (int columna = 0; columna < (rFila.getPhysicalNumberOfCells()); columna++) {

				Cell cell = rFila.getCell(columna);
				FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
				// A row counts as holding data as soon as any of its cells evaluates to a non-null
				// value; blank cells evaluate to null.
				CellValue cellValue = evaluator.evaluate(cell);

				if (cellValue != null) {
					boTieneDatos = true;
				}

			}
			// Only the highest row index with data is kept, so empty rows between data rows are
			// still counted.
			if (boTieneDatos) {
				iNumFilas = fila;
			}
		}

		// With data up to index 5 and only blank formatted rows after it, the result is 6; a sheet
		// with no data at all still returns 1.
		return iNumFilas + 1;
	}

	/**
	 * Procesar cabecera.
	 * 
	 * @param strValueColumna    the str value columna
	 * @param hsBalanceDesglose  the hs balance desglose
	 * @param hsBalanceConfig	 the hs balance config
	 * @param columna            the columna
	 * @param hsConfig           the hs config
	 * @param hsCabecera         the hs cabecera
	 * @return the hashtable
	 */
	private Hashtable procesarCabecera(String strValueColumna, Hashtable hsBalanceDesglose, Hashtable hsBalanceConfig,
			int columna, Hashtable hsConfig, Hashtable hsCabecera) {

		Vector vAux = new Vector();
		long valor = 0;
		String strKey = "";
		String strContrato = "";

		// The contract is the text two characters past the first dash, assuming a dash followed by
		// a space; "Consumo - C1" yields "C1".
		if (strValueColumna.contains("-")) {
			strContrato = strValueColumna.substring(strValueColumna.indexOf("-") + 2);
			for (Enumeration e = hsBalanceDesglose.keys(); e.hasMoreElements();) {
				String clave = String.valueOf(e.nextElement());
				valor = Long.valueOf(hsBalanceDesglose.get(clave).toString());

				// Breakdown configurations are matched by substring, so any description contained
				// anywhere in the header text claims this column.
				if (strValueColumna.contains(clave)) {

					vAux.add(0, Long.valueOf(valor));
					vAux.add(1, strContrato);

					hsConfig.put(columna, vAux);

					// The "configId-column" key is what procesarFichero uses to find the original
					// header text for its messages.
					String strClave = String.valueOf(valor).concat("-").concat(String.valueOf(columna));
					hsCabecera.put(strClave, strValueColumna);

				}
			}

		} else {

			// Headers without a dash must equal a main configuration description exactly, and
			// their contract stays empty.
			strKey = strValueColumna;
		}


		if (hsBalanceConfig.containsKey(strKey)) {
			 valor = Long.valueOf(hsBalanceConfig.get(strKey).toString());

			vAux.add(0, Long.valueOf(valor));
			vAux.add(1, strContrato);
	
			hsConfig.put(columna, vAux);

			String strClave = String.valueOf(valor).concat("-").concat(String.valueOf(columna));
			hsCabecera.put(strClave, strValueColumna);

		}
		// The map passed in is filled in place and returned; the caller relies only on the
		// in-place changes.
		return hsConfig;

	}

	/**
	 * Insertar datos.
	 * 
	 * @param vBalanceData  the v balance data
	 * @param executeObject the execute object
	 * @param rq            the rq
	 * @throws SQLException             the SQL exception
	 * @throws InvalidRequest           the invalid request
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws BusinessRuleException the business rule exception
	 */

	private void insertarDatos(Vector vBalanceData, ExecuteObject executeObject, ICenShpGcImportBalanceRequest rq)
			throws SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException {

		CenshpGcBalanceCalculos balanceCalculos = new CenshpGcBalanceCalculos();
		CenShpGcBalanceData bData = new CenShpGcBalanceData();
		String strWhere = "";
		String strFechaActHasta = "";
		boolean boModif = false;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date daFecActualizadoHasta = null;

		for (int i = 0; i < vBalanceData.size(); i++) {
			bData = (CenShpGcBalanceData) vBalanceData.get(i);

			// java.sql.Date prints as yyyy-mm-dd, which matches the TO_DATE mask, so the existing
			// row is searched by configuration, day and client.
			strWhere = "ID_GC_BALANCE_CONFIG=" + bData.getIdGcBalanceConfig() + " AND FECHA= TO_DATE('"
					+ String.valueOf(new Date(bData.getFecha().getTime())) + "', 'YYYY-MM-DD')" + " AND COD_CLIENTE = "
					+ bData.getCliente();

			// A null contract must be matched with IS NULL, because an equality test against NULL
			// never finds the row.
			if (bData.isNullContrato()) {
				strWhere += " AND CONTRATO IS NULL";

			} else {

				strWhere += " AND CONTRATO='" + escaparComillas(bData.getContrato()) + "'";

			}

			Vector vCalculos = CenshpGcBalanceCalculos.search(executeObject.getConnection(), strWhere, "");

			if (!vCalculos.isEmpty()) {
				balanceCalculos = ((CenshpGcBalanceCalculos) vCalculos.get(0));

				// Existing rows are rewritten only when the value differs; an unchanged value
				// leaves the row, its audit fields and the modified flag alone.
				if (balanceCalculos.getValor() != bData.getValor()) {

					balanceCalculos.setBloqueado(2L);
					balanceCalculos.setValor(bData.getValor());
					balanceCalculos.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
					balanceCalculos.setProgramaAct(this.getClass().getName());
					balanceCalculos.setFecHorActExtended(new Date(new java.util.Date().getTime()));

					balanceCalculos.update(executeObject.getConnection());
					boModif = true;
					// The report date is the date of the first changed or inserted item in
					// workbook order, not the earliest date in the data.
					if (daFecActualizadoHasta == null) {
						daFecActualizadoHasta = bData.getFecha();
					}

				}

			} else {

				if (daFecActualizadoHasta == null) {
					daFecActualizadoHasta = bData.getFecha();
				}
				balanceCalculos = new CenshpGcBalanceCalculos();

				// A fresh id is drawn before the fields are filled, and the new row is written
				// only by the insert below.
				balanceCalculos.newId(executeObject.getConnection());
				balanceCalculos.setIdGcBalanceConfig(bData.getIdGcBalanceConfig());
				balanceCalculos.setFecha(new Date(bData.getFecha().getTime()));
				balanceCalculos.setCodCliente(bData.getCliente());
				balanceCalculos.setContrato(bData.getContrato());
				balanceCalculos.setBloqueado(2L);
				balanceCalculos.setValor(bData.getValor());

				balanceCalculos.setFecHorActExtended(new Date(new java.util.Date().getTime()));
				balanceCalculos.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
				balanceCalculos.setProgramaAct(this.getClass().getName());
				balanceCalculos.setFecHorActExtended(new Date(new java.util.Date().getTime()));

				balanceCalculos.insert(executeObject.getConnection());
				boModif = true;

			}

		}

		// Only when at least one row was written are the report dates moved, once for each of the
		// three report types read from global constants, all with the same yyyy-MM-dd date.
		if (boModif) {

			strFechaActHasta = dat.format(daFecActualizadoHasta);

			CenShpFechasBalancesHelper.updateDatesReports(executeObject.getConnection(), executeObject.getBundle(),
					CenShpShared.getGlobalCteString(executeObject.getConnection(), CenShpShared._CTE_TYPE_PLANTA,
							executeObject.getBundle()),
					1, strFechaActHasta);

			CenShpFechasBalancesHelper.updateDatesReports(executeObject.getConnection(), executeObject.getBundle(),
					CenShpShared.getGlobalCteString(executeObject.getConnection(), CenShpShared._CTE_TYPE_CONTRATO,
							executeObject.getBundle()),
					1, strFechaActHasta);

			CenShpFechasBalancesHelper.updateDatesReports(executeObject.getConnection(), executeObject.getBundle(),
					CenShpShared.getGlobalCteString(executeObject.getConnection(),
							CenShpShared._CTE_TYPE_INF_DAGREGADO, executeObject.getBundle()),
					1, strFechaActHasta);

		}

	}

	// Correo

	/**
	 * Envio correo.
	 * 
	 * @param executeObject  the execute object
	 * @param strNomFichero  the str nom fichero
	 * @param strErrores     the str errores
	 * @throws BusinessRuleException the business rule exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidRequest the invalid request
	 */
	public static void envioCorreo(ExecuteObject executeObject, String strNomFichero, String strErrores)
			throws BusinessRuleException, SQLException, InvalidRequest {

		String strAsunto = "Importación Datos Balances";
		String strTexto = "";

		String arrstrEmailCC[] = null;
		String strDirCorreo = "";
		
		

		// The body names the uploaded file and puts the joined error list after two line breaks.
		strTexto = "Se han producido los siguientes errores al cargar la plantilla '" + strNomFichero
				+ "': ".concat(System.getProperty("line.separator")).concat(System.getProperty("line.separator"))
						.concat(strErrores);

		// Recipients are the mail addresses stored for the login of the user who sent the request,
		// found through a subquery on the user table.
		Vector vCorreo = CenbdtCorreoElectronico.search(executeObject.getConnection(), " COD_USUARIO IN("
				+ " SELECT LOGIN_NAME" + " FROM GCSS_USER" + " WHERE USER_ID = "
				+ executeObject.getRequest().getUser().getId() + ")", "");

		// When no address is stored for the user, the recipient array stays empty.
		arrstrEmailCC = new String[vCorreo.size()];

		for (int i = 0; i < vCorreo.size(); i++) {
			strDirCorreo = ((CenbdtCorreoElectronico) vCorreo.get(i)).getDireccionCorreo();
			Log.getInstance().trace("Direccion de correo:" + strDirCorreo);
			arrstrEmailCC[i] = strDirCorreo;

		}

		final CenMailHelper mailHelper = new CenMailHelper(executeObject.getBundle());

		Log.getInstance().trace("Enviando correo");

		// Every address found is placed in the To list.
		mailHelper.setBufTo(arrstrEmailCC);
		mailHelper.setSubject(strAsunto);

		mailHelper.setText(strTexto);
		// Ahora se envía el correo
		mailHelper.sendMail();

		Log.getInstance().trace("Envio correo OK ");

	}

	/**
	 * Obtiene el objeto resultado
	 * 
	 * @param executeObject the execute object
	 * @return result
	 * @throws CenBusinessRuleException the cen business rule exception
	 */
	protected Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException {
		// Returns the result object that cargaPlantilla stored, cast to the import result
		// interface.
		return (ICenShpGcImportBalanceResult) executeObject.getBusinessObject();
	}

	/**
	 * Bloqueo de balances. Devuelve true si existe algún bloqueo sobre los
	 * balances, false en otro caso.
	 * 
	 * @param executeObject      the execute object
	 * @return true, if locked
	 * @throws BusinessRuleException the business rule exception
	 */
	public boolean checklockBalances(ExecuteObject executeObject) throws BusinessRuleException {

		Log.getInstance().trace("BEGIN Bloqueo Balances");

		boolean boBloqueo = false;

		// The balances count as locked if any lock row exists for one of the three balance
		// entities together with one of the three batch lock ids.
		String str1 = "COD_ENTITY in(" + "'CENSHP_GC_BALANCES_EN_PLANTA',"
				+ "'CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO', " + "'CENSHP_GC_BALANCES_INFORME_DAGREGADO') "
				+ "AND ENTITY_ID IN(" + "'CENSHP_GC_Lock_BalanceBatchEnPlantaContrato',"
				+ "'CENSHP_GC_Lock_BalanceBatchInformeDAgregado'," + "'CENSHP_GC_Lock_BalanceBatchEnPlanta'" + ")";

		long lBloqueos = 0;
		try {
			// A non-zero count means locked; on a SQLException the trace is printed and the method
			// reports no lock, so the import goes ahead.
			lBloqueos = GcgcLock.countByCriteria(executeObject.getConnection(), str1);

			if (lBloqueos != 0) {
				boBloqueo = true;

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return boBloqueo;
	}

	/** The Constant ERROR_BUSINESS_CODE. */
	private static final int ERROR_BUSINESS_CODE = -100;

	/** The Constant _INVALID_XML_FORMAT. */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	/** The Constant KEY_DATABASE_ERROR. */
	private static final String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	/**
	 * Largest number of characters allowed in the integer part of an imported value.
	 */
	private static final long tamValor = 14;

}
