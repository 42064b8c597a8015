package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>Title: CenOpeConfTurnoHelper</p>
 * <p>Description: Realiza las validaciones técnicas de la clase de persistencia CenOpeConfTurnoHelper</p>
 * 
 */
public class CenOpeConfTurnoHelper {

    private static Log logInstance = Log.getInstance();

    /**
     * Duplica las comillas simples de un valor para incluirlo como literal de texto en una condicion SQL
     * @param valor - valor a incluir en la condicion
     * @return <code>String</code> - valor con las comillas simples duplicadas
     */
    private static String escapaLiteral(String valor) {
        // A null value stays null, so the caller builds a condition containing the text null.
        // Example: O'Neil becomes O''Neil.
        if (valor == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
	 * Comprueba la existencia de un turno a partir de su identificador
	 * @param con - Conexion
	 * @param lcod - Identificador del turno a comprobar
	 * @return objeto CenopeRelaConfigTurnos - si el turno existe
     * <br>null - el turno no existe
	 * @exception SQLException Por fallo en la base de datos
	 */ 
    public static CenopeRelaConfigTurnos existTurno(Connection con, long lcod) throws SQLException {
    	CenopeRelaConfigTurnos turno = CenopeRelaConfigTurnos.read(con,lcod);
    	return turno;
    }
    
	/**
	 * Comprueba la existencia de un turno a partir de una entrada CenOpeConfTurnoData
	 * @param con - Conexion
	 * @param ent - Entrada con los parametros del turno
	 * @return  objeto CenopeRelaConfigTurnos - si el turno existe
	 * <br>null - el turno no existe
	 * @exception SQLException Por fallo en la base de datos
	 */  
    public static CenopeRelaConfigTurnos existTurno(Connection con, CenOpeConfTurnoData ent) throws SQLException {
        Vector vSal = null;
        String where = null;
        where = new String("ID_RELA_CONFIG_TURNOS = ");
        where += (ent.getIdRelaConfigTurnos() + " AND ");
        where += "TO_CHAR(HOR_INI,'HH24:MI:SS') = '" + escapaLiteral(ent.getSHoraIni().substring(11)) + "' AND ";
        where += "TO_CHAR(HOR_FIN,'HH24:MI:SS') = '" + escapaLiteral(ent.getSHoraFin().substring(11)) + "' AND ";
        where += "IND_ACTUAL_VISIBLE=1";

        vSal = CenopeRelaConfigTurnos.search(con, where, "");

        // Only the first match is returned, even if several rows qualify.
        if ((vSal != null) && (vSal.size() > 0)) {
            CenopeRelaConfigTurnos turno = (CenopeRelaConfigTurnos) vSal.elementAt(0);
            return turno;
        }
        return null;
    }
    
    /**
     * <b>Descripcion:</b> Método que comprueba si un usuario
	 * tiene permisos para operar con CENOPE_RELA_CONF_INST_TURNOS<br>
     * @param entrada - <code>CenOpeConfTurnoData</code> con los datos de la sesion.
     * @param conn - Conexion
     * @param errorBundle - tratamiento de errores
     * @return <code>boolean</code> - boolean indicando si tiene permiso
     * @exception BusinessRuleException  Lanzada por un error en el proceso 
     */
    public static boolean tienePermisoTurnos(Connection conn, CenOpeConfTurnoData entrada, ResourceBundle errorBundle)
    	throws BusinessRuleException{

    	// Permission is granted only when IND_TURNO is exactly 1. No matching result set, or no
    	// row, means no permission.
    	int iPermiso = 0;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        String name = null;
        
    	try {
            String sMethodName = "CENOPE_MET_RELA_CONF_INST_TURNOS";
            Vector vecResults = new Vector();
            Vector vecArgsList = new Vector();
            Vector vecArgs = new Vector();
            Vector vecAux = new Vector();
            vecArgs.addElement(entrada.getCodInstalacion());
            vecArgsList.addElement(vecArgs);
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, entrada.getUser().getId(), entrada.getUser().getName(),
                                              entrada.getProfile().getId(), entrada.getLanguage().getLanguageCode(), entrada.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults = querySystem.getResults();
            //Leer los resultados
            int itam = vecResults.size();
            for (int a = 0; a < itam; a++) {
                vecAux = (Vector) vecResults.elementAt(a);
                name = (String) vecAux.elementAt(0);
                if (name.compareTo("CENOPE_QRY_RELA_CONF_INST_TURNOS") == 0) {
                    // Resultset
                    rset = (ResultSet) vecAux.elementAt(1);
                    // Only the first row of the result set is read.
                    if (rset.next())
                    	iPermiso = (int)rset.getLong("IND_TURNO");
                }
            }
        } catch (SQLException e) {
            Object[] errores = { e.toString() };
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores),
                                            -100);
        } catch (GcqsQuerySystemException e) {
            Object[] errores = { e.toString() };
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
        } catch (Exception e) {
            Object[] errores = { e.toString() };
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError ", errores),-100);
        } finally {
            // An error while closing also becomes a BusinessRuleException. If the try block
            // already threw, this one replaces that exception.
            try {
                if (rset != null) { rset.close(); }
                if (querySystem != null) { querySystem.closeStatements(); }
            } catch (SQLException e) {
                Object[] errores = { e.toString() };
            	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
            }
        }
        return iPermiso == 1;
    }
    
