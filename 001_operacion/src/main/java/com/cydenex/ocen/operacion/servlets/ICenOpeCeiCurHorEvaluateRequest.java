/*
 * Declares the request side of a curve-evaluation call: the interface lists typed getters and
 * existence checks, and the nested ExchangeStructure3 classes describe the incoming fields and
 * read them back. The top structure holds an element group id, a start and end timestamp, two
 * integer degrees and a point count, plus a lis_cur list of repeatable cur entries, each with
 * coe_ref and coe_fun structures of three Double coefficients a, b and c. Every getter reads its
 * slot at an offset fixed by the append call in the constructor. The two timestamp getters differ
 * from the rest: they pass the raw value through CenBdiTimeZoneHelper with the id of the user held
 * by this instance's SESSION, so their result depends on that session.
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
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**Request twin interface of servlet com.cydenex.ocen.operacion.servlets.CenOpeCeiCurHorEvaluate */
public interface ICenOpeCeiCurHorEvaluateRequest extends Request, IValidable {
       public LisCur getLisCur()
       throws InvalidRequest;
       public boolean existsLisCur();
       public Long getIdSecuencialElementos()
       throws InvalidRequest;
       public boolean existsIdSecuencialElementos();
       public Date getFecIniPerTs()
       throws InvalidRequest;
       public boolean existsFecIniPerTs();
       public Date getFecFinPerTs()
       throws InvalidRequest;
       public boolean existsFecFinPerTs();
       public Integer getGradoRef()
       throws InvalidRequest;
       public boolean existsGradoRef();
       public Integer getGradoFun()
       throws InvalidRequest;
       public boolean existsGradoFun();
       public Long getNumPuntos()
       throws InvalidRequest;
       public boolean existsNumPuntos();

      public static class __CenOpeCeiCurHorEvaluate__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Offset where this structure's complex definitions begin; getLisCur reads slot offset +
		 * 0.
		 */
		private int nInitialComplexDefinition;


           /**
            * This field is held per instance, so each request keeps its own SESSION; the
            * date getters read the current user from it.
            */
           Session SESSION = new Session() {
              @Override
              protected Session initialValue() {
                 return new Session();
              }};

