/*
 * Defines the readable layout of an incoming CenOpeDereAlta request: one mandatory Datos structure
 * with nineteen simple fields and two optional child structures, Documentos and Maniobras, which
 * wrap repeatable Documento and Maniobra entries. Each structure class builds its definitions in
 * its protected constructor by appending its simple fields and nested structures and keeping the
 * start offsets that the append calls return. Its getters then read the value at that offset plus
 * a fixed position. The root class __CenOpeDereAlta__ wraps Datos and holds a static per-thread
 * Session. The Datos date getters take the user id from that Session, so the Session must be set
 * on the thread before any date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeDereAltaRequest extends Request, IValidable
{

    /**
     * The root class __CenOpeDereAlta__ below declares public methods with the same signatures as
     * getDatos and existsDatos.
     */
    public Datos getDatos() throws InvalidRequest;

    public boolean existsDatos();

    /*
    * Estructura: Datos obligatorio no repetido
    */
    public class Datos extends ExchangeStructure3
    {
        /**
         * Index in simpleDefinitions where this class's nineteen fields begin, as returned by
         * appendSimpleDefinitions; each field getter adds its own fixed position to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Start index of the Documentos and Maniobras definitions in the complex list;
         * getDocumentos reads offset +0 and getManiobras reads +1.
         */
        private int nInitialComplexDefinition;

        public Datos()
        {
            // The flags false and true make Datos not repeatable but mandatory, as the parameter
            // documentation on the root constructor describes.
            this("Datos", false, true);
            // The arranger is attached only in this public constructor, after the protected
            // constructor has appended every definition, so a subclass that calls the protected
            // constructor directly gets the definitions but no arranger from here.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // The order of this array fixes each field's offset: the getters read position 0 for
            // cod_nodo_central through 18 for origen, so inserting, removing or reordering an
            // entry means shifting the offset in every later getter.
            ExchangeVariable simpleDef[] = { new ExchangeVariable_String("cod_nodo_central", "Nodo Central", true),
                                             new ExchangeVariable_String("cod_nodo_asociado", "Nodo del Elemento", true),
                                             new ExchangeVariable_String("cod_usu_solicitud", "Solicitante", true),
                                             new ExchangeVariable_String("posicion", "Posicion"), new ExchangeVariable_Double("tension", "Tension"),
                                             new ExchangeVariable_DateTime("fec_solicitud", "Fecha de solicitud", true),
                                             new ExchangeVariable_DateTime("fec_ejec_ini", "Fecha ejecucion Inicial"),
                                             new ExchangeVariable_DateTime("fec_ejec_fin", "Fecha ejecucion Final"),
                                             new ExchangeVariable_String("cod_repos", "Reposición"),
                                             new ExchangeVariable_DateTime("fec_repos_ini", "Fecha de inicio de la reposición"),
                                             new ExchangeVariable_DateTime("fec_repos_fin", "Fecha de inicio de la reposición"),
                                             new ExchangeVariable_Long("min_repos_emer", "Numero de minutos de reposición de emergencia"),
                                             new ExchangeVariable_String("gen_afectada", "Generación Afectada"),
                                             new ExchangeVariable_String("agente", "Agente"),
                                             new ExchangeVariable_String("trabajo", "Trabajo a realizar"),
                                             new ExchangeVariable_String("comentario", "Comentario"),
                                             new ExchangeVariable_Int("id_dere_estado", "Estado", true),
                                             new ExchangeVariable_String("cod_unidad", "Unidad de la tensión"),
                                             new ExchangeVariable_String("origen", "Código de origen del DERE de la vista CENBDT_V_OPE_ORIGEN_DERE")};

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

            // Documentos takes complex position 0 and Maniobras position 1; the same positional
            // rule as for the simple fields applies here.
            ExchangeStructure complexDef[] = { new Documentos(), new Maniobras() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDef);
        }

        public Documentos getDocumentos() throws InvalidRequest
        {
            // Documentos is declared not repeatable, so only instance 0 is ever read.
            return (Documentos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsDocumentos()
        {
            try
            {
                // Reports false both when the read throws InvalidRequest and when it yields null,
                // so callers can branch without handling the exception; most exists methods below
                // follow this same pattern.
                return getDocumentos() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Maniobras getManiobras() throws InvalidRequest
        {
            return (Maniobras)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsManiobras()
        {
            try
            {
                return getManiobras() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodNodoCentral() throws InvalidRequest
        {
            // Position 0 of simpleDef; the value is cast to String as read, with no conversion.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsCodNodoCentral()
        {
            try
            {
                return getCodNodoCentral() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodNodoAsociado() throws InvalidRequest
        {
            // Position 1, read and cast exactly like cod_nodo_central.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsCodNodoAsociado()
        {
            try
            {
                return getCodNodoAsociado() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodUsuSolicitud() throws InvalidRequest
        {
            // Position 2, the requesting user's code as a plain String.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsCodUsuSolicitud()
        {
            try
            {
                return getCodUsuSolicitud() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getPosicion() throws InvalidRequest
        {
            // Position 3; posicion is a String, so no number parsing happens here.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsPosicion()
        {
            try
            {
                return getPosicion() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getTension() throws InvalidRequest
        {
            // Position 4, the ExchangeVariable_Double entry, so the read value is cast to Double
            // and returned boxed; a null read passes through instead of being unboxed.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public boolean existsTension()
        {
            try
            {
                return getTension() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Dates are not returned as sent; each is converted to server time for the user id in the
         * session written on the current thread through __CenOpeDereAlta__.writeSession. The right
         * session must therefore be written before any date getter runs.
         */
        public Date getFecSolicitud() throws InvalidRequest
        {
            // Reads position 5 and hands it, together with the current thread's session user id,
            // to convertToServerDate. Positions 6, 7, 9 and 10 use the same form. The session is
            // fetched again on every call, so a session written between two calls changes the
            // result of the later one.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpeDereAlta__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecSolicitud()
        {
            try
            {
                // Goes through the converting getter, so this check also reads the thread session,
                // and any exception other than InvalidRequest raised on that path is not caught
                // here.
                return getFecSolicitud() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFecEjecIni() throws InvalidRequest
        {
            // Position 6, converted to server time exactly like getFecSolicitud.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false), __CenOpeDereAlta__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecEjecIni()
        {
            try
            {
                return getFecEjecIni() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFecEjecFin() throws InvalidRequest
        {
            // Position 7, converted the same way with the same thread session.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false), __CenOpeDereAlta__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecEjecFin()
        {
            try
            {
                return getFecEjecFin() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodRepos() throws InvalidRequest
        {
            // Position 8; returned as the raw String, unlike the converted date fields on either
            // side of it.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

        public boolean existsCodRepos()
        {
            try
            {
                return getCodRepos() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFecReposIni() throws InvalidRequest
        {
            // Position 9, converted like the other date fields.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false), __CenOpeDereAlta__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecReposIni()
        {
            try
            {
                return getFecReposIni() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFecReposFin() throws InvalidRequest
        {
            // Position 10, the last of the five converted date fields.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false), __CenOpeDereAlta__.THREAD_SESSION.get().getUser().getId());
        }

        public boolean existsFecReposFin()
        {
            try
            {
                return getFecReposFin() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getMinReposEmer() throws InvalidRequest
        {
            // Position 11, the ExchangeVariable_Long entry; it is returned boxed, so a null read
            // passes through.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        public boolean existsMinReposEmer()
        {
            try
            {
                return getMinReposEmer() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getGenAfectada() throws InvalidRequest
        {
            // Position 12, a plain String.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        public boolean existsGenAfectada()
        {
            try
            {
                return getGenAfectada() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getAgente() throws InvalidRequest
        {
            // Position 13, a plain String.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public boolean existsAgente()
        {
            try
            {
                return getAgente() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTrabajo() throws InvalidRequest
        {
            // Position 14, a plain String.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }

        public boolean existsTrabajo()
        {
            try
            {
                return getTrabajo() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getComentario() throws InvalidRequest
        {
            // Position 15, a plain String.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
        }

        public boolean existsComentario()
        {
            try
            {
                return getComentario() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public int getIdDereEstado() throws InvalidRequest
        {
            // Unlike the other getters, this one passes true as the second readFieldValue argument
            // and unboxes the Integer to a primitive int, so it never returns null: it either
            // yields a number or throws.
            return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).intValue();
        }

        public boolean existsIdDereEstado()
        {
            try
            {
                // The int result cannot be compared with null, so a call that completes without
                // InvalidRequest is what counts as the field existing.
                getIdDereEstado();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodUnidad() throws InvalidRequest
        {
            // Position 17, a plain String read without conversion.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }

        public boolean existsCodUnidad()
        {
            try
            {
                return getCodUnidad() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getOrigen() throws InvalidRequest
        {
            // Position 18, the last entry of simpleDef; a new simple field appended to the array
            // would take position 19.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }

        public boolean existsOrigen()
        {
            try
            {
                return getOrigen() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        /* Estructura: Documentos no obligatorio no repetido
        */
        public static class Documentos extends ExchangeStructure3
        {
            /**
             * Start index of the single Documento definition in this structure's complex list.
             */
            private int nInitialComplexDefinition;

            public Documentos()
            {
                // The documentos structure is neither repeatable nor mandatory.
                this("documentos", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            protected Documentos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure complexDef[] = {new Documento() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDef);

            }

            public int getDocumentoCount() throws InvalidRequest
            {
                // Counts the Documento instances read; because Documento is repeatable, the count
                // can be 0 or more.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Documento getDocumento( int nPosition ) throws InvalidRequest
            {
                // nPosition selects one of the getDocumentoCount() instances; for example, valid
                // values are 0 to 2 when the count is 3.
                return (Documento)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPosition);
            }

            public boolean existsDocumento()
            {
                try
                {
                    // Checks the count rather than null, so an empty list reports false.
                    return getDocumentoCount() > 0;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            /* Estructura: Documento no obligatorio repetido
            */
     public static class Documento extends ExchangeStructure3
     {
  private int nInitialSimpleDefinition;

  public Documento()
  {
      // Repeatable and not mandatory, so a Documentos structure may carry any number of these
      // entries, including none.
      this("documento", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
  }

  protected Documento(String strName, boolean bRepeatable, boolean bMandatory)
  {
      super(strName, bRepeatable, bMandatory);

      // Positions are id 0, descripcion 1 and perfil_DCG 2, which getId, getDescripcion and
      // getPerfilDCG read in that order.
      ExchangeVariable simpleDef[] = {new ExchangeVariable_Long("id", "Identifica el orden del documento en la lista de documentos"),
                                      new ExchangeVariable_String("descripcion", "Titulo del documento"),
                                      new ExchangeVariable_Long("perfil_DCG", "Indica si el usuario que adjunta el documento tiene perfil DCG")
      };

      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

  }

  public Long getId() throws InvalidRequest
  {
      // The Long is returned as read, with no time-zone conversion, unlike the dates in Datos.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
  }

  public boolean existsId()
  {
      try
      {
          return getId() != null;
      }
      catch(InvalidRequest ex)
      {
          return false;
      }
  }

  public String getDescripcion() throws InvalidRequest
  {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
  }

  public boolean existsDescripcion()
  {
      try
      {
          return getDescripcion() != null;
      }
      catch(InvalidRequest ex)
      {
          return false;
      }
  }

  public Long getPerfilDCG() throws InvalidRequest
  {
      // Position 2, a Long that is returned boxed.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
  }

  public boolean existsPerfilDCG()
  {
      try
      {
          return getPerfilDCG() != null;
      }
      catch(InvalidRequest ex)
      {
          return false;
      }
  }

     }

        }

        /*
        * Estructura: Maniobras no obligatorio no repetido
        */
        public static class Maniobras extends ExchangeStructure3
        {
            /**
             * Start index of the single Maniobra definition in this structure's complex list.
             */
            private int nInitialComplexDefinition;

            public Maniobras()
            {
                // Like documentos, maniobras is neither repeatable nor mandatory.
                this("maniobras", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            protected Maniobras(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure complexDef[] = {new Maniobra() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDef);
            }

            public int getManiobraCount() throws InvalidRequest
            {
                // Instance count of the repeatable Maniobra definition; it can be 0.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Maniobra getManiobra( int nPosition ) throws InvalidRequest
            {
                // nPosition runs from 0 to getManiobraCount() minus 1.
                return (Maniobra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPosition);
            }

            public boolean existsManiobra()
            {
                try
                {
                    // An empty list reports false even when the maniobras structure itself was
                    // read.
                    return getManiobraCount() > 0;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            /*
            * Estructura: Maniobra no obligatorio repetido
            */
            public static class Maniobra extends ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                public Maniobra()
                {
                    // Repeatable and not mandatory, mirroring Documento.
                    this("maniobra", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                protected Maniobra(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);

                    // Positions are orden 0, elemento 1, descripcion 2 and estado 3; the getters
                    // below read them by these offsets.
                    ExchangeVariable simpleDef[] = {new ExchangeVariable_Long("orden", "Orden de maniobra" ), new ExchangeVariable_String("elemento", "elemento de maniobra"), new ExchangeVariable_String("descripcion", "elemento de maniobra"), new ExchangeVariable_String("estado", "elemento de maniobra")};
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
                }

                public Long getOrden() throws InvalidRequest
                {
                    // orden is a Long returned boxed, so a null read passes through.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }

                public boolean existsOrden()
                {
                    try
                    {
                        return (getOrden() != null);
                    }
                    catch(InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getElemento() throws InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                }

                public boolean existsElemento()
                {
                    try
                    {
                        return getElemento() != null;
                    }
                    catch(InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getDescripcion() throws InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }

                public boolean existsDescripcion()
                {
                    try
                    {
                        return (getDescripcion() != null);
                    }
                    catch(InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getEstado() throws InvalidRequest
                {
                    // Position 3, the last Maniobra field.
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                }

                public boolean existsEstado()
                {
                    try
                    {
                        return (getEstado() != null);
                    }
                    catch(InvalidRequest ex)
                    {
                        return false;
                    }
                }

            }
      }

  }
// Estructura raiz CenOpeDereAlta; guarda la sesion usada para convertir las fechas
  public static class __CenOpeDereAlta__ extends ExchangeStructure3
{
    /**
     * Start index of the Datos definition in this root's complex list; getDatos reads offset +0.
     */
    private int nInitialComplexDefinition;

    public __CenOpeDereAlta__()
    {
        // The root is neither repeatable nor mandatory, while the Datos structure it wraps is
        // mandatory.
        this("CenOpeDereAlta", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
    }

  /**
   *
   * @param strName the exchange structure's name
   * @param bRepeatable if it can have more than one instance
   * @param bMandatory if it must be at the master structure with minOccur > 0
   */
    protected __CenOpeDereAlta__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName, bRepeatable, bMandatory);

        // Datos is the only complex definition of the root.
        ExchangeStructure complexDef[] = {new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDef);

    }
    /**
     * Per-thread session read by readSession and the Datos date getters. It starts non-null, so
     * they have an object to use before writeSession is called.
     */
    private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>()
    {
        // Because this is an InheritableThreadLocal, a thread started after its parent holds a
        // value begins with the parent's Session reference; a thread without an inherited value
        // gets a fresh Session from here on its first read.
        protected Session initialValue()
        {
            return new Session();
        }
    };
    /**
     * Sets the current thread's session. Every later date conversion in Datos on this thread
     * uses this session's user id.
     */
    void writeSession(Session session)
    {
        // The field is static, so the value belongs to the thread rather than to this instance:
        // two root instances used on one thread share it, while other threads keep their own.
        THREAD_SESSION.set(session);
    }
    Session readSession()
    {
        // Returns the fresh initial Session when nothing was written or inherited on this thread.
        return THREAD_SESSION.get();
    }

      public Datos getDatos() throws InvalidRequest
      {
          // Datos is not repeatable, so instance 0 is the only one.
          return (Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      public boolean existsDatos()
      {
          try
          {
              // Reports false on InvalidRequest or on a null Datos.
              return getDatos() != null;
          }
          catch(InvalidRequest ex)
          {
              return false;
          }
      }


}
}
