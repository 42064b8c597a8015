package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtContrataEmpresa;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcCisternasHelper;
import com.cydenex.ocen.shp.domain.gc.CenShpGcImportBalancesService;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.persistence.gc.CenshpPeriodosEstado;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class CenShpGcCargaCisternasExcelHelper {

	private static final int NUMBER_OF_CELLS = 15;
	private static final String CLASS_NAME = "CenShpGcCargaCisternasExcel";

	private static final String TEXT_ID_GC_CISTERNAS = "ID_GC_CISTERNAS";
	private static final String TEXT_ID_CLIENTE = "CLIENTE";
	private static final String TEXT_FECHA_ENTRADA = "FECHA_ENTRADA";
	private static final String TEXT_FECHA_SALIDA = "FECHA_SALIDA";
	private static final String TEXT_PESO_ENTRADA = "PESO_ENTRADA";
	private static final String TEXT_PESO_SALIDA = "PESO_SALIDA";
	private static final String TEXT_ENERGIA = "ENERGIA";
	private static final String TEXT_VOLUMEN = "VOLUMEN";
	private static final String TEXT_PESO = "PESO";
	private static final String TEXT_ALBARAN = "ALBARAN";
	private static final String TEXT_PCS = "PCS";
	private static final String TEXT_PLANTA = "PLANTA";
	private static final String TEXT_ESTADO = "ESTADO";
	private static final String TEXT_CONTRATO = "CONTRATO";
	private static final String TEXT_PEDIDO = "PEDIDO";

	private static final int COL_ID_GC_CISTERNAS = 0;
	private static final int COL_ID_CLIENTE = 1;
	private static final int COL_FECHA_ENTRADA = 2;
	private static final int COL_FECHA_SALIDA = 3;
	private static final int COL_PESO_ENTRADA = 4;
	private static final int COL_PESO_SALIDA = 5;
	private static final int COL_ENERGIA = 6;
	private static final int COL_VOLUMEN = 7;
	private static final int COL_PESO = 8;
	private static final int COL_ALBARAN = 9;
	private static final int COL_PCS = 10;
	private static final int COL_PLANTA = 11;
	private static final int COL_ESTADO = 12;
	private static final int COL_CONTRATO = 13;
	private static final int COL_PEDIDO = 14;

	private static final String CISTERNAS_EXCEL_ERROR = "CISTERNAS_EXCEL_ERROR";
	private static final String ERROR_TEXT_UNEXPECTED = "Error inesperado: ";
	private static final String CISTERNAS_EXCEL_ERROR_HEADER = "CISTERNAS_EXCEL_ERROR_HEADER";
	private static final String CISTERNAS_EXCEL_ERROR_RECALC = "CISTERNAS_EXCEL_ERROR_RECALC";

	/**
	 * Runs the whole import: read and delete the file, check the balance lock, parse rows, write
	 * cisterns, then recalculate. All problems go into lstErrors and are logged at the end.
	 */
	public static void processCisternas(String stNameFile, List lstErrors, ExecuteObject object) {

		Workbook wb = null;
		List<CenShpGcCargaCisternasExcelData> data = new ArrayList<CenShpGcCargaCisternasExcelData>();

		wb = readExcel(stNameFile, lstErrors);
		// The lock is checked after reading the file, so the upload is deleted even when the
		// import is refused.
		checkBloqueo(lstErrors, object);
		processExcel(wb, data, lstErrors, object);
		// The workbook is released before the database work starts.
		wb = null;
		insertUpdateRecalcData(data, lstErrors, object);
		processErrors(lstErrors);
	}

	private static void checkBloqueo(List lstErrors, ExecuteObject object) {
		CenShpGcImportBalancesService balance = null;
		try {
			balance = new CenShpGcImportBalancesService();
			// A locked balance only records an error. That error then blocks row processing and
			// every insert or update.
			if (balance.checklockBalances(object)) {
				lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_RECALC));
			}
		} catch (Exception ex) {
			lstErrors.add(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
		}
	}

	/**
	 * Procesa los errores ocurridos en la imporatción.
	 * @param lstErrors Lista de errores.
	 */
	private static void processErrors(List lstErrors) {

		// Only logs. The caller's lstErrors keeps its entries for it to report.
		if (lstErrors != null && !lstErrors.isEmpty()) {
			Log.getInstance().error("Errores detectados: " + lstErrors.size());
			for (int i = 0; i < lstErrors.size(); i++) {
				Log.getInstance().error("Error " + (i + 1) + ": " + lstErrors.get(i));
			}
			Log.getInstance().dump();
		}
	}

	/**
	 * Lee el excel de cisternas.
	 * @param stNameFile Nombre del excel.
	 * @param lstErrors Lista de errores.
	 * @return El excel de cisternas.
	 */
	private static Workbook readExcel(String stNameFile, List lstErrors) {
		FileInputStream fs = null;
		File file = null;
		Workbook wb = null;
		try {
			fs = new FileInputStream(stNameFile);
			wb = WorkbookFactory.create(fs);

			// The workbook is fully loaded into memory before the stream is closed and the
			// uploaded file deleted. A failed delete is only traced and does not stop the import.
			try {
				fs.close();
				file = new File(stNameFile);
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception ex) {
				Log.getInstance().trace(
						"No se pudo borrar el fichero temporal: " + stNameFile + ". Error: " + Exception_helper.getStackTrace(ex));
			}
		} catch (Exception ex) {
			Log.getInstance().error(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
			lstErrors.add(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
		}
		return wb;
	}

	/**
	 * Procesa las filas del excel.
	 * @param wb El excel de cisternas.
	 * @param data La lista de cisternas a procesar.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void processExcel(Workbook wb, List<CenShpGcCargaCisternasExcelData> data, List lstErrors, ExecuteObject object) {
		Sheet sheet = null;
		Row row = null;

		if (wb != null) {
			sheet = wb.getSheetAt(0);
			// A sheet whose last row index is 0 holds only headers, so nothing is read.
			if (sheet.getLastRowNum() > 0) {
				row = sheet.getRow(0);
				checkHeaders(row, lstErrors, object);
				// Any error collected so far, including the balance lock or an unreadable file,
				// makes every data row be skipped. No row reaches the database then.
				if (lstErrors.isEmpty()) {
					for (int i = 1; i <= sheet.getLastRowNum(); i++) {
						row = sheet.getRow(i);
						if (row != null) {
							processRow(row, data, lstErrors);
						}
					}
				}
			}
		}
	}

	/**
	 * Procesa cada una de las filas del excel, procesando las celdas por columnas.
	 * @param row Fila a procesar.
	 * @param data Lista de cisternas a procesar.
	 * @param lstErrors Lista de errores de la importacion.
	 */
	private static void processRow(Row row, List<CenShpGcCargaCisternasExcelData> data, List lstErrors) {
		Cell cell = null;
		String stCellValue = null;
		CenShpGcCargaCisternasExcelData bean = null;

		bean = new CenShpGcCargaCisternasExcelData();
		// Row numbers are stored 1-based for messages: sheet index 4 is reported as row 5.
		bean.setFila(Integer.toString(row.getRowNum() + 1));
		// Cells beyond the 15 known columns are ignored. Missing cells count as empty.
		for (int i = 0; i < row.getLastCellNum() && i < NUMBER_OF_CELLS; i++) {
			cell = row.getCell(i);
			if (cell != null) {
				stCellValue = getStringCellValue(cell, cell.getCellType(), lstErrors, i);
			} else {
				stCellValue = null;
			}
			setCellValue(i, stCellValue, bean);
		}
		data.add(bean);
	}

	/**
	 * Con el objeto bean setea el valor de la celda de la columna correspondiente independientemente de su tipo. Todos
	 * los objetos tendrán su setter de tipo string.
	 * @param iCol Número de columna.
	 * @param stCellValue Valor de la celda en string.
	 * @param bean OBjeto cargado con los datos del excel.
	 */
	private static void setCellValue(int iCol, String stCellValue, CenShpGcCargaCisternasExcelData bean) {
		// Null and empty values leave the bean field unset, which checkBeanData treats as "column
		// not supplied".
		if (stCellValue != null && !stCellValue.equals("")) {
			switch (iCol) {
				case COL_ID_GC_CISTERNAS:
					bean.setIdGcCisternas(stCellValue);
					break;
				case COL_ID_CLIENTE:
					bean.setIdCliente(stCellValue);
					break;
				case COL_FECHA_ENTRADA:
					bean.setFechaEntrada(stCellValue);
					break;
				case COL_FECHA_SALIDA:
					bean.setFechaSalida(stCellValue);
					break;
				case COL_PESO_ENTRADA:
					bean.setPesoEntrada(stCellValue);
					break;
				case COL_PESO_SALIDA:
					bean.setPesoSalida(stCellValue);
					break;
				case COL_ENERGIA:
					bean.setEnergia(stCellValue);
					break;
				case COL_VOLUMEN:
					bean.setVolumen(stCellValue);
					break;
				case COL_PESO:
					bean.setPeso(stCellValue);
					break;
				case COL_ALBARAN:
					bean.setnAlbaran(stCellValue);
					break;
				case COL_PCS:
					bean.setPcs(stCellValue);
					break;
				case COL_PLANTA:
					bean.setPlanta(stCellValue);
					break;
				case COL_ESTADO:
					bean.setEstado(stCellValue);
					break;
				case COL_CONTRATO:
					bean.setContrato(stCellValue);
					break;
				case COL_PEDIDO:
					bean.setnPedido(stCellValue);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Se chequean las cebeceras de todo el excel, en el caso que algunas de estar erroneas, se aborta el proceso.
	 * @param row La primera fila del excel, correspondiente a las cebeceras de las columnas.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void checkHeaders(Row row, List lstErrors, ExecuteObject object) {
		Cell cell = null;
		String stCellValue = null;

		// getLastCellNum is one past the last cell index, so the header row must span exactly the
		// 15 expected columns.
		if (row.getLastCellNum() == NUMBER_OF_CELLS) {
			// Checking stops at the first wrong header. Column -1 is passed so numeric headers are
			// never truncated to whole numbers.
			for (int i = 0; i < row.getLastCellNum() && lstErrors.isEmpty(); i++) {
				cell = row.getCell(i);
				stCellValue = getStringCellValue(cell, cell.getCellType(), lstErrors, -1);
				checkHeader(i, stCellValue, lstErrors, object);
			}
		} else {
			lstErrors.add("Error");
		}
	}

	/**
	 * Se chequea la cabecera de la columna.
	 * @param i Número de columna.
	 * @param stCellValue Valor de la celda.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void checkHeader(int i, String stCellValue, List lstErrors, ExecuteObject object) {
		switch (i) {
			case COL_ID_GC_CISTERNAS:
				if (stCellValue == null || !stCellValue.equals("Id Gc Cisternas")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_ID_CLIENTE:
				if (stCellValue == null || !stCellValue.equals("Cliente")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_FECHA_ENTRADA:
				if (stCellValue == null || !stCellValue.equals("Fecha Entrada")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_FECHA_SALIDA:
				if (stCellValue == null || !stCellValue.equals("Fecha Salida")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PESO_ENTRADA:
				if (stCellValue == null || !stCellValue.equals("Peso Entrada")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PESO_SALIDA:
				if (stCellValue == null || !stCellValue.equals("Peso Salida")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_ENERGIA:
				if (stCellValue == null || !stCellValue.equals("Energia")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_VOLUMEN:
				if (stCellValue == null || !stCellValue.equals("Volumen")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PESO:
				if (stCellValue == null || !stCellValue.equals("Peso")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_ALBARAN:
				if (stCellValue == null || !stCellValue.equals("Albaran")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PCS:
				if (stCellValue == null || !stCellValue.equals("Pcs")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PLANTA:
				if (stCellValue == null || !stCellValue.equals("Planta")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_ESTADO:
				if (stCellValue == null || !stCellValue.equals("Estado")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_CONTRATO:
				if (stCellValue == null || !stCellValue.equals("Contrato")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			case COL_PEDIDO:
				if (stCellValue == null || !stCellValue.equals("Pedido")) {
					lstErrors.add(object.getBundleValue(CISTERNAS_EXCEL_ERROR_HEADER));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Setea el dato en el objeto cisternas segun el tipo de datos de la columna.
	 * @param iCol Columna.
	 * @param oValue Valor a setear.
	 * @param pCistern Objeto cisternas.
	 */
	private static void setData(int iCol, Object oValue, CenshpGcCisternas pCistern) {
		// Numeric columns go through toString, so the value may be a Long, a Double or a String
		// holding a number. Date columns require a java.sql.Date.
		switch (iCol) {
			case COL_ID_GC_CISTERNAS:
				pCistern.setIdGcCisternas(Long.valueOf(oValue.toString()));
				break;
			case COL_ID_CLIENTE:
				pCistern.setIdCliente(Long.valueOf(oValue.toString()));
				break;
			case COL_FECHA_ENTRADA:
				pCistern.setFechaEntradaExtended((Date) oValue);
				break;
			case COL_FECHA_SALIDA:
				pCistern.setFechaSalidaExtended((Date) oValue);
				break;
			case COL_PESO_ENTRADA:
				pCistern.setPesoEntrada(Double.valueOf(oValue.toString()));
				break;
			case COL_PESO_SALIDA:
				pCistern.setPesoSalida(Double.valueOf(oValue.toString()));
				break;
			case COL_ENERGIA:
				pCistern.setEnergia(Long.valueOf(oValue.toString()));
				break;
			case COL_VOLUMEN:
				pCistern.setVolumen(Double.valueOf(oValue.toString()));
				break;
			case COL_PESO:
				pCistern.setPeso(Double.valueOf(oValue.toString()));
				break;
			case COL_ALBARAN:
				pCistern.setNAlbaran(oValue.toString());
				break;
			case COL_PCS:
				pCistern.setPcs(Double.valueOf(oValue.toString()));
				break;
			case COL_PLANTA:
				pCistern.setPlanta(oValue.toString());
				break;
			case COL_ESTADO:
				pCistern.setEstado(Long.valueOf(oValue.toString()));
				// State 1 clears the validation flag and states 2 and 3 set it. States 4 and 5
				// leave whatever flag the row already had.
				if (pCistern.getEstado() == 1) {
					pCistern.setFlagValidacion("N");
				} else {
					if (pCistern.getEstado() == 2 || pCistern.getEstado() == 3) {
						pCistern.setFlagValidacion("S");
					}
				}
				break;
			case COL_CONTRATO:
				pCistern.setCodContrato(oValue.toString());
				break;
			case COL_PEDIDO:
				pCistern.setNPedido(oValue.toString());
				break;
			default:
				break;
		}
	}

	/**
	 * Obtiene la celda en formato String.
	 * @param cell Celda a obtener.
	 * @param iType Tipo de celda.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param iCol Columna.
	 * @return La celda en string.
	 */
	private static String getStringCellValue(Cell cell, int iType, List lstErrors, int iCol) {
		String stValue = null;

		switch (iType) {
			case Cell.CELL_TYPE_BLANK:
				stValue = "";
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				stValue = Boolean.toString(cell.getBooleanCellValue());
				break;
			case Cell.CELL_TYPE_ERROR:
				// Error cells give null, which setCellValue ignores as if the cell were empty.
				stValue = null;
				break;
			case Cell.CELL_TYPE_FORMULA:
				// A formula is read through its cached result type, so the workbook is never
				// re-evaluated here.
				stValue = getStringCellValue(cell, cell.getCachedFormulaResultType(), lstErrors, iCol);
				break;
			case Cell.CELL_TYPE_NUMERIC:
				// These three columns are text codes, so a numeric cell is truncated to a whole
				// number: 12345.0 becomes "12345" rather than "12345.0". Other numbers keep
				// Double.toString form, so dates arrive as Excel serial day numbers.
				if ((iCol == COL_ALBARAN || iCol == COL_PEDIDO) || iCol == COL_CONTRATO) {
					stValue = Long.toString((long) cell.getNumericCellValue());
				} else {
					stValue = Double.toString(cell.getNumericCellValue());
				}
				break;
			case Cell.CELL_TYPE_STRING:
				stValue = cell.getStringCellValue();
				break;
			default:
				break;
		}
		return stValue;
	}

	/**
	 * Inserta o actualiza los datos de una cisternas segun corresponda.
	 * @param lstData Lista de datos de la cisterna a importar.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void insertUpdateRecalcData(List<CenShpGcCargaCisternasExcelData> lstData, List lstErrors, ExecuteObject object) {
		CenShpGcCargaCisternasExcelData bean = null;
		List<CenshpGcCisternas> lstCisternas = null;
		Date maxDate = null;

		lstCisternas = new ArrayList<CenshpGcCisternas>();
		maxDate = getClosePeriods(lstErrors, object);

		for (int i = 0; i < lstData.size(); i++) {
			bean = lstData.get(i);
			// Rows without an id are inserted only if they carry some data, so fully blank rows
			// are ignored. Rows with an id are always treated as updates.
			if (bean.isIdGcCisternasNull() && bean.hasData()) {
				insertCistern(bean, lstErrors, lstCisternas, maxDate, object);
			} else {
				if (!bean.isIdGcCisternasNull()) {
					updateCistern(bean, lstErrors, lstCisternas, maxDate, object);
				}
			}
		}

		// Reparto and balance recalculation run only when the whole sheet produced no error and at
		// least one row was saved.
		if (lstErrors.isEmpty() && !lstCisternas.isEmpty()) {
			updateReparto(object, lstCisternas);
			updateBalances(object, lstCisternas);
		}
	}

	/**
	 * Devuelve el día siguiente a la fecha de fin del último periodo cerrado.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 * @return Día siguiente a la fecha de fin del último periodo cerrado.
	 */
	private static Date getClosePeriods(List lstErrors, ExecuteObject object) {
		String strWhere = null;
		Date dtFecha = null;
		// Returns the day after the latest FECHA_FIN among closed periods. A period ending on the
		// 31st gives the 1st of the next month. With no closed period it returns null.
		Calendar cal = Calendar.getInstance();

		try {
			strWhere = "ESTADO = "
					+ CenShpShared.getClosingPeriodStatusClose(object.getConnection(), object.getBundle());
			dtFecha = (Date) CenshpPeriodosEstado.maxByCriteria(object.getConnection(), strWhere, "FECHA_FIN");

			if (dtFecha != null) {
				cal.setTimeInMillis(dtFecha.getTime());
				cal.add(Calendar.DAY_OF_YEAR, 1);
				dtFecha = new Date(cal.getTimeInMillis());
			}
		} catch (Exception ex) {
			Log.getInstance().trace(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
			lstErrors.add(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
		}

		return dtFecha;
	}

	/**
	 * Actualiza los dias de Balances según la fecha menor de toda la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 * @param lstCisternas Lista de cisternas importadas.
	 */
	private static void updateBalances(ExecuteObject object, List<CenshpGcCisternas> lstCisternas) {
		Date dtDate = null;
		java.util.Date dDayGas = null;
		SimpleDateFormat formatter = null;

		Log.getInstance().trace("CÁLCULO DE BALANCES");

		try {
			dtDate = new Date(new java.util.Date().getTime());
			formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			for (int i = 0; i < lstCisternas.size(); i++) {
				CenshpGcCisternas pCistern = null;
				pCistern = lstCisternas.get(i);

				// The start date is the earliest of today, every regularization date and every
				// exit date among the saved rows. Balances are recomputed from the gas day of that
				// date onward.
				if (!pCistern.isNullFechaRegulariz() && pCistern.getFechaRegulariz().before(dtDate)) {
					dtDate = pCistern.getFechaRegulariz();
				}
				if (!pCistern.isNullFechaSalida() && pCistern.getFechaSalida().before(dtDate)) {
					dtDate = pCistern.getFechaSalida();
				}
			}

			// calcularDiaGas turns the timestamp into its gas day before formatting as yyyy-MM-dd.
			dDayGas = CenShpGcFicherosHelper.calcularDiaGas(new Timestamp(dtDate.getTime()));
			String strDate = formatter.format(dDayGas);

			CenShpFechasBalancesHelper.updateDatesReports(object.getConnection(), object.getBundle(),
					CenShpShared.getGlobalCteString(object.getConnection(), CenShpShared._CTE_TYPE_PLANTA,
							object.getBundle()), 1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(object.getConnection(), object.getBundle(),
					CenShpShared.getGlobalCteString(object.getConnection(), CenShpShared._CTE_TYPE_CONTRATO,
							object.getBundle()), 1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(object.getConnection(), object.getBundle(),
					CenShpShared.getGlobalCteString(object.getConnection(), CenShpShared._CTE_TYPE_INF_DIARIO,
							object.getBundle()), 1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(object.getConnection(), object.getBundle(),
					CenShpShared.getGlobalCteString(object.getConnection(), CenShpShared._CTE_TYPE_INF_DAGREGADO,
							object.getBundle()), 1, strDate);
		} catch (Exception ex) {
			Log.getInstance().error("No se pudo actualizar los balances.");
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}

	/**
	 * Reparte cada una de las cisternas modificadas o insertadas.
	 * @param object Objeto configuraciones de base de datos y mas.
	 * @param lstCisternas Lista de cisternas a importar.
	 */
	private static void updateReparto(ExecuteObject object, List<CenshpGcCisternas> lstCisternas) {
		Log.getInstance().trace("REPARTO CISTERNAS");

		for (int i = 0; i < lstCisternas.size(); i++) {
			CenshpGcCisternas pCistern = null;
			pCistern = lstCisternas.get(i);
			try {
				CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
				cisternasHelper.reparto(pCistern, object.getConnection(), object.getBundle(),
						String.valueOf(object.getRequest().getLanguage()),
						String.valueOf(object.getRequest().getCountry()),
						String.valueOf(object.getRequest().getUser().getId()));
			} catch (Exception ex) {
				Log.getInstance().error("Error repartiendo la cisterna: " + pCistern.getIdGcCisternas());
				Log.getInstance().error(Exception_helper.getStackTrace(ex));
			}
		}
	}

	/**
	 * Inserta la cisterna y la añade a la lista de cisternas modificadas.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param lstCisternas Lista de cisternas modificadas/insertadas.
	 * @param maxDate Fecha de periodos cerrados.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void insertCistern(CenShpGcCargaCisternasExcelData bean, List lstErrors, List<CenshpGcCisternas> lstCisternas, Date maxDate,
			ExecuteObject object) {
		CenshpGcCisternas pCistern = null;
		// checkBeanData gets true so mandatory columns are enforced and the id column is not read.
		boolean boInsert = true;

		try {
			pCistern = new CenshpGcCisternas();
			checkBeanData(bean, lstErrors, pCistern, boInsert, maxDate, object);
			// Once any error is in lstErrors no further row is inserted or updated. Rows written
			// before the first error stay written.
			if (lstErrors.isEmpty()) {
				pCistern.newId(object.getConnection());
				setCommonData(pCistern, true, object);
				pCistern.insert(object.getConnection());
				lstCisternas.add(pCistern);
			}
		} catch (Exception ex) {
			Log.getInstance().error("Error: " + Exception_helper.getStackTrace(ex));
			lstErrors.add(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
		}
	}

	/**
	 * Valida que los datos de la cisterna sean validos.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param insert Inserta si true.
	 * @param maxDate Fecha de periodos cerrados.
	 * @param object Objeto configuraciones de base de datos y mas.
	 * @return Datos a modificar o no.
	 */
	private static boolean checkBeanData(CenShpGcCargaCisternasExcelData bean, List lstErrors, CenshpGcCisternas pCistern,
			boolean insert, Date maxDate, ExecuteObject object) {
		boolean boModified = false;
		boolean boChangeState = false;
		
		if (!insert) {
			// The id is only validated on update. For inserts it comes from newId.
			checkNumber(10, bean.getIdGcCisternas(), TEXT_ID_GC_CISTERNAS, COL_ID_GC_CISTERNAS, bean, pCistern, lstErrors, object);
		}

		if (!bean.isIdClienteNull()) {
			getCliente(bean.getIdCliente(), TEXT_ID_CLIENTE, COL_ID_CLIENTE, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isIdClienteNull() && insert) {
				addError(TEXT_ID_CLIENTE, bean, lstErrors, object);
		}

		if (!bean.isFechaEntradaNull()) {
			checkDate(bean.getFechaEntrada(), TEXT_FECHA_ENTRADA, COL_FECHA_ENTRADA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isFechaEntradaNull() && insert) {
				addError(TEXT_FECHA_ENTRADA, bean, lstErrors, object);
		}

		if (!bean.isFechaSalidaNull()) {
			checkDate(bean.getFechaSalida(), TEXT_FECHA_SALIDA, COL_FECHA_SALIDA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isFechaSalidaNull() && insert) {
				addError(TEXT_FECHA_SALIDA, bean, lstErrors, object);
		}

		if (!bean.isPesoEntradaNull()) {
			checkDecimal(5, bean.getPesoEntrada(), TEXT_PESO_ENTRADA, COL_PESO_ENTRADA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isPesoEntradaNull() && insert) {
				addError(TEXT_PESO_ENTRADA, bean, lstErrors, object);
		}

		if (!bean.isPesoSalidaNull()) {
			checkDecimal(5, bean.getPesoSalida(), TEXT_PESO_SALIDA, COL_PESO_SALIDA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isPesoSalidaNull() && insert) {
				addError(TEXT_PESO_SALIDA, bean, lstErrors, object);
		}

		if (!bean.isEnergiaNull()) {
			checkNumber(11, bean.getEnergia(), TEXT_ENERGIA, COL_ENERGIA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isEnergiaNull() && insert) {
				addError(TEXT_ENERGIA, bean, lstErrors, object);
		}

		if (!bean.isVolumenNull()) {
			checkDecimal(10, bean.getVolumen(), TEXT_VOLUMEN, COL_VOLUMEN, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isVolumenNull() && insert) {
				addError(TEXT_VOLUMEN, bean, lstErrors, object);
		}

		if (!bean.isPesoNull()) {
			checkDecimal(5, bean.getPeso(), TEXT_PESO, COL_PESO, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isPesoNull() && insert) {
				addError(TEXT_PESO, bean, lstErrors, object);
		}

		if (!bean.isnAlbaranNull()) {
			checkText(15, bean.getnAlbaran(), TEXT_ALBARAN, COL_ALBARAN, bean, pCistern, lstErrors, object);
			boModified = true;
		}

		if (!bean.isPcsNull()) {
			checkDecimal(8, bean.getPcs(), TEXT_PCS, COL_PCS, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isPcsNull() && insert) {
				addError(TEXT_PCS, bean, lstErrors, object);
		}

		if (!bean.isPlantaNull()) {
			checkText(10, bean.getPlanta(), TEXT_PLANTA, COL_PLANTA, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (bean.isPlantaNull() && insert) {
				addError(TEXT_PLANTA, bean, lstErrors, object);
		}

		if (!bean.isEstadoNull()) {
			getEstado(bean.getEstado(), TEXT_ESTADO, COL_ESTADO, bean, pCistern, lstErrors, object);
			boChangeState = true;
		}

		// The configured empty marker, compared case-insensitively, clears the contract instead of
		// setting one.
		if (!bean.isContratoNull() && !bean.getContrato().equalsIgnoreCase(CISTERNAS_EXCEL_VACIO)) {
			checkText(25, bean.getContrato(), TEXT_CONTRATO, COL_CONTRATO, bean, pCistern, lstErrors, object);
			boModified = true;
		} else if (!bean.isContratoNull() && bean.getContrato().equalsIgnoreCase(CISTERNAS_EXCEL_VACIO)) {
			boModified = true;
			pCistern.setNullCodContrato();
		}

		if (!bean.isnPedidoNull()) {
			checkText(8, bean.getnPedido(), TEXT_PEDIDO, COL_PEDIDO, bean, pCistern, lstErrors, object);
			boModified = true;
		}

		// A row is rejected here when any field was given and the resulting exit date falls before
		// maxDate, the day after the last closed period. On update the stored exit date is
		// compared if the sheet left it blank.
		if (boModified && lstErrors.isEmpty() && maxDate != null && pCistern.getFechaSalida().before(maxDate)) {
			lstErrors.add("No se puede modificar datos de periodos cerrados para el día de gas '"
					+ SQLLanguageHelper
							.simpleDateToFullString(new Date(DateUtil.getJavaDate(Double.parseDouble(bean.getFechaSalida())).getTime()))
					+ "'");
		}

		// A state change inside a closed period is rejected only for new rows or when the
		// resulting state is 1. Moving an existing row to any other state is allowed there.
		// boModified does not count the state column.
		if (boChangeState && lstErrors.isEmpty() && maxDate != null && pCistern.getFechaSalida().before(maxDate)
				&& (insert || pCistern.getEstado() == 1)) {
			lstErrors.add("No se puede modificar datos de periodos cerrados para el día de gas '"
							+ SQLLanguageHelper
									.simpleDateToFullString(new Date(DateUtil.getJavaDate(Double.parseDouble(bean.getFechaSalida())).getTime()))
							+ "'");
		}

		// True when any column was supplied. An update with nothing but the id is skipped.
		return (boModified || boChangeState);
	}

	/**
	 * Obtiene el cliente de la empresa.
	 * @param stCliente Nombre del cliente.
	 * @param stTextColumn Nombre de la columna.
	 * @param iCol Número de columna.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void getCliente(String stCliente, String stTextColumn, int iCol, CenShpGcCargaCisternasExcelData bean,
			CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		String stSearch = null;
		List vClientes = null;
		long loIdCliente = 0;

		try {
			// The client is matched by exact description, with single quotes doubled for the SQL
			// literal. When several match, the first one wins.
			stSearch = "EMP_DES_CONTRATA = '" + stCliente.replace("'", "''") + "'";
			vClientes = CenbdtContrataEmpresa.search(object.getConnection(), stSearch, null);
			if (!vClientes.isEmpty()) {
				loIdCliente = ((CenbdtContrataEmpresa) vClientes.get(0)).getCodContrata();
			} else {
				addError(stTextColumn, bean, lstErrors, object);
			}
			// This also runs when no client matched, leaving id 0 on the cistern, but the added
			// error stops the row from being saved.
			setData(iCol, loIdCliente, pCistern);
		} catch (Exception ex) {
			addError(stTextColumn, bean, lstErrors, object);
		}
	}

	/**
	 * Obtiene el estado en número de la cisterna.
	 * @param stEstado Estado.
	 * @param stTextColumn Nombre de la columna.
	 * @param iCol Número de columna.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void getEstado(String stEstado, String stTextColumn, int iCol, CenShpGcCargaCisternasExcelData bean,
			CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		String stValue = null;

		try {
			// Only the five configured state texts are accepted. They map to codes 1 to 5 in this
			// order.
			if (!stEstado.equals(CenShpShared.getEstadoCisternaPendiente())
					&& !stEstado.equals(CenShpShared.getEstadoCisternaValidada())
					&& !stEstado.equals(CenShpShared.getEstadoCisternaEnviada())
					&& !stEstado.equals(CenShpShared.getEstadoCisternaPteCierre())
					&& !stEstado.equals(CenShpShared.getEstadoCisternaCerrada())) {
				addError(stTextColumn, bean, lstErrors, object);
			} else {
				if (stEstado.equals(CenShpShared.getEstadoCisternaPendiente())) {
					stValue = "1";
				}
				if (stEstado.equals(CenShpShared.getEstadoCisternaValidada())) {
					stValue = "2";
				}
				if (stEstado.equals(CenShpShared.getEstadoCisternaEnviada())) {
					stValue = "3";
				}
				if (stEstado.equals(CenShpShared.getEstadoCisternaPteCierre())) {
					stValue = "4";
				}
				if (stEstado.equals(CenShpShared.getEstadoCisternaCerrada())) {
					stValue = "5";
				}

				setData(iCol, stValue, pCistern);
			}
		} catch (Exception ex) {
			addError(stTextColumn, bean, lstErrors, object);
		}
	}

	/**
	 * Valida que el número sea valido y tenga la cantidad de maximo numeros permitidos.
	 * @param iLength Longitud de numeros.
	 * @param stNumber Número.
	 * @param stTextColumn Nombre de columna.
	 * @param iCol Número de columna.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void checkNumber(int iLength, String stNumber, String stTextColumn, int iCol,
			CenShpGcCargaCisternasExcelData bean, CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		long llvalue = 0;

		try {
			// The text is parsed as a double and then truncated, so "12345.0" gives 12345 and
			// "12.9" gives 12. The limit counts the digits of that integer, plus a minus sign if
			// present. With a limit of 10, 10000000000 has 11 digits and is rejected.
			llvalue = (long) Double.parseDouble(stNumber);
			if (Long.toString(llvalue).length() > iLength) {
				addError(stTextColumn, bean, lstErrors, object);
			} else {
				setData(iCol, llvalue, pCistern);
			}
		} catch (Exception ex) {
			addError(stTextColumn, bean, lstErrors, object);
		}
	}

	/**
	 * Valida que el decimal sea valido y tenga la cantidad de maximo numeros permitidos.
	 * @param iLength Longitud de numeros.
	 * @param stNumber Número.
	 * @param stTextColumn Nombre de columna.
	 * @param iCol Número de columna.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void checkDecimal(int iLength, String stNumber, String stTextColumn, int iCol,
			CenShpGcCargaCisternasExcelData bean, CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		long llvalue = 0;
		double dValue = 0;

		try {
			// Only the integer part is limited; the fraction is unbounded. With a limit of 5,
			// 99999.75 passes and 100000.0 fails.
			dValue = Double.parseDouble(stNumber);
			llvalue = (long) dValue;
			if (Long.toString(llvalue).length() > iLength) {
				addError(stTextColumn, bean, lstErrors, object);
			} else {
				setData(iCol, dValue, pCistern);
			}
		} catch (Exception ex) {
			addError(stTextColumn, bean, lstErrors, object);
		}
	}

	/**
	 * Valida que el campo sea tipo SQLDATE y lo carga a la cisterna.
	 * @param stDate Número.
	 * @param stTextColumn Nombre de columna.
	 * @param iCol Número de columna.
	 * @param bean Datos de la cisterna leidas en el excel.
	 * @param pCistern Objeto cisternas con los datos leidos.
	 * @param lstErrors Lista de errores de la importacion.
	 * @param object Objeto configuraciones de base de datos y mas.
	 */
	private static void checkDate(String stDate, String stTextColumn, int iCol, CenShpGcCargaCisternasExcelData bean,
			CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		Date dtDate = null;

		try {
			// The cell must hold an Excel serial day number, not text. A date typed as text fails
			// parseDouble and is reported as an error for this column.
			dtDate = new Date(DateUtil.getJavaDate(Double.parseDouble(stDate)).getTime());
			setData(iCol, dtDate, pCistern);
		} catch (Exception ex) {
			addError(stTextColumn, bean, lstErrors, object);
		}
	}

	private static void checkText(int iLength, String stText, String stTextColumn, int iCol,
			CenShpGcCargaCisternasExcelData bean, CenshpGcCisternas pCistern, List lstErrors, ExecuteObject object) {
		// Length is counted in characters. Longer text is an error for this column and is not
		// stored.
		if (stText.length() > iLength) {
			addError(stTextColumn, bean, lstErrors, object);
		} else {
			setData(iCol, stText, pCistern);
		}
	}

	private static void addError(String stColumn, CenShpGcCargaCisternasExcelData bean, List lstErrors, ExecuteObject object) {
		String keyError = CISTERNAS_EXCEL_ERROR;
		String[] keyArguments = new String[2];

		keyArguments[0] = stColumn;
		// The row is identified by its exit date when one was given, otherwise by its 1-based
		// sheet row.
		if (bean.isFechaSalidaNull()) {
			keyArguments[1] = "Fila " + bean.getFila();
		} else {
			keyArguments[1] = SQLLanguageHelper
					.simpleDateToFullString(new Date(DateUtil.getJavaDate(Double.parseDouble(bean.getFechaSalida())).getTime()));
		}

		lstErrors.add(object.getBundleValue(keyError, keyArguments));
	}

	private static void updateCistern(CenShpGcCargaCisternasExcelData bean, List lstErrors, List<CenshpGcCisternas> lstCisternas,
			Date maxDate, ExecuteObject object) {
		CenshpGcCisternas pCistern = null;
		boolean bModified = false;
		boolean boInsert = false;

		try {
			// The id goes through a double so a numeric cell read as "123.0" still finds cistern
			// 123.
			pCistern = CenshpGcCisternas.read(object.getConnection(), (long) Double.parseDouble(bean.getIdGcCisternas()));
			if (pCistern != null) {
				bModified = checkBeanData(bean, lstErrors, pCistern, boInsert, maxDate, object);
				// An existing cistern is rewritten only when a column changed and no error exists
				// so far.
				if (lstErrors.isEmpty() && bModified) {
					setCommonData(pCistern, false, object);
					pCistern.update(object.getConnection());
					lstCisternas.add(pCistern);
				}
			} else {
				lstErrors.add("No existe la cisterna: " + bean.getIdGcCisternas());
			}
		} catch (Exception ex) {
			Log.getInstance().error("Error: " + Exception_helper.getStackTrace(ex));
			lstErrors.add(ERROR_TEXT_UNEXPECTED + Exception_helper.getStackTrace(ex));
		}
	}

	private static void setCommonData(CenshpGcCisternas pCistern, boolean insert, ExecuteObject object) throws InvalidRequest {

		Date dtNow = null;

		dtNow = new Date(new java.util.Date().getTime());
		if (insert) {
			pCistern.setFecHorCreacionExtended(dtNow);
			// On insert this runs after checkBeanData, so the flag always ends as "N" even when
			// the state column set it to "S".
			pCistern.setFlagValidacion("N");
		}
		pCistern.setFecHorActExtended(dtNow);
		// The update user and program name are set on every insert and update.
		pCistern.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
		pCistern.setProgramaAct(CLASS_NAME);
		pCistern.setOptimistLock(pCistern.getOptimistLock());
	}

	/**
	 * Read once when the class is initialized. Used as the marker that clears the contract.
	 */
	private static final String CISTERNAS_EXCEL_VACIO = CenShpShared.getCisternasExcelVacio();
}