		protected __CenOpeCeiCurHorEvaluate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			/* SimpleDefinitions */
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true)
			,	new ExchangeVariable_DateTime("fec_ini_per_ts", "", true)
			,	new ExchangeVariable_DateTime("fec_fin_per_ts", "", true)
			,	new ExchangeVariable_Int("grado_ref", "Grado de la polinomio de ka curva de Referencia", true)
			,	new ExchangeVariable_Int("grado_fun", "Grado de la polinomio de ka curva de Funcionamiento", true)
			,	new ExchangeVariable_Long("num_puntos", "Número de puntos en el eje X que se evalúan para representar la curva polinomial", true)
			};
			// The order of this array fixes each getter's index: id_secuencial_elementos +0,
			// fec_ini_per_ts +1, fec_fin_per_ts +2, grado_ref +3, grado_fun +4, num_puntos +5; if
			// the returned offset were 2, getNumPuntos would read slot 7.
			this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

			/* ComplexDefinitions */
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new LisCur()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}

		public __CenOpeCeiCurHorEvaluate__() {
			this("CenOpeCeiCurHorEvaluate", false, false);
			// Only the public constructor installs the StructureArrangerNudeImpl2 arranger; the
			// protected constructor just registers the definitions.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


         /**
          * This assigns the instance field, so the new session applies to this instance only.
          */
         void writeSession(Session session) {
            SESSION = session;}

         /**
          * Returns whichever session was last passed to writeSession, or the one created with the
          * instance if none was.
          */
         Session readSession() {
            return SESSION;}


		public LisCur getLisCur()
		throws InvalidRequest {
			// Reads instance 0 of the lis_cur slot and casts it, so the caller gets the nested
			// list structure itself.
			return (LisCur)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsLisCur() {
			try {
				// Any InvalidRequest from the read counts as absent, so a malformed value and a
				// missing one both give false; the other exists methods follow the same pattern.
				return getLisCur() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Long getIdSecuencialElementos()
		throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsIdSecuencialElementos() {
			try {
				return getIdSecuencialElementos() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Date getFecIniPerTs()
		throws InvalidRequest {
                // Time Zone
                Date date = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                // Returns the helper's conversion of the stored date for the id of SESSION's user,
                // not the raw stored value.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(date, SESSION.getUser().getId());		}
		public boolean existsFecIniPerTs() {
			try {
				// This check runs the full time-zone conversion, and its catch covers only
				// InvalidRequest, so any other exception thrown while reading the session user or
				// converting reaches the caller.
				return getFecIniPerTs() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Date getFecFinPerTs()
		throws InvalidRequest {
                // Time Zone
                Date date = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                // Same conversion as getFecIniPerTs, applied to the end timestamp in slot +2.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(date, SESSION.getUser().getId());		}
		public boolean existsFecFinPerTs() {
			try {
				return getFecFinPerTs() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Integer getGradoRef()
		throws InvalidRequest {
			return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		public boolean existsGradoRef() {
			try {
				return getGradoRef() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Integer getGradoFun()
		throws InvalidRequest {
			return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}
		public boolean existsGradoFun() {
			try {
				return getGradoFun() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Long getNumPuntos()
		throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}
		public boolean existsNumPuntos() {
			try {
				return getNumPuntos() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
      }


      /**
       * Wraps the repeatable cur entries; it is the only structure here read by count and index
       * rather than as a single instance.
       */
      public static class LisCur extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected LisCur(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			/* ComplexDefinitions */
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Cur()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}

		public LisCur() {
			this("lis_cur", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getCurCount()
		throws InvalidRequest {
			// getCur(index) reads from this same slot, so this count bounds the indexes a caller
			// loops over.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Cur getCur(int index)
		throws InvalidRequest {
			return (Cur)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
		public boolean existsCur() {
			try {
				// Unlike the other exists methods this tests the count rather than null, so an
				// empty lis_cur gives false.
				return getCurCount() > 0; }
			catch(InvalidRequest e) {
				return false; }
		}
            /**Instance may appear zero, one or many times*/
            public static class Cur extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			/* ComplexDefinitions */
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new CoeRef()
			,	new CoeFun()
			};
			// coe_ref is registered first and coe_fun second, matching the +0 and +1 read by
			// getCoeRef and getCoeFun.
			this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}

		public Cur() {
			this("cur", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public CoeRef getCoeRef()
		throws InvalidRequest {
			// Reads instance 0, the only position requested from this slot.
			return (CoeRef)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsCoeRef() {
			try {
				return getCoeRef() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public CoeFun getCoeFun()
		throws InvalidRequest {
			return (CoeFun)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsCoeFun() {
			try {
				return getCoeFun() != null; }
			catch(InvalidRequest e) {
				return false; }
		}

            /**
             * Holds the reference-curve coefficients a, b and c as Doubles; CoeFun below has the
             * same layout for the functioning curve.
             */
            public static class CoeRef extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected CoeRef(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			/* SimpleDefinitions */
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Referencia")
			,	new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Referencia")
			,	new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Referencia")
			};
			// a, b and c land at offset +0, +1 and +2, the indexes getA, getB and getC add.
			this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
		}

		public CoeRef() {
			this("coe_ref", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getA()
		throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsA() {
			try {
				return getA() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Double getB()
		throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsB() {
			try {
				return getB() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Double getC()
		throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsC() {
			try {
				return getC() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
            }

            public static class CoeFun extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected CoeFun(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);

			/* SimpleDefinitions */
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Funcionamiento")
			,	new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Funcionamiento")
			,	new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Funcionamiento")
			};
			// Same three-slot layout as CoeRef, so getA, getB and getC read +0, +1 and +2 of this
			// structure's own definitions.
			this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
		}

		public CoeFun() {
			this("coe_fun", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getA()
		throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsA() {
			try {
				return getA() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Double getB()
		throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsB() {
			try {
				return getB() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
		public Double getC()
		throws InvalidRequest {
			// Reads coefficient c from slot +2 and casts the stored value directly to Double.
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsC() {
			try {
				return getC() != null; }
			catch(InvalidRequest e) {
				return false; }
		}
            }

            }

      }


}
