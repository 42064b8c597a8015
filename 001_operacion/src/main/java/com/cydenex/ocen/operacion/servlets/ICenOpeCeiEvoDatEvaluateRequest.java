/*
 * Exposes the incoming parameters of an evaluation request as typed getters over nested
 * ExchangeStructure3 subclasses. These are a top-level id_secuencial_elementos number and a
 * lis_cur list of repeatable cur entries, each entry holding two timestamps, two pairs of ids and
 * two boolean flags. Every structure registers its simple fields and child structures in its
 * protected constructor and keeps the base offset returned for each group; each getter reads at
 * that base plus the field's position in the registration array. The two timestamp getters of cur
 * convert values to server time using the user id of a Session held in a static inheritable
 * thread-local of the root class, so writeSession must run first on the reading thread or on a
 * thread that started it. Each exists method wraps a getter and reports false instead of throwing
 * InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Contract seen by request handlers: the get methods throw InvalidRequest when a value cannot be
 * read, while the exists methods answer with a plain boolean.
 */
public interface ICenOpeCeiEvoDatEvaluateRequest extends Request, IValidable
{
  public LisCur getLisCur()
    throws InvalidRequest;

  public boolean existsLisCur();

  public Long getIdSecuencialElementos()
    throws InvalidRequest;

  public boolean existsIdSecuencialElementos();

  /**
   * Root structure of the request; its methods mirror the interface, and it owns the per-thread
   * session that the nested date getters depend on.
   */
  static class __CenOpeCeiEvoDatEvaluate__ extends ExchangeStructure3 
  {
    /**
     * Base offsets returned by the append calls in the constructor; every getter below adds a
     * fixed position to one of them.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    /**
     * Static, so one value per thread is shared by every instance and by the nested Cur class.
     * Inheritable, so a thread started after a value is set sees it too, and a thread that never
     * set one gets a new Session from initialValue.
     */
    private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>()
      {
        protected Session initialValue ()
        {
          return (new Session());
        }
      };

    protected __CenOpeCeiEvoDatEvaluate__ (String strName, boolean bRepeatable, boolean bMandatory) 
    {
      super(strName,bRepeatable,bMandatory);
      {
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
        {
          new ExchangeVariable_Long("id_secuencial_elementos","Campo id_secuencial_elementos correspondiente a un grupo",true),
        };
        // Registration order fixes the offsets: id_secuencial_elementos is position 0 of the
        // simple group and lis_cur is position 0 of the complex group.
        this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
        {
          new LisCur(),
        };
        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
    }

    /**
     * Names the root CenOpeCeiEvoDatEvaluate, not repeatable and not mandatory; the arranger is
     * attached only after this(...) has registered all definitions.
     */
    public __CenOpeCeiEvoDatEvaluate__ ()
    {
      this("CenOpeCeiEvoDatEvaluate",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));	
    }
    
    /**
     * Sets the session for the calling thread only, replacing any earlier value there; every
     * instance on that thread then reads it.
     */
    void writeSession(Session mySession)
    {
      THREAD_SESSION.set(mySession);
    }
        
    Session readSession()
    {
      return (THREAD_SESSION.get());
    }


