package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiMonitorDaemonHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenOpeProcess;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Este proceso implementa el proceso de fondo de Operaci?n. Implementa la
 * interfaz <code>IWork</code> para ejecutarse mediante un gestor de trabajo.
 * 
 */
public class CenOpeDaemon implements IWork {

	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static ResourceBundle errorBundle = null;

	/**
	 * Log, para trazabilidad y debug
	 */
	private static Log logInstance = null;

	/**
	 * N?mero de procesos a arrancar. Este n?mero se determinar? en el fichero de
	 * propiedades del sistema.
	 */
	private int iNumero = 0;

	/**
	 * Arr des elementos CenOpeTimer. Se genera din?micamente en funci?n del n?mero
	 * de procesos a arrancar;
	 */
	private CenOpeTimer[] procesos = null;

	/**
	 * Usuario para el proceso.
	 */
	private User usuario = null;
	private Profile profile = null;
	private Language language = null;
	private Country country = null;

	// Directorio en el que se dejan los ficheros de ordenes del proceso
	private String sRootString = null;

	private final long ERR_LANGUAGECODE_NOT_FOUND = 20;
	private final long ERR_COUNTRYCODE_NOT_FOUND = 21;
	private final String DB = "dbcenope";

	/**
	 * Key under which both writeMonitor and the end of run() record this daemon in the monitor.
	 */
	private static final String OPE_DAEMON = "OPE_DAEMON";

	/**
	 * Constantes literales sobre las que versan los key's de los ficheros de
	 * propiedades y sobre las que se construyen las tablas de errores
	 */
	private static final String CTE_LANGUAGE_CODE = "language_code";
	private static final String CTE_COUNTRY_CODE = "country_code";
	private static final String CTE_USER_NAME = "user_name";
	private static final String CTE_USER_ID = "user_id";
	private static final String CTE_PROFILE = "profile_id";

	/* Nombre del fichero de propiedades del demonio de operacion */
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties";

