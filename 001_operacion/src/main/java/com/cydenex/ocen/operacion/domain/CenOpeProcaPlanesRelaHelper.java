/*
 * Writes one log entry for a planning action against an installation. insertRela builds a request
 * header from the ExecuteObject's connection, user and locale, and resolves the installation's
 * functional name. It turns two resource-bundle keys into the entry's summary and description,
 * fills a CenOpeRelaApuntesData with fixed flags and the given plan dates, and passes it to
 * CenOpeRelaHelper for insertion. Nothing here commits, so the caller must commit afterwards, as
 * CenOpeProcaSendDecadale does with object.commit().
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class CenOpeProcaPlanesRelaHelper  {

  public static void insertRela(ExecuteObject                object,
                                java.sql.Date                dFechaPlan,
                                long                         lCodInstalacion,
                                boolean                      bRelevante,
                                long                         lUsuario,
                                java.sql.Date                dFechaIniPlan,
                                java.sql.Date                dFechaFinPlan,
                                String                       strDesApunte,
                                String                       strDesDescripcion
  )
  throws IllegalArgumentException,
    SQLException,
    BusinessRuleException,
    InvalidRequest,
    GcqsQuerySystemException {

    CenOpeRelaHelper              pCenOpeRelaHelper = null;
    CenOpeRelaApuntesData         relaApuntes = null;
    String                        descripcionApunte = null;
    String                        descripcion = null;
    java.sql.Date                 currentDate = new java.sql.Date(System.currentTimeMillis());
    CenbdeElementos               elementos = null;
    CenOpeRqHeaderData            header = null;

    // The header is given the caller's own connection and the request's message bundle, so the
    // insert runs on that connection rather than a separate one.
    header = new CenOpeRqHeaderData( object.getConnection(),
                                        object.getRequest().getUser(),
                                        object.getRequest().getProfile(),
                                        object.getRequest().getLanguage(),
                                        object.getRequest().getCountry() );
      header.setConn( object.getConnection() );
      header.setErrBundle( object.getBundle() );

      elementos = CenbdeElementos.read(object.getConnection(), lCodInstalacion);

      SimpleDateFormat dateFormat = new SimpleDateFormat(_FORMAT_DATE);
      Object[] datos = new Object[2];

      // datos holds the two MessageFormat arguments: {0} starts as the installation code as text,
      // and {1} is the plan date written with _FORMAT_DATE.
      datos[0] = new Long(lCodInstalacion).toString();
      datos[1] = dateFormat.format(dFechaPlan);

      // When the installation has an element row, its functional name replaces the code. For
      // example, code 42 with no row leaves {0} as "42".
      if (elementos != null) datos[0] = elementos.getNomFuncional();

      // strDesApunte is a bundle key, not text; the pattern it names is filled with datos to give
      // the entry's summary.
      descripcionApunte = object.getBundle().getString(strDesApunte);
      descripcionApunte = MessageFormat.format(descripcionApunte, datos);

      // The description pattern is used as it stands, without the datos arguments.
      descripcion = object.getBundle().getString(strDesDescripcion);

    relaApuntes = new CenOpeRelaApuntesData();
    // The entry's own timestamp is the moment of insertion, separate from the plan dates set
    // below.
    relaApuntes.setFecHorApunteExtended(currentDate);
    relaApuntes.setCodInstalacion(String.valueOf(lCodInstalacion));
    relaApuntes.setIndRelevante(bRelevante);
    relaApuntes.setCodUsuario(String.valueOf(lUsuario));
    relaApuntes.setDesApunte(descripcionApunte);
    relaApuntes.setNullIdRelaEvAct();
    // The entry's start comes from the plan start date, while its end comes from the plan end date.
    relaApuntes.setFecHorIniExtended(dFechaIniPlan);
    relaApuntes.setFecHorFinExtended(dFechaFinPlan);
    relaApuntes.setIdRelaEstados(6L);
    relaApuntes.setCodTipoApunte(CenOpeShared.getOpeRelaTypeProca());
    relaApuntes.setIndIncidencia(false);
    // The installation code fills both the installation field and the affected-equipment field.
    relaApuntes.setCodEquipoAfectado(String.valueOf(lCodInstalacion));
    relaApuntes.setIdApunteAux(0L);
    relaApuntes.setIndCorregido(false);
    relaApuntes.setIndAlarma(false);
    relaApuntes.setDesDescripcion(descripcion);
    relaApuntes.setEnvioLibroDg(false);
    relaApuntes.setCodUsuarioAct(String.valueOf(lUsuario));

    pCenOpeRelaHelper = new CenOpeRelaHelper();
    pCenOpeRelaHelper.insertRelaApuntes(header, relaApuntes);
  }

  /**
   * Pattern for the {1} argument of the summary text: day first, then month, then a four-digit
   * year.
   */
  private static final String  _FORMAT_DATE  = "dd/MM/yyyy";
}
