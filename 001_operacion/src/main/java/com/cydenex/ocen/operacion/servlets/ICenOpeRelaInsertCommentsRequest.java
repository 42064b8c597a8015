/*
 * Describes a request that carries a list of comments. The root structure
 * __CenOpeRelaInsertComments__ holds one CommentsList, which holds repeatable CommentsReg entries,
 * each with a user code, a text, a date-time and a long id. Each of the three protected
 * constructors registers its child definitions with the ExchangeStructure3 base and keeps the
 * returned offset, and the getters read back at that offset plus a fixed position. Callers reach a
 * comment through getCommentsList, then getCommentsRegCount and getCommentsReg(i), then the field
 * getters. getFecHorComentario also reads the calling thread's session, so writeSession must run
 * on that thread before comment dates are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeRelaInsertCommentsRequest extends Request, IValidable {

	public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest.CommentsList getCommentsList() throws InvalidRequest;
	public boolean existsCommentsList();

	public static class __CenOpeRelaInsertComments__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected __CenOpeRelaInsertComments__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] av_complexDefinitions = {
				new CommentsList()
			};
			// Keeps the offset returned for the appended definitions; getCommentsList adds 0 to it
			// because CommentsList is the only complex definition added here.
			nInitialComplexDefinition = appendComplexDefinitions(av_complexDefinitions);
		}

		public __CenOpeRelaInsertComments__() {
			// this(...) runs first, so the definitions are already appended when the arranger is
			// created around this instance; the root is neither repeatable nor mandatory.
			this("CenOpeRelaInsertComments", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// There are not simple fields

		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// A thread that reads SESSION before any writeSession gets a fresh Session from here;
			// as an InheritableThreadLocal, a thread started after a writeSession begins with its
			// parent's value.
			protected Session initialValue(){
				return new Session();
			}
		};
		/**
		 * SESSION is held per thread, so this replaces the calling thread's session for every instance.
		 * CommentsReg.getFecHorComentario reads this same field.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}
		Session readSession() {
			return SESSION.get();
		}

		// Structures properties
		public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest.CommentsList getCommentsList() throws InvalidRequest{
			// Reads instance 0 of the single CommentsList definition; the cast assumes the
			// instance stored there is a CommentsList.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest.CommentsList)
			(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
		}

		public boolean existsCommentsList(){
			// Returns false both when the list is null and when reading it raises InvalidRequest,
			// so callers cannot tell the two cases apart.
			try{ return (null != getCommentsList()); }
			catch(InvalidRequest e){ return false; }
		}

	}
	public static class CommentsList extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected CommentsList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] av_complexDefinitions = {
				new CommentsReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(av_complexDefinitions);
		}

		public CommentsList() {
			this("commentsList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// There are not simple fields

		// Repeated structures properties
		public int getCommentsRegCount() throws InvalidRequest{
			// Number of CommentsReg instances in this list; with no comments it is 0, and
			// existsCommentsReg then returns false.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
		}
		public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest.CommentsList.CommentsReg getCommentsReg(int nIndex) throws InvalidRequest{
			// nIndex goes straight to readInstance; valid values run from 0 to
			// getCommentsRegCount() - 1, for example 0 to 2 when three comments were sent.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest.CommentsList.CommentsReg)
			(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(nIndex);
		}
		public boolean existsCommentsReg(){
			try{ return (getCommentsRegCount() > 0); }
			catch(InvalidRequest e){ return false; }
		}

		public static class CommentsReg extends ExchangeStructure3 {

			private int nInitialField;

			protected CommentsReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] av_fields = {
					new ExchangeVariable_String("cod_usuario_comentario", "", true),
					new ExchangeVariable_String("des_comentario", "", true),
					new ExchangeVariable_DateTime("fec_hor_comentario", "", true),
					new ExchangeVariable_Long("id_rela_apuntes", "", true)
				};
				// nInitialField is the offset of the first of these four fields, and the getters
				// use +0 to +3 in the order of av_fields, so fields[nInitialField + 2] is
				// fec_hor_comentario; reordering the array without changing those offsets would
				// make each getter read the wrong field.
				nInitialField = appendFields(av_fields);
			}

			public CommentsReg() {
				// Created repeatable, which lets one CommentsList hold several comment entries.
				this("commentsReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			// Simple fields properties
			public java.lang.String getCodUsuarioComentario() throws InvalidRequest{
				return (java.lang.String)
				readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodUsuarioComentario(){
				try{ return (null != getCodUsuarioComentario()); }
				catch(InvalidRequest e){ return false; }
			}
			public java.lang.String getDesComentario() throws InvalidRequest{
				return (java.lang.String)
				readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsDesComentario(){
				try{ return (null != getDesComentario()); }
				catch(InvalidRequest e){ return false; }
			}
			public java.util.Date getFecHorComentario() throws InvalidRequest{
				// The stored date is converted using the user id from the per-thread
				// __CenOpeRelaInsertComments__.SESSION. The result therefore depends on whichever
				// session this thread last wrote there.
				return	CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(java.util.Date)	readFieldValue(fields[nInitialField + 2], false), __CenOpeRelaInsertComments__.SESSION.get().getUser().getId());
			}

			public boolean existsFecHorComentario(){
				try{ return (null != getFecHorComentario()); }
				catch(InvalidRequest e){ return false; }
			}
			public long getIdRelaApuntes() throws InvalidRequest{
				// Unlike the string getters, this passes true to readFieldValue and unboxes the
				// returned Long to a primitive long.
				return (java.lang.Long)
				readFieldValue(fields[nInitialField + 3], true);
			}

			public boolean existsIdRelaApuntes(){
				// A primitive long cannot be null, so existence here only means the read did not
				// raise InvalidRequest.
				try{ getIdRelaApuntes(); return true; }
				catch(InvalidRequest e){ return false; }
			}

		}

	}
}