	/**
	 * Comprueba si el usuario tiene permiso para operar con CENOPE_RELA_CONF_INST_TURNOS
	 * @param datosSesion - CenOpeRqHeaderData
	 * @param sCodInstalacion - forzado para comprobar hijos de instalaciones
	 * @return <code>boolean</code> - boolean indicando si tiene permiso
     * @exception BusinessRuleException Por fallo anormal
	 */
    public static boolean tienePermisoTurnos(CenOpeRqHeaderData datosSesion, String sCodInstalacion)
    	throws BusinessRuleException {
    	// Builds a minimal entry holding only the installation and the session data the permission
    	// query needs.
    	CenOpeConfTurnoData entrada = new CenOpeConfTurnoData(-1);
    	
    	entrada.setCodInstalacion(sCodInstalacion);
        entrada.setUser(datosSesion.getUser());
        entrada.setProfile(datosSesion.getProfile());
        entrada.setLanguage(datosSesion.getLanguage());
        entrada.setCountry(datosSesion.getCountry());

        return tienePermisoTurnos(datosSesion.getConn(), entrada, datosSesion.getErrBundle());
    }
    
	/**
	 * Da de alta un turno en CENOPE_RELA_CONFIG_TURNOS
	 * @param con - Conexion
	 * @param entrada - entrada con los parametros del turno
     * @param errorBundle - tratamiento de erroes
	 * @return <code> int </code>
    * 	0 - el turno se ha insertado correctamente</br>
    * -1 - el turno se solapa con uno existente</br>
    * -2 - el turno no se ha podido insertar</br>
    * -3 - el usuario no tiene permisos
    * @exception BusinessRuleException Por fallo anormal
	 */ 
    public static int insertTurno(Connection con, CenOpeConfTurnoData entrada, ResourceBundle errorBundle)
        throws BusinessRuleException{
    	
        boolean booRet = false;
        String where = null;
        long lRegistros = 0;
        int iOrden = 0;
        
        try {
        	// The permission check comes first, so -3 is returned before anything is read or
        	// written.
        	if (!tienePermisoTurnos(con, entrada, errorBundle)) {
                return -3;
            }
        	
        	where = new String("COD_INSTALACION = '");
            where = where + escapaLiteral(entrada.getCodInstalacion()) + "' AND IND_ACTUAL_VISIBLE = 1";
               
            // Only the visible rows of the installation are counted; logically deleted rows
            // are left out.
            lRegistros = CenopeRelaConfigTurnos.countByCriteria(con, where);

            //Comprobar si el turno se solapa con otro
            if (comprobarSolapamientos(con, entrada, true)) {
               return -1;
            }

            CenopeRelaConfigTurnos salida = new CenopeRelaConfigTurnos();
   
            salida.setCodUsuarioAct(entrada.getCodUsuarioAct());
            salida.setFecHorActExtended(entrada.getFecHorAct());

            //Instalación
            if ((entrada.getCodInstalacion() != null) && (entrada.getCodInstalacion().compareTo("") != 0)) {
                salida.setCodInstalacion(entrada.getCodInstalacion());
            } else {
                salida.setNullCodInstalacion();
            }

            //Nombre del turno
            if ((entrada.getDesTurno() != null) && (entrada.getDesTurno().compareTo("") != 0)) {
                salida.setDesTurno(entrada.getDesTurno());
            } else {
                salida.setNullDesTurno();
            }

            //Si el turno no es creado como primero
            if (entrada.getIndPrimero() == 0) {
            	//Comprobamos el n de turnos ya creados
            	if (lRegistros < 2) {
            		salida.setNumOrden(lRegistros + 1);
            	} else { //Ordenar
            		iOrden = calculaTurno(con, entrada);
                    
                    //Ordenar la lista de turnos
                    if (iOrden <= lRegistros) {
	                    ordenaTurnos(con, entrada, iOrden);
                    }
                    //Asignar orden al turno
                    salida.setNumOrden(iOrden);
            	}
            } else { //Es el primero turno
                iOrden = calculaTurno(con, entrada);
                // Rotates the existing turns so the new one can take order 1.
                reordenaTurnos(con, entrada, iOrden, true);
                salida.setNumOrden(1);
            }
                
            //Convertir las horas de inicio y fin del turno
            Date fi = DateConverse.stringLargerToDate(entrada.getSHoraIni());
            Date ff = DateConverse.stringLargerToDate(entrada.getSHoraFin());
         
            java.sql.Date horaIni = new java.sql.Date(fi.getTime());
            java.sql.Date horaFin = new java.sql.Date(ff.getTime());
                            
            salida.setHorIniExtended(horaIni);
            salida.setHorFinExtended(horaFin);

            //Indicador de uso del turno
            salida.setIndActualVisible(true);
            
            //Nuevo ID
            salida.newId(con);
            
            //Insertamos el turno de trabajo en la tabla CENOPE_RELA_CONFIG_TURNOS
            booRet = salida.insert(con);
                            
            if (!booRet) {
                return -2;
            } else {
            	//Recoger el identificador del nuevo turno
            	entrada.setIdRelaConfigTurnos(salida.getIdRelaConfigTurnos());

            	//Relacionar con la central los grupos que dependen de ella
            	CenbdeElementos pElementos = CenbdeElementos.read(con, new Long(entrada.getCodInstalacion()));
            	
            	//Si es una central
            	if(pElementos.getCodTipoElemento().equals(CenOpeShared.getCodStationNet()) && entrada.getVCodInstalacioPadreHermanoHijo() != null){
            		//Obtener los grupos de la central
            		Vector vHijos = entrada.getVCodInstalacioPadreHermanoHijo();
            		
    				for(int iHijos=0;iHijos<vHijos.size();iHijos++){
    					pElementos = CenbdeElementos.read(con, new Long((String)vHijos.get(iHijos)));
    					
    					// Only children of the group type are linked. Other element types in the
    					// list are ignored.
    					if(pElementos.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet())){
    	               		String sWhere = "ID_CENTRAL = '" + escapaLiteral(entrada.getCodInstalacion()) + "'";
                    		sWhere += " AND ID_GRUPO = '" + escapaLiteral((String) vHijos.get(iHijos)) + "'";
                    		
                    		Vector vTurnosCenGru = CenopeRelaTurnosCenGru.search(con, sWhere, null);
                    		
                    		// A link is inserted only when none exists for this station and group,
                    		// so repeated inserts do not duplicate it.
                    		if(vTurnosCenGru == null || vTurnosCenGru.size() == 0){
	    						CenopeRelaTurnosCenGru pTurnosCenGru = new CenopeRelaTurnosCenGru();
	    						pTurnosCenGru.newId(con);
	    						pTurnosCenGru.setIdCentral(entrada.getCodInstalacion());
	    						pTurnosCenGru.setIdGrupo((String) vHijos.get(iHijos));
				   		        pTurnosCenGru.setCodUsuarioAct(entrada.getCodUsuarioAct());
				   		        pTurnosCenGru.setFecHorActExtended(entrada.getFecHorAct());
				   		        // A new link starts with optimistic lock value 1.
				   		        pTurnosCenGru.setOptimistLock(1);
				   		        pTurnosCenGru.insert(con);
                    		}
    					}
    				}
            	}
            }
        } catch (SQLException e) {
            Object[] errores = { e.toString() };
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",
                                                                                           errores),
                                            -100);
        } catch (GcgcCorruptedRegisterException e) {
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
        } catch (GcqsQuerySystemException e) {
            Object[] errores = { e.toString() };
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",
                                                                                           errores),
                                            -100);
        } catch (Exception e) {
            Object[] errores = { e.toString() };
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError ", errores),
                                            -100);
        }
        
        return 0;
    }

    /**
     * Borra un turno de trabajo
     * @param con - Conexion
     * @param entrada - entrada con los parametros del turno
     * @param turno - turno que se va a borrar
     * @param errorBundle - tratamiento de erroes
     * @return <code> int </code> 
     * 	0 - el turno se ha borrado correctamente<br>
     * -1 - el turno no existe<br>
     * -2 - el turno no se ha podido borrar
     * @exception BusinessRuleException - Error gestionado
	 * @exception SQLException - Error no gestionado
     */
    public static int deleteTurno(Connection con, CenOpeConfTurnoData entrada,CenopeRelaConfigTurnos turno, ResourceBundle errorBundle) 
    	throws BusinessRuleException, SQLException {
    	
        boolean booRet = false;
        long lOrdenTurnoOld = 0;
        
        try { 
        	if (turno == null) {
            	return -1;
            } else {
            	// The optimistic lock from the caller guards against deleting a turn that was
            	// modified meanwhile.
            	turno.setOptimistLock(entrada.getOptimistLock());
                turno.setCodUsuarioAct(entrada.getCodUsuarioAct());
                turno.setFecHorActExtended(entrada.getFecHorAct());
                
                //Se elimina de manera lógica
                turno.setIndActualVisible(false);

                //Recoger el número de turno para substituir en los superiores
    			lOrdenTurnoOld = turno.getNumOrden();
                // The old order is saved first. Order 0 takes the deleted turn out of the
                // numbering.
                turno.setNumOrden(0);
                booRet = turno.update(con);
               
                if (!booRet) {
                    return -2;
                } else{
                	// This runs after the update, so the hidden turn is not in the renumbering.
                	// Other SQLExceptions are not caught here and reach the caller.
                	reasignaTurnos(con, turno.getCodInstalacion(), lOrdenTurnoOld);
                	return 0;
                }
            }
        } catch (GcgcCorruptedRegisterException e) {
        	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
        }
    }

    /**
     * Actualiza los datos de un turno de trabajo a interia del gestor.
     * @param con - Conexion
     * @param entrada - entrada con los parametros del turno
     * @param salida - turno actualizado
     * @param errorBundle - tratamiento de erroes
     * @return <code> int </code> 
     * 	0 - el turno se ha actualizado correctamente<br>
     * -2 - el turno no se ha podido actualizar<br>
     * -3 - el turno se solapa con otro existente
     * @exception BusinessRuleException - Error gestionado
     */
    public static int updateTurno(Connection con, CenOpeConfTurnoData entrada, CenopeRelaConfigTurnos salida, ResourceBundle errorBundle) 
    	throws BusinessRuleException{
    	
    	 boolean booRet = false;
         int iOrden = 0;
        
         try {
        	//Comprobar si el turno cambiado se solapa con otro
        	 if (existTurno(con, entrada) == null && comprobarSolapamientos(con, entrada, false)) {
             	return -3;
             }

             salida.setCodUsuarioAct(entrada.getCodUsuarioAct());
             salida.setFecHorActExtended(entrada.getFecHorAct());
             
             //Nombre del turno
             if ((entrada.getDesTurno() != null) && (entrada.getDesTurno().compareTo("") != 0)) {
            	 salida.setDesTurno(entrada.getDesTurno());
             } else {
            	 salida.setNullDesTurno();
             }
             
             // A turn marked as first is moved to 1, and the rest are rotated from its old
             // position.
             if (entrada.getIndPrimero() != 0) {
            	 //Asignar orden al turno y reordenar el resto
            	 iOrden = (int) salida.getNumOrden();
            	 reordenaTurnos(con, entrada, iOrden, false);
            	 salida.setNumOrden(1);
             }

             salida.setHorIniExtended(entrada.getHorIni());
             salida.setHorFinExtended(entrada.getHorFin());
             // The optimistic lock comes from the caller. If the row changed since it was read,
             // GcgcCorruptedRegisterException is reported as RegisterWasModified.
             salida.setOptimistLock(entrada.getOptimistLock());
            
             //Actualizamos la información del turno
             booRet = salida.update(con);
            
             if (booRet)
                return 0;
             else 
                return -2;
             
         } catch (SQLException e) {
             Object[] errores = { e.toString() };
             logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
             throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores),
                     						 -100);
         } catch (GcgcCorruptedRegisterException e) {
         	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
             throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
         } catch (GcqsQuerySystemException e) {
             Object[] errores = { e.toString() };
         	logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString() + "]");
             throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError ", errores), 
            		 						 -100);
         } 
    }

    /**
   	 * Calcular el número de orden que le corresponde al turno a partir de la hora final del mismo
   	 * @param con - Conexion
   	 * @param datos - entrada con los datos del turno
   	 * @return  <code>int</code> - número de orden del turno
   	 * @exception SQLException - Error no gestionado
     * @exception GcqsQuerySystemException - Error no gestionado
     * @exception GcgcCorruptedRegisterException - Error no gestionado
    */
    public static int calculaTurno(Connection con, CenOpeConfTurnoData datos)
    	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException{
    	
       GcqsQuerySystem querySystem = null;
       ResultSet rset = null;
       int orden = 0;
	   int orden_a_actualizar = 0;
       String sMethodName = "CENOPE_MET_RELA_LIST_CONFTURNO";
   	   Vector vecResults = new Vector();
       Vector vecArgsList = new Vector();
       Vector vecArgs = new Vector();
       Vector vecAux = new Vector();
       CenopeRelaConfigTurnos turno = null;
       CenopeRelaConfigTurnos turno_old = null;

       try {
          vecArgs.addElement(datos.getCodInstalacion());
          vecArgsList.addElement(vecArgs);

          querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, datos.getUser().getId(), 
        		  							datos.getUser().getName(), datos.getProfile().getId(), 
        		  							datos.getLanguage().getLanguageCode(), datos.getCountry().getCountryCode());
          querySystem.setConnection(con);
          querySystem.execute();

          vecResults = querySystem.getResults();

          //Leer los resultados
          int itam = vecResults.size();
          String name = null;
          for (int a = 0; a < itam; a++) {
               vecAux = (Vector) vecResults.elementAt(a);
               name = (String) vecAux.elementAt(0);

               if (name.compareTo("CENOPE_QRY_RELA_LIST_CONFTURNO") == 0) {
                    // Resultset
                    rset = (ResultSet) vecAux.elementAt(1);
                    while (rset.next()) {
                    	turno = new CenopeRelaConfigTurnos();
                    	turno.setIdRelaConfigTurnos(rset.getLong("ID_RELA_CONFIG_TURNOS"));
                    	turno.setOptimistLock(rset.getLong("OPTIMIST_LOCK"));
                    	turno.setNumOrden(rset.getLong("NUM_ORDEN"));

                    	turno.setHorIniExtended(new java.sql.Date(rset.getTimestamp("HOR_INI").getTime()));
                    	turno.setHorFinExtended(new java.sql.Date(rset.getTimestamp("HOR_FIN").getTime()));
                    
                    	//Comprobar su orden respecto al actual
                    	if(orden == 0){
                    		turno_old = turno;
                    		orden ++;
                    	} else {
                    		// A later end value means the list is still rising, so the new end
                    		// fits here only if it lies strictly between the previous end and this
                    		// one. Example with ends 08:00, 16:00, 23:00 and a new end of 12:00:
                    		// the second row matches and the result is 2.
                    		if(turno.getHorFin().compareTo(turno_old.getHorFin()) > 0){
                        		if(datos.getHorFin().compareTo(turno.getHorFin()) < 0 && 
                        			datos.getHorFin().compareTo(turno_old.getHorFin()) > 0){
                        			orden_a_actualizar = orden+1;
                        			// This break leaves only the while loop, so the result set
                        			// below is still closed.
                        			break;
                        		}else{
                        			turno_old = turno;
                            		orden ++;
                        		}
                        	}else{
                        		// A smaller end value means the list wraps past the day change.
                        		// Here the new end fits if it is before both ends or after both
                        		// ends.
                        		if((datos.getHorFin().compareTo(turno.getHorFin()) < 0 && 
                        			datos.getHorFin().compareTo(turno_old.getHorFin()) < 0)	||
                        			(datos.getHorFin().compareTo(turno.getHorFin()) > 0 && 
                                	 datos.getHorFin().compareTo(turno_old.getHorFin()) > 0)){
                        			orden_a_actualizar = orden+1;
                        			break;
                        		}else{
                        			turno_old = turno;
                            		orden ++;
                        		}
                        	}
                    	}              		
                    }
                    
                    if (rset != null) {
                        rset.close();
                    }
               }
           }

           //Decidir el orden
           if (orden < 2) {
         	  return orden + 1;
           } else if(orden_a_actualizar == 0 ){
         	  orden_a_actualizar = orden + 1;
           }
       } finally {
          if (querySystem != null) {
              querySystem.closeStatements(); 
          }
       }
       
       return orden_a_actualizar;
    }
   
   /**
    * Ordenar la lista de turnos a partir del turno 
    * @param con - Conexion
    * @param datos - entrada con los datos del turno
    * @param iOrder - número de orden del turno
    * @return <code>boolean</code> - true - la operación de ordenación se ha realizado correctamente<br> 
    * false - en caso contrario
    * @exception GcgcCorruptedRegisterException - Error no gestionado
    * @exception SQLException - Error no gestionado
    */
    public static boolean ordenaTurnos(Connection con, CenOpeConfTurnoData datos, int iOrder)
    	throws GcgcCorruptedRegisterException, SQLException{
    	
    	String where = new String("COD_INSTALACION = '");
        where = where + escapaLiteral(datos.getCodInstalacion()) + "' AND IND_ACTUAL_VISIBLE = 1";
        String order = new String("NUM_ORDEN");

        Vector vSal = CenopeRelaConfigTurnos.search(con, where, order);

        // false only when the search returns null. An empty list returns true with nothing
        // updated.
        if (vSal == null) {
            return false;
        }

        CenopeRelaConfigTurnos turno = null;
        int itam = vSal.size();
        
       	for (int a = 0; a < itam; a++) {
       		turno = (CenopeRelaConfigTurnos) vSal.elementAt(a);
       	    // Turns are read in NUM_ORDEN order, and each turn at or after iOrder moves up by one
       	    // to free that slot.
       	    if (turno.getNumOrden() >= iOrder) {
       	    	turno.setNumOrden(turno.getNumOrden() + 1);
       	    	turno.update(con);
       	    }
       	}
        
        return true;
    }
   
   /**
    * Reordena la lista de turnos a partir del turno creado o cambiado de orden
    * @param con - Conexion
    * @param datos - entrada con los datos del turno
    * @param iOrder - número de orden del turno
    * @param bAlta - boolean indicando si se trata de una inserción
    * @return <code>boolean</code> - true - la operación de ordenación se ha realizado correctamente<br> 
    * false - en caso contrario
    * @exception GcgcCorruptedRegisterException - Error no gestionado
    * @exception SQLException - Error no gestionado
    */
    public static boolean reordenaTurnos(Connection con, CenOpeConfTurnoData datos, int iOrder, boolean bAlta)
    	throws GcgcCorruptedRegisterException, SQLException{
    	
    	 String where = new String("COD_INSTALACION = '");
         where = where + escapaLiteral(datos.getCodInstalacion()) + "' AND IND_ACTUAL_VISIBLE = 1";
         String order = new String("NUM_ORDEN");

         Vector vSal = CenopeRelaConfigTurnos.search(con, where, order);

         if (vSal == null) {
             return false;
         }

         CenopeRelaConfigTurnos turno = null;
         int itam = vSal.size();
         int ivariable = 0;
         
         if(!bAlta)
        	 ivariable = 1;
         
         for (int a = 0; a < itam; a++) {
        	 turno = (CenopeRelaConfigTurnos) vSal.elementAt(a);

        	 if (turno.getNumOrden() < iOrder) {
        		 // Rotates the numbering so the target turn becomes 1 and the others keep their
        		 // cyclic order. Insert example with four visible turns numbered 1 to 4 and iOrder
        		 // 3: turns below 3 get n + (4 - 3) + 2, so 1 becomes 4 and 2 becomes 5. Turns
        		 // from 3 up get n - 3 + 2, so 3 becomes 2 and 4 becomes 3. The new turn takes 1.
        		 turno.setNumOrden(turno.getNumOrden() + (itam - iOrder) + 2 - ivariable);
        		 turno.update(con);
        	 }else if(bAlta || turno.getNumOrden() != iOrder){
        		 turno.setNumOrden(turno.getNumOrden() - iOrder + 2 - ivariable);
        		 turno.update(con);
        	 }    
         }
         
         return true;
    }

    /**
     * Reasigna la lista de turnos a partir del turno eliminado
     * @param con - Conexion
     * @param sInst - Instalación a la que pertenece el turno
     * @param iOrder - número de orden del turno
     * @return <code>boolean</code> - true - la operación de ordenación se ha realizado correctamente<br> 
     * false - en caso contrario
     * @exception GcgcCorruptedRegisterException - Error no gestionado
     * @exception SQLException - Error no gestionado
     */
    public static boolean reasignaTurnos(Connection con, String sInst, long iOrder)
    	throws GcgcCorruptedRegisterException, SQLException{
    	
    	String where = new String("COD_INSTALACION = '");
        where = where + escapaLiteral(sInst) + "' AND IND_ACTUAL_VISIBLE = 1";
        String order = new String("NUM_ORDEN");

        Vector vSal = CenopeRelaConfigTurnos.search(con, where, order);

        if (vSal == null) {
            return false;
        }

        CenopeRelaConfigTurnos turno = null;
        int itam = vSal.size();
        
        for (int a = 0; a < itam; a++) {
        	turno = (CenopeRelaConfigTurnos) vSal.elementAt(a);
        	
        	// Closes the gap left by a deleted turn. Example: deleting order 2 of 1 to 4 makes 3
        	// into 2 and 4 into 3.
        	if (turno.getNumOrden() >= iOrder) {
           	    turno.setNumOrden(turno.getNumOrden() - 1);
           	    turno.update(con);
        	}
        }

        return true;
    }    

    /**
     * Comprobar si existe solapamientos
     * @param con - Conexion
     * @param entrada - entrada con los parametros del turno
     * @param bAlta - boolean indicando si se trata de una inserción o modificación
     * @return  <code>boolean</code> - true - el turno se solapa. false - en caso contrario
     * @exception SQLException - Error no gestionado
     * @exception GcqsQuerySystemException - Error no gestionado
     * @exception GcgcCorruptedRegisterException - Error no gestionado
     */     
    private static boolean comprobarSolapamientos(Connection con, CenOpeConfTurnoData entrada, boolean bAlta) 
    	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
        
    	Vector vSal = null;
        String where = null;
        
        String sCodInstalacion = escapaLiteral(entrada.getCodInstalacion());
        String sHoraIni = escapaLiteral(entrada.getSHoraIni());
        String sHoraFin = escapaLiteral(entrada.getSHoraFin());
        // Both time strings need at least 10 characters, or substring throws
        // StringIndexOutOfBoundsException.
        String sDiaIni = escapaLiteral(entrada.getSHoraIni().substring(0,10));
        String sDiaFin = escapaLiteral(entrada.getSHoraFin().substring(0,10));
        
        if(bAlta){
        	where = new String("COD_INSTALACION = '");
            where += sCodInstalacion + "'";
            //Comprobar que no solape con un turno visible
            where += " AND IND_ACTUAL_VISIBLE=1 AND ";
            //caso 1 el turno se solapa con un turno que comienza antes y termina después
            where += "((TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') <= '"+sHoraIni+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') > '"+sHoraIni+"')";
            //caso 2 el turno se solapa con un turno que comienza antes del fin y termina despues
            where += " OR (TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') < '"+sHoraFin+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') >= '"+sHoraFin+"')";
            //caso 3 el turno se solapa con un turno que comienza despues y termina antes
            where += " OR (TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') >= '"+sHoraIni+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') <= '"+sHoraFin+"')";
            //caso 4 el turno se solapa con un turno que comienza antes de las 00:00 y termina despues de las 00:00
            where += " OR (('"+sDiaIni+"' != '"+sDiaFin+"') AND ";
            where += "TO_CHAR(HOR_INI+1,'YYYY-MM-DD HH24:MI:SS') < '"+sHoraFin+"'))";

            vSal = CenopeRelaConfigTurnos.search(con, where, "");

            if ((vSal != null) && (vSal.size() > 0)) {
            	return true;
            }
            return false;
        }else{
        	where = new String("COD_INSTALACION = '");
            where += sCodInstalacion + "' ";
            //Comprobar que no solape con un turno visible
            where += "AND IND_ACTUAL_VISIBLE=1 ";
            //No indetificador igual
            where += " AND ID_RELA_CONFIG_TURNOS != "+entrada.getIdRelaConfigTurnos()+" AND ";
            //caso 1 el turno se solapa con un turno que comienza antes y termina después
            where += "((TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') <= '"+sHoraIni+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') > '"+sHoraIni+"')";
            //caso 2 el turno se solapa con un turno que comienza antes del fin y termina despues
            where += " OR (TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') < '"+sHoraFin+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') >= '"+sHoraFin+"')";
            //caso 3 el turno se solapa con un turno que comienza despues y termina antes
            where += " OR (TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') >= '"+sHoraIni+"' AND ";
            where += "TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') <= '"+sHoraFin+"')";
            //caso 4 el turno se solapa con un turno que comienza antes de las 00:00 y termina despues de las 00:00
            where += " OR (('"+sDiaIni+"' != '"+sDiaFin+"') AND ";
            where += "TO_CHAR(HOR_INI+1,'YYYY-MM-DD HH24:MI:SS') < '"+sHoraFin+"'))";

            vSal = CenopeRelaConfigTurnos.search(con, where, "");

            if ((vSal != null) && (vSal.size() > 0)) {
            	return true;
            }
            return false;
        }
    }
    
    /**
	 * Chequea si la instalación del turno tiene un turno abierto sin cierre
	 * @param data - objeto CenOpeRqHeaderData
	 * @param con - Conexion
	 * @param turno - turno cuya instalación se comprueba
	 * @return <code>boolean</code> - true - si el último turno de la instalación no se ha cerrado<br>
	 * false - en caso contrario
     * @exception SQLException Por fallo en la base de datos
	 */
    public static boolean chequeaTurnoAbierto(Connection con, CenopeRelaConfigTurnos turno, CenOpeRqHeaderData data) throws SQLException{
        boolean booRet = false;
        long lIdApunteEntrada = 0;
        long lIdApunteSalida = 0;
        
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        
        //Busca el último apunte de entrada de turno de la instalación
        lIdApunteEntrada = relaHelper.findLastShift(data, turno.getCodInstalacion());
        //Si existe
        if(lIdApunteEntrada != 0){
        	//Si hay cierre
        	lIdApunteSalida = relaHelper.findCloseShift(data, lIdApunteEntrada); 
        	if(lIdApunteSalida != 0){
        		booRet = false;
        	} else {
        		booRet = true;
        	}
        }
        
        return booRet;
    }

}