	/**
	 * Constructor de la que se carga en base a los datos existentes en el fichero
	 * de propiedades de operaci?n. En el fichero de propiedades se especificar?n
	 * las clases a instanciar y el tiempo en el que ejecutar?n. Las clases que no
	 * se pueden instanciar o no son <code>CenOpeTimer</code> se registran en el
	 * log y se descartan.
	 *
	 * @exception BusinessRuleException
	 *                Se produce en el caso de que no se encuentre en el fichero
	 *                de propiedades alguno de los literales que buscamos o no
	 *                est? definida la ubicaci?n de los ficheros.
	 */
	public CenOpeDaemon() throws BusinessRuleException {
		Vector vProcess = null;

		logInstance = Log.getInstance();

		procesos = null;

		vProcess = new Vector();

		errorBundle = null;

		usuario = new User();
		profile = new Profile();
		language = new Language();
		country = new Country();

		// Cargamos la informaci?n del fichero adecuado.
		loadProperties(vProcess);

		// loadProperties either sets sRootString or throws, so this never appends to null. Every
		// order-file path below is sRootString followed by a bare file name, which relies on this
		// trailing separator.
		sRootString += System.getProperty("file.separator");

		// Obtenemos el n?mero de procesos a ejecutar
		iNumero = vProcess.size();

		// Instanciamos clases y tiempos
		int iContador = 0;
		// The first pass only counts the classes that can be instantiated and are CenOpeTimer, so
		// the array below can be sized exactly. The instances made here are thrown away, and every
		// class is instantiated again in the second pass.
		for (int i = 0; i < iNumero; i++) {
			Object obj = null;
			try {
				CenOpeProcess p = (CenOpeProcess) vProcess.elementAt(i);

				obj = Class.forName(p.getName()).newInstance();

				if (obj instanceof CenOpeTimer) {
					iContador++;
				} else {
					// The message text comes from errorBundle, which loadProperties has just built
					// for the configured language and country. The field is static, so every
					// instance shares the last bundle loaded.
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
							+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject") + " (" + "CenOpeTimer"
							+ ")" + "]");
				}
				obj = null;
			} catch (ClassNotFoundException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " ClassNotFoundException -> CenopeDaemon" + "]");
				obj = null;
			} catch (InstantiationException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " InstantiationException -> CenopeDaemon" + "]");
				obj = null;
			} catch (IllegalAccessException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " IllegalAccessException -> CenopeDaemon" + "]");
				obj = null;
			}
		} // Fin de for ( int i=0; i<iNumero; i++ )

		// Instanciamos el array de elementos
		if (iContador > 0) {
			procesos = new CenOpeTimer[iContador];
		}

		// Ahora volvemos a repetir el proceso, esta vez con todas las garant?as
		int procIndex = 0;
		// The second pass fills the array in file order. It skips classes that fail or are not
		// CenOpeTimer, so the usable timers sit packed at the front of procesos.
		for (int i = 0; i < iNumero; i++) {
			Object obj = null;
			try {
				CenOpeProcess p = (CenOpeProcess) vProcess.elementAt(i);

				obj = Class.forName(p.getName()).newInstance();

				if (obj instanceof CenOpeTimer) {
					procesos[procIndex] = (CenOpeTimer) obj;
					procesos[procIndex].inicializar(p.getTime(), sRootString, usuario, profile, language, country);
					procIndex++;
				}
			} catch (ClassNotFoundException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " ClassNotFoundException -> CenopeDaemon" + "]");
				obj = null;
			} catch (InstantiationException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " InstantiationException -> CenopeDaemon" + "]");
				obj = null;
			} catch (IllegalAccessException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
						+ ((CenOpeResourceBundle) errorBundle).getString("InvalidTypeObject")
						+ " IllegalAccessException -> CenopeDaemon" + "]");
				obj = null;
			}
		}
		// From here on, iNumero counts usable timers, not entries in the file. For example, with
		// proceso_1 to proceso_3 and one class missing, iNumero is 2 and procesos has length 2.
		// With no usable class, procesos stays null and run() returns at once.
		iNumero = iContador;
	}

	/**
	 * Carga en memoria toda la informaci?n necesaria para la ejecuci?n de los
	 * procesos. <br>
	 * 
	 * Informaci?n que se carga:
	 * <ul>
	 * <li><b>language_code:</b> C?digo del lenguaje en el que se cargar? la tabla de
	 * errores</li>
	 * <li><b>country_code:</b> C?digo del pa?s en el que se cargar? la tabla de
	 * errores</li>
	 * <li><b>user_name:</b> Nombre del usuario con el que firmaremos las
	 * transacciones realizadas</li>
	 * <li><b>profile_id:</b> C?digo del perfil</li>
	 * <li><b>proceso_x:</b> Nombre de la clase java con el c?digo a ejecutar. La X
	 * corresponde a un n?mero correlativo</li>
	 * <li><b>tiempo_x:</b> n?mero de milisegundos que se esperar?n entre las
	 * invocaciones del proceso</li>
	 * </ul>
	 * Los pares proceso_x / tiempo_x se leen de forma correlativa empezando por 1;
	 * la lectura termina en el primer n?mero para el que falte alguna de las dos
	 * claves. La ubicaci?n de los ficheros se toma de la propiedad de sistema
	 * <code>UbicacionFicheros</code>.
	 * 
	 * @param vProcess
	 *            Vector en el que se indicar?n los objetos.
	 * @return boolean, indicativo de si la carga se produjo de forma satisfactoria
	 *         (<code>true</code>) o no (<code>false</code>)
	 * 
	 * @exception BusinessRuleException
	 *                Se produce en el caso de que falte alguno de los literales
	 *                necesarios en el fichero de propiedades o la ubicaci?n de
	 *                los ficheros.
	 */
	public boolean loadProperties(Vector vProcess) throws BusinessRuleException {

		CenOpeProcess proceso = null;
		String sKeyProceso = new String("proceso_");
		String sKeyTiempo = new String("tiempo_");

		int iContador = 1;

		String sAuxP = null;
		String sAuxT = null;

		Properties prop = PropertiesLoader.getInstance().getProperties(SZ_FILE_PROPERTIES_GENERAL);

		// Leemos el language code
		sAuxP = prop.getProperty(CTE_LANGUAGE_CODE);

		// Language and country must be read first, because the error bundle is built from them.
		// Their own errors therefore use fixed text and error codes 20 and 21 instead of bundle
		// keys.
		if (sAuxP != null) {
			language.setLanguageCode(sAuxP);
		} else {
			// No existe el literal, no seguimos
			throw new BusinessRuleException(
					new String("LanguageCode no encontrado en el fichero de propiedades"),
					this.ERR_LANGUAGECODE_NOT_FOUND);
		}

		sAuxP = prop.getProperty(CTE_COUNTRY_CODE);

		if (sAuxP != null) {
			country.setCountryCode(sAuxP);
		} else {
			// No existe el literal, no seguimos
			throw new BusinessRuleException(
					new String("CountryCode no encontrado en el fichero de propiedades"),
					this.ERR_COUNTRYCODE_NOT_FOUND);
		}

		// Creamos la tabla de errores
		errorBundle = ResourceBundle.getBundle(_szBundleClassName,
				new Locale(language.getLanguageCode(), country.getCountryCode()));

		// Obtenemos el usuario que debe usarse para el proceso
		sAuxP = prop.getProperty(CTE_USER_NAME);
		// From here on, error messages come from the bundle, so it must already exist. The user id
		// is taken from CenOpeShared, not from the user_id key; only initialize() reads that key.
		if (sAuxP != null) {
			usuario.setName(sAuxP);
			usuario.setId(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion());
		} else {
			// No existe usuario, no hay proceso que seguir ya que no
			// va a ser posible ejecutar nada
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("UserNameNotFound"), -100);
		}

		// Obtenemos el perfil que debe usarse para el proceso
		sAuxP = prop.getProperty(CTE_PROFILE);
		if (sAuxP != null) {
			// profile_id must be numeric, otherwise NumberFormatException is thrown.
			profile.setId(new Long(sAuxP));
		} else {
			// No existe el perfil, no hay procesos que seguir ya que no
			// va a ser posible ejecutar nada
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ProfileIdNotFound"), -100);
		}

		// The order-file location is a JVM system property, not a key of the properties file.
		sAuxP = System.getProperty("UbicacionFicheros");
		if (sAuxP != null) {
			sRootString = new String(sAuxP);
		} else {
			// No existe la ubicaci?n para los ficheros
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("InvalidPathFile"), -100);
		}

		// Pairs are read from 1 upward, and reading stops at the first number that lacks either
		// key. With proceso_1, proceso_2 and proceso_4, only the first two are loaded; a proceso_n
		// without tiempo_n also ends the list.
		while ((sAuxP = prop.getProperty(sKeyProceso + iContador)) != null
				&& (sAuxT = prop.getProperty(sKeyTiempo + iContador)) != null) {
			// tiempo_n must be a whole number; anything else raises NumberFormatException from the
			// Long constructor.
			proceso = new CenOpeProcess(sAuxP, new Long(sAuxT));
			vProcess.addElement(proceso);
			iContador++;
		}

		// The constructor ignores this result; an empty list shows up later as iNumero being 0.
		return (vProcess.size() > 0);
	}

	/**
	 * Obtiene el proceso asociado a una determinada posici?n.
	 * 
	 * @param index
	 *            Posici?n del proceso en el array.
	 * @return CenOpeTimer, proceso en esa posici?n o <code>null</code>.
	 */
	public CenOpeTimer getTimer(int index) {
		// index must be non-negative. An index at or past iNumero, or a null array after run()
		// ends, returns null.
		if (procesos != null && iNumero > index) {
			return procesos[index];
		} else {
			return null;
		}
	}

	/**
	 * Obtiene el n?mero de elementos existentes en el array de procesos.
	 * 
	 * @return int, N?mero de elementos del array.
	 */
	public int getNumero() {
		return iNumero;
	}

	/**
	 * Obtiene la tabla de errores.
	 * 
	 * @return ResourceBundle Tabla de errores del objeto.
	 * 
	 */
	public ResourceBundle getErrorBundle() {
		return errorBundle;
	}

	/**
	 * Deja el fichero de orden de espera (waitOrder) en la ubicacion de ficheros.
	 * 
	 */
	public static void waitProcess() {
		FileOutputStream f;

		String sAuxP = null;
		String sRuta = null;

		try {
			// Without UbicacionFicheros, the path is just the separator followed by the file name,
			// so the file goes to the file-system root.
			sAuxP = System.getProperty("UbicacionFicheros");
			if (sAuxP != null) {
				sRuta = new String(sAuxP);
			} else {
				sRuta = new String("");
			}
			sRuta += System.getProperty("file.separator");

			f = new FileOutputStream(sRuta + "waitOrder");

			f.write(1);
			f.close();
		} catch (java.io.IOException e) {
			Log logInst = Log.getInstance();

			logInst.trace("Excepcion IOException");
			logInst.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in waitProcess");
		}
	}

	/**
	 * Borra el fichero de orden de espera (waitOrder) de la ubicacion de ficheros.
	 * 
	 */
	public static void nowaitProcess() {
		String sRuta = null;

		String sAuxP = System.getProperty("UbicacionFicheros");
		if (sAuxP != null) {
			sRuta = new String(sAuxP);
		} else {
			sRuta = new String("");
		}
		sRuta += System.getProperty("file.separator");

		File f = new File(sRuta + "waitOrder");

		// A missing file is not treated as an error; the result of delete is ignored.
		f.delete();
	}

	/**
	 * Deja el fichero de orden de parada (stopOrder) en la ubicacion de ficheros.
	 * 
	 */
	public static void stopProcess() {
		FileOutputStream f;

		String sAuxP = null;
		String sRuta = null;

		try {
			sAuxP = System.getProperty("UbicacionFicheros");
			if (sAuxP != null) {
				sRuta = new String(sAuxP);
			} else {
				sRuta = new String("");
			}
			sRuta += System.getProperty("file.separator");

			f = new FileOutputStream(sRuta + "stopOrder");

			f.write(1);
			f.close();
		} catch (java.io.IOException e) {
			logInstance.trace("Excepcion IOException");
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in stopProcess");
		}
	}

	/**
	 * Deja el fichero de orden de kill (killOrder) en la ubicacion de ficheros.
	 * 
	 */
	public static void killProcess() {
		FileOutputStream f;

		String sAuxP = null;
		String sRuta = null;

		try {
			sAuxP = System.getProperty("UbicacionFicheros");
			if (sAuxP != null) {
				sRuta = new String(sAuxP);
			} else {
				sRuta = new String("");
			}
			sRuta += System.getProperty("file.separator");

			f = new FileOutputStream(sRuta + "killOrder");

			f.write(1);
			f.close();
		} catch (java.io.IOException e) {
			logInstance.trace("Excepcion IOException");
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in killProcess");
		}
	}

	/**
	 * Indica si existe el fichero de orden de espera.
	 * 
	 * 
	 * @return boolean
	 *
	 */
	public boolean isWait() {
		FileInputStream f;

		try {
			// Only whether the file exists matters. If opening succeeds, the order is present;
			// FileNotFoundException means it is absent. The byte written by waitProcess,
			// stopProcess and killProcess is never read.
			f = new FileInputStream(sRootString + "waitOrder");
			f.close();

			return true;
		} catch (java.io.FileNotFoundException e) {
			return false;
		} catch (java.io.IOException e) {
			logInstance.trace("Excepcion IOException");
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in isWait");
			return false;
		}
	}

	/**
	 * Indica si existe el fichero de orden de parada.
	 * 
	 * 
	 * @return boolean
	 *
	 */
	public boolean isStop() {
		FileInputStream f;

		try {
			f = new FileInputStream(sRootString + "stopOrder");
			f.close();

			return true;
		} catch (java.io.FileNotFoundException e) {
			return false;
		} catch (java.io.IOException e) {
			logInstance.trace("Excepcion IOException");
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in isStop");
			return false;
		}
	}

	/**
	 * Indica si existe el fichero de orden de kill.
	 * 
	 * 
	 * @return boolean
	 *
	 */
	public boolean isKill() {
		FileInputStream f;

		try {
			f = new FileInputStream(sRootString + "killOrder");
			f.close();

			return true;
		} catch (java.io.FileNotFoundException e) {
			return false;
		} catch (java.io.IOException e) {
			logInstance.trace("Excepcion IOException");
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Excepcion IOException in isKill");
			return false;
		}
	} // Fin de isKill ()

	/**
	 * Revisa si se ha lanzado la orden kill sobre el proceso. Si es el caso logea
	 * el evento y llama a <code>stopProcess</code>
	 * 
	 * @return boolean TRUE si el proceso se ha resultado matar, FALSE en otro caso.
	 */
	private boolean checkKill() {
		boolean bKill = false;
		CenOpeTimer p = null;

		// Vamos a ver en que estado se nos ha dejado el proceso.
		bKill = isKill();
		if (bKill == true) {
			// Miramos primeramente los procesos que tenemos
			for (int i = 0; i < iNumero; i++) {
				p = null;
				if (getTimer(i) != null) {
					p = getTimer(i);
					if (p != null) {
						p.stopProcess();
						break;
					}
				}
			} // Fin de for (int i=0; i<iNumero; i++)
			logInstance.trace("En CenOpeDaemon entra en Kill\n");
		}
		return bKill;
	}

	/*
	 * Revisa si se ha lanzado la orden stop sobre el proceso. Si es el caso para
	 * los procesos y espera a que terminen o a que llegue una orden kill.
	 * Devuelve TRUE si se encontro la orden stop, y FALSE en otro caso.
	 */
	private boolean checkStop() {
		boolean bStop = false;
		int iNumeroAux = 0;
		CenOpeTimer p = null;

		iNumeroAux = this.iNumero;

		// Vamos a ver en que estado se nos ha dejado el proceso.
		bStop = isStop();
		if (bStop == true) {
			logInstance.trace("En CenOpeDaemon entra en Stop\n");

			// Miramos primeramente los procesos que tenemos
			for (int i = 0; i < iNumero; i++) {
				p = null;
				if (getTimer(i) != null) {
					p = getTimer(i);
					if (p != null) {
						p.stopProcess();
						logInstance.trace("En CenOpeDaemon hace el stopProcess\n");
						break;
					}
				}
			} // Fin de for (int i=0; i<iNumero; i++)

			// A partir de ahora iremos haciendo un sleep para ir viendo como los
			// procesos se
			// van parando
			while (iNumeroAux > 0) {
				try {
					Thread.currentThread().sleep(5000);
				} catch (InterruptedException e) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
							+ "Interrupcion sleep -> CenOpeDaemon " + 5000);
				}

				// Miramos si se ha decidio hacer un kill
				if (checkKill()) {
					break;
				}

				// Ahora revisamos si se han ido parando los procesos que lanzamos en su momento
				for (int i = 0; i < iNumero; i++) {
					p = null;
					if (getTimer(i) != null) {
						p = getTimer(i);
						if (p != null && !p.isRun()) {
							p = null;
							procesos[i] = null;
							iNumeroAux--;
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
									+ "Proceso [" + i + "] de un total de [" + iNumero + "] se ha parado.");
						}
					}
				} // Fin de for (int i=0; i<iNumero; i++)
			} // Fin de while (iNumeroAux>0)
			return true;
		}
		return false;
	} // Fin de checkStop ()

	/**
	 * Passes wait or no-wait to the first non-null timer only. This happens on every cycle,
	 * whether or not the wait state changed.
	 */
	private void checkWait() {
		boolean bWait = false;
		CenOpeTimer p = null;

		bWait = isWait();
		if (bWait == true) {
			for (int i = 0; i < iNumero; i++) {
				p = null;
				if (getTimer(i) != null) {
					p = getTimer(i);
					if (p != null) {
						p.waitProcess();
						return;
					}
				}
			}
		} else {
			for (int i = 0; i < iNumero; i++) {
				p = null;
				if (getTimer(i) != null) {
					p = getTimer(i);
					if (p != null) {
						p.nowaitProcess();
						return;
					}
				}
			}
		}
	} // Fin de checkWait ()

	/**
	 * Inicia la ejecucion de los procesos que forman el demonio de operacion. Los
	 * procesos se ciclan en un bucle controlado con checkKill () y checkStop () y
	 * una pausa cada 60 sec., y chequeando el wait para pasar o no por el.
	 */
	public void run() {
		int iNumber = 0;
		CenOpeTimer p = null;

		logInstance = Log.getInstance();

		// With no usable timers, the method returns before any order file is touched or the work
		// manager is used.
		if (iNumero == 0) {
			logInstance.trace("Can not run Server. There aren\u00b4 subprocess or you must KILL server.\n\n");
			return;
		}

		logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Start main.");

		iNumber = getNumero();
		/**
		 * Borramos los ficheros endServer, killOrder y stopOrder
		 */
		File f = new File(sRootString + "endServer");

		f.delete();

		File f1 = new File(sRootString + "killOrder");

		f1.delete();

		File f2 = new File(sRootString + "stopOrder");

		f2.delete();

		logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "En main: El numero de procesos es [" + iNumber + "]");

		// Nosotros gestionaremos este proceso con un gestor de trabajo (work manager).
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();

		IWorkManager workManager;

		try {
			workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefault());
			// Lanzamos todos los procesos
			for (int i = 0; i < iNumber; i++) {
				p = null;
				if (getTimer(i) != null) {
					p = getTimer(i);
					if (p != null) {
						workManager.schedule(p);
					} else {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
								+ "En main p is null");
					}
				} else {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
							+ "En main: puntero nulo");
				}
				logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Crea el proceso ["
						+ (i + 1) + "]");
			} // Fin de for (int i=0; i<iNumber; i++)

			// Ahora se debe esperar status del servidor
			for (;;) {
				try {
					/* Si es necesario escribir en el bdi_monitor */
					if (CenOpeShared.getOpeMonitorActive()) {
						writeMonitor();
					}
					Thread.currentThread().sleep(60000);
				} catch (InterruptedException e) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
							+ "Interrupcion sleep -> CenOpeDaemon " + 60000);
				}

				if (checkKill() || checkStop()) {
					break;
				}
				checkWait();
			} // Fin de for ( ; ; )
		} catch (BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "BusinessRuleException: " + e.getErrorDescription());
		} catch (WorkException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "WorkException");
			for (int i = 0; i < iNumber; i++) {
				p = getTimer(i);
				if (p != null) {
					// stopProcess is called through the class name here, so it is a static method
					// of CenOpeTimer. One call has the same effect whichever timer it is reached
					// through, which is why the loops in checkKill and checkStop break after the
					// first non-null timer.
					CenOpeTimer.stopProcess();
					logInstance.trace("En CenOpeDaemon hace el stopProcess\n");
					break;
				}
			}
		}

		// Liberamos las conexiones abiertas con la base de datos

		for (int i = 0; i < iNumber; i++) {
			p = null;
			if (getTimer(i) != null) {
				p = getTimer(i);
				if (p != null) {
					p.liberarConexiones();
					p = null;
					procesos[i] = null;
				}
			}
		} // Fin de for (int i=0; i<iNumber; i++)
		procesos = null;

		Connection conn = null;
		Pool dbPool = null;
		/** Obtenemos una conexion del pool **/
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(DB, this.getClass().getName());
		try {
			conn.setAutoCommit(false);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		// The connection is rolled back before it goes back to the pool. Anything the helper
		// leaves uncommitted therefore does not persist, and the pool gets the connection without
		// an open transaction.
		CenBdiMonitorDaemonHelper.updateDaemonNode(OPE_DAEMON, conn);
		try {
			if (conn != null) {
				conn.rollback();
			}
		} catch (SQLException e) {
			logInstance.trace("SQLException producida al finalizar writeMonitor - " + e.toString());
		}

		dbPool.freeConnection(DB, this.getClass().getName(), conn);
		conn = null;

		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "End main");
	}

	/**
	 * Metodo necesario para implementar IWork, pero no se utiliza en este Work
	 * 
	 */
	public void release() {
	}// Fin de release ()

	/**
	 * Metodo necesario para implementar IWork, pero no se utiliza en esta clase
	 * / Work
	 * 
	 * @return boolean
	 */
	public boolean isDaemon() {
		return (false);
	}// Fin de isDaemon ()

	/**
	 * Informa en el monitor el estado del demonio. Se invoca en cada ciclo de
	 * run(); si algun subproceso esta en error, checkChildThread informa ese
	 * estado en lugar del estado normal.
	 *
	 */
	private void writeMonitor() {
		String stMessage = "Process run";
		Pool dbPool = null;
		Connection conn = null;

		try {
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Begin writeMonitor");

			/** Obtenemos una conexion del pool **/
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, this.getClass().getName());
			conn.setAutoCommit(false);

			// When checkChildThread finds a stopped subprocess it has already written the error
			// status. The normal "Process run" status is written only when it returns false.
			if (checkChildThread(conn) == false) {
				CenBdiMonitorDaemonHelper.updateDaemonStatus(OPE_DAEMON, stMessage, conn);
			}
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "End writeMonitor");

		} catch (SQLException e) {
			logInstance.trace("Excepci\u00f3n SQL producida en writeMonitor - " + e.toString());
			return;
		} catch (CenBusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "BusinessRuleException: " + e.getErrorDescription());
			return;
		} finally {
			// Rolled back in every case before the connection returns to the pool, for the same
			// reason as at the end of run().
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e) {
				logInstance.trace("SQLExcepci\u00f3n producida al finalizar writeMonitor - " + e.toString());
			}
			dbPool.freeConnection(DB, this.getClass().getName(), conn);
			conn = null;
		}
	}

	/**
	 * Invoca al Query System para comprobar si algun subproceso se ha parado y,
	 * en ese caso, informa el error en el monitor.
	 *
	 * @param conn
	 * @return boolean true : Algun proceso paso a error false : Todos los procesos
	 *         corren
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 *
	 */
	private static boolean checkChildThread(Connection conn) throws CenBusinessRuleException, SQLException {
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Begin checkChildThread");

		String strMethodName = "CENOPE_MET_COMUN_PROCESOS_PARADOS";
		Iterator iterator = null;
		Object[] record = null;
		Object[][] obQueryValue = new Object[1][1];
		List vList = null;
		CenOpeRqHeaderData cenOpeRqData = null;
		String strDesProceso = null;
		Date dtFecHorAct = null;
		boolean bResult = false;
		String strMessage = null;

		/** Inicializamos la cabecera */
		cenOpeRqData = initialize(conn);

		/** Asignamos los valores de la query */
		obQueryValue[0][0] = new java.sql.Timestamp(new Date().getTime());

		/** Invocamos al Query System **/
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);

		/** Obtenemos un vector con los datos resultantes **/
		if (vecQS != null) {
			// Only the first row of the first result list is reported: record[0] names the
			// subprocess and record[1] is the time written with the status. A null result or no
			// rows leaves the result false.
			vList = (List) vecQS.get(0);

			iterator = vList.iterator();
			if (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				strDesProceso = record[0].toString();
				dtFecHorAct = (Date) record[1];

				strMessage = "Error in subprocess " + strDesProceso;
				CenBdiMonitorDaemonHelper.updateDaemonStatus(OPE_DAEMON, strMessage, dtFecHorAct, conn);

				bResult = true;
			}
		}

		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: " + "End checkChildThread -> return:" + bResult);
		return bResult;
	}

	/**
	 * Inicializa la cabecera de la peticion con los valores del fichero de
	 * propiedades.
	 *
	 * @param conn
	 *            Conexion a usar en la cabecera.
	 * @return CenOpeRqHeaderData, cabecera inicializada
	 * @throws SQLException
	 */
	private static CenOpeRqHeaderData initialize(Connection conn) throws SQLException {
		Properties prop = null;
		ResourceBundle errorBundle = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData header = null;

		// Rereads the properties file on every call instead of using the values loaded in the
		// constructor.
		PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

		String strLanguage = prop.getProperty(CTE_LANGUAGE_CODE);
		String strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
		String userName = prop.getProperty(CTE_USER_NAME);
		String profileId = prop.getProperty(CTE_PROFILE);
		String userId = prop.getProperty(CTE_USER_ID);

		user = new User();
		// user_id and profile_id must be present and numeric; Long.parseLong throws
		// NumberFormatException otherwise.
		user.setId(Long.parseLong(userId));
		user.setName(userName);

		country = new Country();
		country.setCountryCode(strCountryCode);

		language = new Language();
		language.setLanguageCode(strLanguage);

		profile = new Profile();
		profile.setId(Long.parseLong(profileId));

		// Must name the same bundle as _szBundleClassName.
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
				new Locale(language.getLanguageCode(), country.getCountryCode()));

		header = new CenOpeRqHeaderData(conn, user, profile, language, country);
		header.setErrBundle(errorBundle);

		return header;
	}

} // Fin de clase CenOpeDaemon