        public LisCur getLisCur()
          throws InvalidRequest
        {
          // lis_cur is registered as not repeatable, so its one instance is read at index 0.
          return  (LisCur) this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsLisCur()
        {
          try
          {
            return this.getLisCur() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Long getIdSecuencialElementos()
          throws InvalidRequest
        {
          // This is the root's single simple field, hence offset +0.
          return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false));
        }

        public boolean existsIdSecuencialElementos()
        {
          try
          {
            return this.getIdSecuencialElementos() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

      }

  /**
   * Wrapper around the repeatable cur entries of the request.
   */
  static class LisCur extends ExchangeStructure3 
  {
    private int nInitialComplexDefinition;

    protected LisCur (String strName, boolean bRepeatable, boolean bMandatory) 
    {
      super(strName,bRepeatable,bMandatory);
      {
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
        {
          new Cur(),
        };
        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
    }

    public LisCur ()
    {
      this("lis_cur",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));	
    }


        public int getCurCount()
          throws InvalidRequest
        {
          // Number of cur entries received; existsCur relies on it, and getCur takes an index
          // among these entries.
          return (this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount());
        }

        public Cur getCur(int mySeleccionacur)
          throws InvalidRequest
        {
          return  (Cur) this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(mySeleccionacur);
        }

        public boolean existsCur()
        {
          try
          {
            // An empty list gives false, just as an unreadable one does.
            return this.getCurCount() > 0;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

      /**
       * One entry of the request list, repeatable, with eight simple fields whose positions 0 to 7
       * follow the array order in the constructor; reordering that array shifts every getter
       * below.
       */
      public static class Cur extends ExchangeStructure3 
      {
        private int nInitialSimpleDefinition;

        protected Cur (String strName, boolean bRepeatable, boolean bMandatory) 
        {
          super(strName,bRepeatable,bMandatory);
          {
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
            {
              new ExchangeVariable_DateTime("fec_ini_rep_ts","",true),
              new ExchangeVariable_DateTime("fec_fin_rep_ts","",true),
              new ExchangeVariable_Long("id_par_tip_1","",true),
              new ExchangeVariable_Long("id_par_1","",true),
              new ExchangeVariable_Boolean("flg_cos_1","",true),
              new ExchangeVariable_Long("id_par_tip_2","",true),
              new ExchangeVariable_Long("id_par_2","",true),
              new ExchangeVariable_Boolean("flg_cos_2","",true),
            };
            // For example, id_par_2 is the seventh entry, so getIdPar2 reads offset +6.
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
          }
        }

        public Cur ()
        {
          this("cur",true,false);
          this.writeArranger(new StructureArrangerNudeImpl2(this));	
        }


        /**
         * Reads position 0. An InvalidRequest from the read propagates, and the conversion needs
         * the thread's session to carry a user.
         */
        public Date getFecIniRepTs()
          throws InvalidRequest
        {
  	      // The received value is converted to server time for the user held in the session
  	      // written on the current thread. That user is not tied to this instance.
  	      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false), __CenOpeCeiEvoDatEvaluate__.THREAD_SESSION.get().getUser().getId());	
        }

        /**
         * This also goes through the time zone conversion, so it depends on the session as well. Only
         * an InvalidRequest yields false; other exceptions propagate.
         */
        public boolean existsFecIniRepTs()
        {
          try
          {
            return this.getFecIniRepTs() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Date getFecFinRepTs()
          throws InvalidRequest
        {
  	      // Reads position 1, converted the same way and with the same dependence on the thread's
  	      // session.
  	      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false), __CenOpeCeiEvoDatEvaluate__.THREAD_SESSION.get().getUser().getId());	
        }

        /**
         * Like existsFecIniRepTs, this passes through the session-based conversion, and only
         * InvalidRequest is turned into false.
         */
        public boolean existsFecFinRepTs()
        {
          try
          {
            return this.getFecFinRepTs() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Long getIdParTip1()
          throws InvalidRequest
        {
          // Positions 2 to 7 are returned as read, with no time zone or other conversion.
          return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false));
        }

        public boolean existsIdParTip1()
        {
          try
          {
            return this.getIdParTip1() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Long getIdPar1()
          throws InvalidRequest
        {
          return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false));
        }

        public boolean existsIdPar1()
        {
          try
          {
            return this.getIdPar1() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Boolean getFlgCos1()
          throws InvalidRequest
        {
          // Returns a boxed Boolean, so an absent flag can come back as null, and existsFlgCos1
          // then reports false.
          return ((Boolean) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false));
        }

        public boolean existsFlgCos1()
        {
          try
          {
            return this.getFlgCos1() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Long getIdParTip2()
          throws InvalidRequest
        {
          return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false));
        }

        public boolean existsIdParTip2()
        {
          try
          {
            return this.getIdParTip2() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Long getIdPar2()
          throws InvalidRequest
        {
          return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6],false));
        }

        public boolean existsIdPar2()
        {
          try
          {
            return this.getIdPar2() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

        public Boolean getFlgCos2()
          throws InvalidRequest
        {
          // Position 7, the last of the eight entries.
          return ((Boolean) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7],false));
        }

        public boolean existsFlgCos2()
        {
          try
          {
            return this.getFlgCos2() != null;
          }
          catch (InvalidRequest e)
          {
            return false;
          }
        }

      }

    }

  }
